/*
 * Hosts a camera barcode and QR scanning screen. On resume it creates a camera manager and, once
 * the preview surface exists, opens the camera and starts the preview on a worker thread. Frames
 * are requested one at a time, and each delivered frame is cropped to a square and passed to
 * DecodeResultHandler. That handler calls back through decodeResultHandlerCallback to ask for the
 * next frame, pause, or restart reception. A successful decode plays a sound and hands the code's
 * bounds to the lock view. isResume, hasSurface and cameraManager are shared between UI-thread
 * lifecycle calls and worker threads, and camera open and close are guarded by the fragment's
 * monitor.
 */
package com.cyrarex.kakalib;

import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.util.TaoLog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kaka.decode.KakaDecode;
import com.cyrarex.kakalib.decode.BarcodeDecodeCallback;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.cyrarex.kakalib.views.CameraLocateView;
import com.cyrarex.kakalib.views.KakaLibBarCodeScanView;
import com.cyrarex.kakalib.views.KakaTopNavView;
import com.google.zxing.client.android.camera.CameraManager;
import com.viewpagerindicator.R;

import java.io.IOException;

public class CaptureCodeFragment extends Fragment {
    
    static final String TAG = "ScanFragment";
    private SurfaceView previewView;
    private ImageButton imageButtonScanTorch;
    private CameraManager cameraManager;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
     * opening the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface;
    private SoundPool mSoundPool;
    /**
     * True only between onResume and onPause; the worker thread, initCamera and the preview
     * callback check it so no camera work starts for a paused page.
     */
    private boolean isResume;
    Button buttonShowHuoYanAD; 
    private KakaLibBarCodeScanView barCodeScanView;
    private CameraLocateView imageViewLock;
    private KakaTopNavView mNav;
    
    /**
     * Left null until a caller sets it; getDecodeSupportType supplies the default in that case.
     */
    private KakaDecode.KaKaDecodeSupportType needSupportType;
    
    public void setDecodeSupportTye(KakaDecode.KaKaDecodeSupportType decodeSupportType){
        needSupportType = decodeSupportType;
    }
    
    public KakaDecode.KaKaDecodeSupportType getDecodeSupportType(){
        // Falls back to combined bar and QR decoding when no type was set, so the decoder never
        // receives null.
        return needSupportType == null ?KakaDecode.KaKaDecodeSupportType.KaKaDecodeSupportTypeBarAndQRCode :needSupportType;
    }
    
    /**
     * Lets DecodeResultHandler drive the frame flow: a request to start reception is ignored while
     * cameraManager is null (before onResume or after onPause), while pause and new-frame requests
     * are forwarded directly.
     */
    private DecodeResultHandler.DecodeResultHandlerCallback decodeResultHandlerCallback = new DecodeResultHandler.DecodeResultHandlerCallback() {
        public void requestReceptFramePreviewCallback() {
            if(cameraManager != null){
                startReceptFramePreviewCallback();
            }
        }
        public void requestPausePreview() {
            pauseReceptFramePreviewCallback();
        }
        public void requestNewFrame() {
            requestOneFramePreviewCallback();
        }
    };
    
    /**
     * Created in onCreate, so the two intercept setters below only work after onCreate; before it
     * they dereference null.
     */
    private DecodeResultHandler decodeResultHandler;
    
    public void setQrCodeRawContentIntercept(DecodeResultHandler.CodeRawContentIntercept qrCodeRawContentIntercept){
        decodeResultHandler.setQrCodeRawContentParseCallback(qrCodeRawContentIntercept);
    }
    
    public void setBarCodeRawContentIntercept(DecodeResultHandler.CodeRawContentIntercept barCodeRawContentIntercept){
        decodeResultHandler.setBarCodeRawContentParseCallback(barCodeRawContentIntercept);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaoLog.Logi(TAG, "&&&&&& onCreate");
        // The handler and its callback are wired before any view exists, because onPause, the
        // click listener and the preview callback use it without a null check.
        decodeResultHandler = new DecodeResultHandler(getActivity());
        decodeResultHandler.setDecodeResultHandlerCallback(decodeResultHandlerCallback);
        TaoLog.Logi(TAG, "&&&&&& decodeResultHandler.init");
        // The scan sound is loaded once per fragment instance and released in onDestroy.
        initSoundPool();
        TaoLog.Logi(TAG, "&&&&&& onCreate end");
    }
   

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        TaoLog.Logi(TAG, "&&&&&&onCreateView");

        int layoutId = KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_capture_fragment",
                com.velnenor.androidapp.cameraaddon.infoeye.R.layout.businesscard_info);
        View view = inflater.inflate(layoutId, container,false);
        TaoLog.Logi(TAG, "&&&&&&onCreateView inflate end");
        initViews(view);
        TaoLog.Logi(TAG, "&&&&&&onCreateView initViews end");
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
    
    @Override
    public void onStart() {
        super.onStart();
        TaoLog.Logi(TAG, "------onStart" + hasSurface);
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        TaoLog.Logi(TAG, "&&&&&&Resume");
        // The open-camera dialog stays up until the worker thread in initCameraAndStartPreview
        // finishes its attempt, or until onStop removes it.
        DecodeResultHandler.showOpenCameraDialog(getFragmentManager());
        TaoLog.Logi(TAG, "&&&&&&showOpenCameraDialog end,hasSurface" + hasSurface);
        // A fresh manager is made on every resume because onPause sets cameraManager to null.
        cameraManager = new CameraManager(getActivity().getApplicationContext());

        SurfaceHolder surfaceHolder = previewView.getHolder();
        // If the surface survived the pause it can be used now; otherwise the camera opens later
        // from surfaceCreated.
        if (hasSurface) {
            initCameraAndStartPreview();
        } else {
            TaoLog.Logi(TAG, "------addCallback");
            surfaceHolder.addCallback(surfaceHolderCallback);
            // Push-buffer type is needed for camera preview on Android versions before 3.0 and is
            // ignored on later ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        TaoLog.Logi(TAG, "&&&&&&Resume end");
    }



    @Override
    public void onPause() {
        // Cleared first so the preview callback and any pending worker thread see the pause before
        // the camera is closed.
        isResume = false;
        TaoLog.Logi(TAG, "------onPause");
        DecodeResultHandler.showOpenCameraDialog(getFragmentManager());
        decodeResultHandler.onPagePause();
        pauseReceptFramePreviewCallback();
        // Holds the same lock as the worker thread in initCameraAndStartPreview, so the camera is
        // not closed while it is being opened.
        synchronized (this) {
            closeCameraDriver();
            TaoLog.Logi(TAG, "------cameraManager.closeDriver end");
            // When the surface exists the callback stays registered, and since hasSurface stays
            // true, the next onResume does not add it a second time.
            if (!hasSurface) {
                SurfaceHolder surfaceHolder = previewView.getHolder();
                surfaceHolder.removeCallback(surfaceHolderCallback);
            }
            // Nulling the manager turns later frame requests and start-reception requests into
            // no-ops and forces onResume to build a new one.
            cameraManager = null;
        }
        TaoLog.Logi(TAG, "------onPause end");
        super.onPause();
    }
    
    @Override
    public void onStop() {
        TaoLog.Logi(TAG, "------onStop");
        DecodeResultHandler.dismissOpenCameraDialogWithOutAnim(getFragmentManager());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        TaoLog.Logi(TAG, "------onDestroy");
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        
        super.onDestroy();
    }


    /**
     * Finds each view by resource name, hides the scan frame until frames start flowing, links the
     * lock view to the scan box, and routes the torch, help and ad buttons to one shared listener.
     */
    private void initViews(View view) {
        previewView = (SurfaceView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "preview_view",
                com.google.android.gms.R.id.terrain));
        barCodeScanView = (KakaLibBarCodeScanView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                "barCodeScanView", com.google.android.gms.R.id.hybrid));
        barCodeScanView.setVisibility(View.INVISIBLE);
        imageViewLock = (CameraLocateView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                "imageViewLock", R.id.triangle));
        imageViewLock.setBoxView(barCodeScanView);
        imageButtonScanTorch = (ImageButton) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                "imageButtonScanTorch", R.id.underline));
        // The tag holds the torch state as a Boolean; torchButtonClick casts it, so it must be set
        // before the first click.
        imageButtonScanTorch.setTag(false);
        imageButtonScanTorch.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),
                "kakalib_scan_flashlight_normal", com.velnenor.androidapp.cameraaddon.infoeye.R.drawable.cancelbutton));
        imageButtonScanTorch.setOnClickListener(buttonClickListener);
        final View helpButton =view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "imageButtonInfo",
                R.id.bottom));
        helpButton.setOnClickListener(buttonClickListener);
        
        mNav = (KakaTopNavView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "navCaptureFragment",
                com.velnenor.androidapp.cameraaddon.infoeye.R.id.thingOne));
        mNav.setLeftOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        buttonShowHuoYanAD = (Button) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                "buttonShowHuoYanAD", com.velnenor.androidapp.cameraaddon.infoeye.R.id.rememberDataUsageCheckBox));
        buttonShowHuoYanAD.setOnClickListener(buttonClickListener);
    }
    
    /**
     * Opening runs on a new thread to keep the UI thread free. The thread rechecks isResume and
     * cameraManager under the fragment's lock because onPause may have run in the meantime. The
     * open-camera dialog is dismissed whether opening succeeded, failed or was skipped.
     */
    private void initCameraAndStartPreview() {

        TaoLog.Logd(TAG, "initCameraAndStartPreview");
        if (isResume) {
            new Thread(new Runnable() {
                public void run() {
                    synchronized (CaptureCodeFragment.this) {
                        if (isResume && cameraManager != null) {
                            initCamera(previewView.getHolder());
                            if (cameraManager.isOpen()) {
                                try {
                                    // A failed start shows the error dialog instead of letting the
                                    // worker thread die with an exception.
                                    cameraManager.startPreviewRetry();

                                } catch (Exception e) {
                                    TaoLog.Loge(TAG, e.getLocalizedMessage());
                                    decodeResultHandler.showOpenCameraErrorDialog();
                                }
                            }
                        }
                    }
                    decodeResultHandler.dismissOpenCameraDialog();
                }
            }).start();

        }
    }

    /**
     * Turns the decoder's origin and size into rectangle edges, e.g. x=100, y=40, width=200,
     * height=80 gives left 100, right 300, top 40, bottom 120. Needs cameraManager to be non-null,
     * which holds while decoding runs between onResume and onPause.
     */
    public void lockTargetArea(DecodeResult result) {
        TaoLog.Logd(TAG, "lockTargetArea start");
        Rect rect = new Rect();
        rect.left = result.x;
        rect.right = result.x + result.width;
        rect.top =result.y;
        rect.bottom =result.y +  result.height;
        TaoLog.Logd(TAG, "lockTargetArea to rect " + rect);
        imageViewLock.setCameraResolution(cameraManager.getCameraResolution());
        imageViewLock.setRects(rect);
        TaoLog.Logd(TAG, "lockTargetArea end");
    }

    /**
     * Flips the Boolean in the button's tag and runs setTorch on a worker thread. Back on the UI
     * thread it stores the new state, swaps the icon and re-enables the button, so taps during the
     * switch are ignored.
     */
    private void torchButtonClick(final View v) {
        final Boolean newTorchSetting = !(Boolean) v.getTag();
        v.setEnabled(false); // 走到这里就不允许继续点击
        new Thread(new Runnable() {
            public void run() {
                TaoLog.Logd("TAG", "start set flashLight");
                cameraManager.setTorch(newTorchSetting);
                TaoLog.Logd("TAG", "end set flashLight");
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        v.setTag(newTorchSetting);

                        if (newTorchSetting) {
                            imageButtonScanTorch.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),
                                    "kakalib_scan_flashlight_effect",
                                    com.velnenor.androidapp.cameraaddon.infoeye.R.drawable.cam_setting_menu_pressed_icn));
                        } else {
                            imageButtonScanTorch.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),
                                    "kakalib_scan_flashlight_normal",
                                    com.velnenor.androidapp.cameraaddon.infoeye.R.drawable.cancelbutton));
                        }
                        v.setEnabled(true);
                    }
                });

            }
        }).start();

    }

    /**
     * Throws for a null holder and creates a manager if none exists. It returns early if the
     * camera is already open, which covers a surface callback that arrives after opening. It opens
     * the driver only while resumed, and an IOException or RuntimeException shows the error dialog
     * instead of propagating.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        Log.w(TAG, "------initCamera() called");
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager == null) {
            cameraManager = new CameraManager(getActivity());
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "------initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        if (isResume) {
            try {
                cameraManager.openDriver(surfaceHolder);
            } catch (IOException ioe) {
                Log.w(TAG, ioe);
                decodeResultHandler.showOpenCameraErrorDialog();
            } catch (RuntimeException e) {
                Log.w(TAG, "Unexpected error initializing camera", e);
                decodeResultHandler.showOpenCameraErrorDialog();
            }
        }
    }
    /**
     * Stops the preview before closing the driver; does nothing when there is no manager or the
     * camera is not open.
     */
    private void closeCameraDriver() {
       if(cameraManager != null && cameraManager.isOpen()){
           TaoLog.Logi(TAG, "--->?call stopCurrentMode");
           cameraManager.stopPreview();
           TaoLog.Logi(TAG, "--->?call stopPreview");
           cameraManager.closeDriver();
           TaoLog.Logi(TAG, "--->?call closeDriver");
       }
    }

    /**
     * The scan frame is shown through runOnUiThread because DecodeResultHandler may call this from
     * another thread; the first frame is then requested only if the camera is open.
     */
    public void startReceptFramePreviewCallback() {
        TaoLog.Logd(TAG, "====startReceptFramePreviewCallback");
        if(cameraManager != null && cameraManager.isOpen()){
          getActivity().runOnUiThread(new Runnable() {
            
            public void run() {
                barCodeScanView.setVisibility(View.VISIBLE);
                barCodeScanView.requestLayout();
            }
        });
          requestOneFramePreviewCallback();
        }
    }
    
    
    /**
     * Asks for exactly one frame; the next one comes only when DecodeResultHandler calls
     * requestNewFrame. The preview display is reattached first. Any exception is printed and
     * swallowed, which leaves the frame chain stopped.
     */
    private void requestOneFramePreviewCallback() {
        if(cameraManager != null){
            try {
                cameraManager.updatePreviewDisplayHolder(previewView.getHolder());
                cameraManager.requestPreviewFrame(previewCallback);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    
    /**
     * Only hides the scan frame; it does not cancel a frame that has already been requested.
     */
    private void pauseReceptFramePreviewCallback() {
        getActivity().runOnUiThread(new Runnable() {
            
            public void run() {
                barCodeScanView.setVisibility(View.INVISIBLE);
            }
        });
    }
 

    /**
     * Runs once per requested frame and skips it while a dialog is shown, the page is paused or
     * the camera is closed. A skipped frame requests no further frame.
     */
    private class ShouldPausePreviewCallback implements Camera.PreviewCallback {
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (decodeResultHandler.hasAnyDialog() || !isResume || (cameraManager == null || !cameraManager.isOpen())) {
                return;
            }
            
            try {
                Camera.Size previewSize = camera.getParameters().getPreviewSize();
               // The crop is a square whose side is the shorter preview edge rounded down to a
               // multiple of 8, shifted right by half the size difference, e.g. 640x480 gives
               // x=80, w=480, so the rect is (80,0,560,480).
               int x =  Math.abs((previewSize.width - previewSize.height)/2);
               int y = 0;
               int w  = Math.min(previewSize.width,previewSize.height)/8 * 8;
               Rect rect = new Rect(x, y,x + w, y + w) ;
                decodeResultHandler.decodeCodeData(data, camera,rect, barcodeCallback,getDecodeSupportType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * The pool allows up to 10 simultaneous streams on the system audio stream; the scan sound
     * loads with priority 1.
     */
    private void initSoundPool() {
        mSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        mSoundPool.load(getActivity(), KakaLibResourceUtil.getRawIdByName(getActivity(), "kakalib_scan",
                com.velnenor.androidapp.cameraaddon.infoeye.R.xml.plasma_mode_attributes), 1);
    }

    private void playSound() {
        // Plays sample id 1 at full left and right volume, priority 0, no loop, normal rate.
        mSoundPool.play(1, 1, 1, 0, 0, 1);
    }

    // 在二维码识别 成功后的回调
    private BarcodeDecodeCallback<DecodeResult> barcodeCallback = new BarcodeDecodeCallback<DecodeResult>() {

        public void decodeStart() {
        }

        // Plays the scan sound and then marks the decoded area.
        public void decodeSuccess(DecodeResult result) {

            playSound();

            lockTargetArea(result);
        }

        public void decodeFailed(Exception e) {
            
        }

    };

    // 需要createSurface后，才能startPreview
    SurfaceHolder.Callback surfaceHolderCallback = new SurfaceHolder.Callback() {

        // Marks the surface as ready and tries to open the camera; initCameraAndStartPreview does
        // nothing if the page is already paused.
        public void surfaceCreated(SurfaceHolder holder) {
            TaoLog.Logi(TAG, "------ WARNING *** surfaceCreated() ");
            if (holder == null) {
                TaoLog.Loge(TAG, "----- WARNING *** surfaceCreated() gave us a null surface!");
            }
            if (!hasSurface) {
                hasSurface = true;
            }
            initCameraAndStartPreview();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Cleared so the next onResume waits for a new surface instead of using the old
            // holder.
            hasSurface = false;
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
    };
    // 从Camera 的getFrame 回调
    private ShouldPausePreviewCallback previewCallback = new ShouldPausePreviewCallback();


    private View.OnClickListener buttonClickListener = new View.OnClickListener() {

        public void onClick(final View v) {
            // All three buttons are ignored while any dialog from DecodeResultHandler is showing.
            if (decodeResultHandler.hasAnyDialog()) {
                return;
            }
            // Ids are resolved by name the same way as in initViews, so the branches match the
            // views the listener was attached to.
            int id = v.getId();
            if (id == KakaLibResourceUtil.getIdByName(getActivity(), "imageButtonInfo", R.id.bottom)) {
                UserTrackHelper.onButtonClick("huoyansdk_main_help");
                decodeResultHandler.showScanHelpDialog();
            } else if (id == KakaLibResourceUtil.getIdByName(getActivity(), "imageButtonScanTorch", R.id.underline)) {
                torchButtonClick(v);
            }else if(id == KakaLibResourceUtil.getIdByName(getActivity(), "buttonShowHuoYanAD",
                    com.velnenor.androidapp.cameraaddon.infoeye.R.id.rememberDataUsageCheckBox)){
                UserTrackHelper.onButtonClick("huoyansdk_main_ad");
                decodeResultHandler.showHuoYanAD();
            }
        }
    };
}
