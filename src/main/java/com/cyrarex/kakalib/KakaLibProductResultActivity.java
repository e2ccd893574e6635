/*
 * Shows a scanned product result that arrives in the launching intent. onCreate reads the
 * serialized TBBarcodeResult and closes the screen when it is absent. Otherwise it creates one
 * image binder that the product fragment borrows for its pictures. A promotional text row starts
 * hidden and appears only when a stored message is non-empty. Each onResume relabels and rewires a
 * button that either opens a companion app or opens a download page, and onDestroy releases the
 * image binder.
 */
package com.cyrarex.kakalib;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.taobao.imagebinder.ImagePoolBinder;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibCallTaoBaoClientUtil;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.cyrarex.kakalib.views.KakaTopNavView;
import com.cyrarex.kakalib.views.Product4TaobaoDialogFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class KakaLibProductResultActivity extends BaseFragmentActivity {
    protected static final String TAG = KakaLibProductResultActivity.class.getSimpleName();

    public static final String KEY_OF_PRODUCT = "KEY_OF_PRODUCT";

    /**
     * Created in onCreate only when a result is present, so it stays null if the activity finishes
     * early; the product fragment uses it, and onDestroy destroys it.
     */
    private ImagePoolBinder mImageBinder;

    private KakaTopNavView mNav;

    public ImagePoolBinder getmImageBinder() {
        return mImageBinder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setPageName("BarcodeProductMsg");

        super.onCreate(savedInstanceState);
        setContentView(KakaLibResourceUtil.getLayoutIdByName(this, "kakalib_product_result_activity", R.layout.feedback_tile));

        // Without a result there is nothing to show, so the activity finishes and neither the
        // views nor the binder are set up.
        TBBarcodeResult result = (TBBarcodeResult) getIntent().getSerializableExtra(KEY_OF_PRODUCT);
        if (result == null) {
            finish();
        } else {
            // The binder must exist before showProductMessageFragment hands it to the fragment;
            // swapping these two lines would give the fragment a null binder.
            mImageBinder = new ImagePoolBinder(this.getClass().getName(), getApplication(), 1, 0);
            showProductMessageFragment(result);

            mNav = (KakaTopNavView) findViewById(KakaLibResourceUtil.getIdByName(this, "nav_product_result", R.id.bottom_buttons));
            // The navigation bar's left control behaves like the system back key.
            mNav.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Both the divider and the message view start hidden; checkHuoyanPRMsg shows them
            // again only when a saved message exists.
            findViewById(KakaLibResourceUtil.getIdByName(this, "viewHuoyanLine2", R.id.descriptionView)).setVisibility(View.GONE);
            findViewById(KakaLibResourceUtil.getIdByName(this, "textViewMsgFromKakaServer", R.id.captureTipImageView)).setVisibility(View.GONE);
            checkHuoyanPRMsg();
        }

    }

    @Override
    protected void onResume() {


        // This runs on every resume rather than once, so the label and click action follow the
        // app's install state when the user comes back, for example after installing it from the
        // download page.
        Button diaoqiButton = (Button) findViewById(KakaLibResourceUtil.getIdByName(this, "buttonDownloadHuoyan", R.id.viewMoreInfoView));
        // The flag is final so the click listener below captures the value measured at this
        // resume.
        final boolean isHuoyanInstalled = KaKaLibUtils.isAppInstalled(KakaLibProductResultActivity.this, getString(KakaLibResourceUtil.getStringIdByName(KakaLibProductResultActivity.this,
                "kakalib_kaka_package_name", R.array.entryvalues_list_languages)));
        if (isHuoyanInstalled) {
            diaoqiButton.setText(KakaLibResourceUtil.getStringIdByName(KakaLibProductResultActivity.this, "kakalib_huoyan_ad_open", 2131165203));

        } else {
            diaoqiButton.setText(KakaLibResourceUtil.getStringIdByName(KakaLibProductResultActivity.this, "kakalib_huoyan_ad_download", 2131165204));

        }
        diaoqiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TaoLog.Logd(TAG, "huoyan button clicked");
                if (isHuoyanInstalled) {
                    KaKaLibUtils.openApp(KakaLibProductResultActivity.this, getString(KakaLibResourceUtil.getStringIdByName(KakaLibProductResultActivity.this, "kakalib_kaka_package_name",
                            R.array.entryvalues_list_languages)));
                } else {
                    // Only the download branch records a tracking event; opening the installed app
                    // is not tracked.
                    UserTrackHelper.onButtonClick("huoyansdk_barcode_tb_down");
                    KaKaLibUtils.openAnUrlByBrowser(KakaLibProductResultActivity.this, getString(KakaLibResourceUtil.getStringIdByName(KakaLibProductResultActivity.this, "kakalib_url_huoyan_apk_download",
                            R.array.entries_list_languages)));
                }
            }
        });
        super.onResume();
    }

    /**
     * Reads the stored promotional message. If it is null or empty, the two views keep the hidden
     * state set in onCreate; otherwise both are shown and the text view gets the message. Any
     * exception while doing this is caught and ignored, so the screen stays as it was.
     */
    private void checkHuoyanPRMsg() {
        String msgFormKaka = KaKaLibUtils.readHuoyanPRMsg(KakaLibProductResultActivity.this);
        TaoLog.Logd(TAG, "系统当前宣传文案" + msgFormKaka);
        if (!TextUtils.isEmpty(msgFormKaka)) {
            try {
                findViewById(KakaLibResourceUtil.getIdByName(this, "viewHuoyanLine2", R.id.descriptionView)).setVisibility(View.VISIBLE);
                findViewById(KakaLibResourceUtil.getIdByName(this, "textViewMsgFromKakaServer", R.id.captureTipImageView)).setVisibility(View.VISIBLE);
                TextView huoyanTextView = (TextView) findViewById(KakaLibResourceUtil.getIdByName(this, "textViewMsgFromKakaServer", R.id.captureTipImageView));
                huoyanTextView.setText(msgFormKaka);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        TaoLog.Logi(TAG, "------onDestroy");
        super.onDestroy();
        // The null check covers the case where onCreate finished early and never created the
        // binder.
        if (getmImageBinder() != null) {
            getmImageBinder().destroy();
        }
    }

    /**
     * Puts a product fragment built from the result into the container, replacing any fragment
     * already there, under the tag KEY_OF_PRODUCT; a null result adds nothing.
     */
    private void showProductMessageFragment(final TBBarcodeResult productInfo) {
        if (productInfo != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Product4TaobaoDialogFragment fragment = Product4TaobaoDialogFragment.newInstance(productInfo);
            fragment.setImageBinder(getmImageBinder());
            fragment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The fragment's click records a tracking event and then launches a search
                    // using the product keyword.
                    UserTrackHelper.onButtonClick("huoyansdk_barcode_tb_search");
                    try {
                        KakaLibCallTaoBaoClientUtil.goTaobaoClientSearchListActivity(KakaLibProductResultActivity.this, productInfo.getKeyword());
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            transaction.replace(KakaLibResourceUtil.getIdByName(this, "containerOfProductMsg", R.id.tooltips), fragment, KEY_OF_PRODUCT);
            transaction.commit();
        }
    }
}
