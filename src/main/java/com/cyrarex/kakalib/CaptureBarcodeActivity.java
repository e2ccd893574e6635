/*
 * Shows the barcode scanning screen: it keeps the display on, inflates a layout looked up by name,
 * then posts to a main-thread handler that first shows the open-camera dialog and 10 ms later adds
 * a CaptureCodeFragment to the container. The other lifecycle overrides only log and defer to the
 * base class.
 */
package com.cyrarex.kakalib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.util.TaoLog;
import android.view.Menu;
import android.view.WindowManager;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class CaptureBarcodeActivity extends BaseFragmentActivity {
    private static final String TAG = "CaptureBarcodeActivity";
    private static final int WHAT_SHOW_OPEN_CAMERA = 0x01;
    private static final int WHAT_SHOW_START_SCAN_PAGE = 0x02;
    /**
     * 此handler负责打开页面后各种UI的弹出动作。
     */
    private Handler mHandler = new Handler()
    {

        public void handleMessage(Message msg)
        {
            // The two checks are independent, and any other message code is ignored.
            if (msg.what == WHAT_SHOW_OPEN_CAMERA)
                DecodeResultHandler.showOpenCameraDialog(getSupportFragmentManager());
            if (msg.what == WHAT_SHOW_START_SCAN_PAGE)
            {
                CaptureCodeFragment fragment = new CaptureCodeFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(KakaLibResourceUtil.getIdByName(CaptureBarcodeActivity.this,"container", R.id.width),
                        		fragment, "scanFragment").commit();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        TaoLog.Logd("time", "@_@火眼MainActivity create " + System.currentTimeMillis());
        this.setPageName("Huoyansdk_main");
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(KakaLibResourceUtil.getLayoutIdByName(this,"kakalib_activity_capture", R.layout.book_info)); // 设置布局显示

        TaoLog.Logd("time", "@_@火眼MainActivity start showDialog " + System.currentTimeMillis());
        mHandler.sendEmptyMessage(WHAT_SHOW_OPEN_CAMERA);
        // The 10 ms delay queues the fragment after the dialog message, so the dialog always comes
        // first.
        mHandler.sendEmptyMessageDelayed(WHAT_SHOW_START_SCAN_PAGE, 10);
        TaoLog.Logd("time", "@_@火眼MainActivity create end " + System.currentTimeMillis());
    }

    /**
     * Writes nothing, not even base class state, so a recreated activity starts fresh and onCreate
     * adds a new fragment.
     */
    protected void onSaveInstanceState(Bundle outState)
    {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding any items.
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        TaoLog.Logi(TAG, "@_@ Activity Resume");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        TaoLog.Logi(TAG, "@_@Activity onPause");
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        TaoLog.Logi(TAG, "------onStop");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        TaoLog.Logi(TAG, "------onDestroy");
    }

	public void acitonAfterResultDialogDismiss() {
	}

}
