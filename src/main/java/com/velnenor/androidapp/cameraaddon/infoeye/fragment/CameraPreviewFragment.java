/*
 * Owns the camera for the preview screen and turns bus events into camera actions. The
 * InfoEyeCamera is created once in onCreate, and each new view wraps it in a fresh CameraPreview.
 * Because newInstance retains the instance, a rotation keeps the same camera, and onPause releases
 * it only when no configuration change is under way. onResume registers with the bus and the
 * thermal receiver and either configures the camera or shows an error dialog; onPause undoes the
 * registrations. takePicture focuses, then captures, and the two callbacks post ShutterEvent and
 * PictureTakenEvent for subscribers.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraOrientation;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraPreview;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraSize;
import com.velnenor.androidapp.cameraaddon.infoeye.camera.InfoEyeCamera;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CameraPreviewFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.InformationDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CameraFocusRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CameraZoomRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.event.FlashModeChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.PictureTakenEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.RefreshCameraPreviewEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShutterEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A fragment which has the task to handle the {@link com.velnenor.androidapp.cameraaddon.infoeye.camera.InfoEyeCamera InfoEyeCamera} as well
 * as communicating with the {@link com.velnenor.androidapp.cameraaddon.infoeye.camera.CameraPreview CameraPreview}, displaying the camera preview to the user.
 * <p/>
 * The fragment instance is retained across configuration changes.
 */
public class CameraPreviewFragment extends DaggerFragment {

    /**
     * Blocks a second capture. It is set when takePicture starts one and cleared only by onResume
     * and by a preview refresh event, so after a picture a RefreshCameraPreviewEvent is needed
     * before the next capture in the same resumed period.
     */
    private boolean captureInProgress;
    private CameraPreview cameraPreview;
    private InfoEyeCamera infoEyeCamera;

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(
                new CameraPreviewFragmentModule(getActivity())
        );
    }

    @Inject
    Bus eventBus;

    @Inject
    WindowManager windowManager;

    @Inject
    ApplicationSettings settings;

    @Inject
    ThermalAlertReceiver thermalAlertReceiver;

    public static CameraPreviewFragment newInstance() {
        CameraPreviewFragment instance = new CameraPreviewFragment();
        // Retaining the instance means onCreate does not run again on rotation, so infoEyeCamera
        // survives it.
        instance.setRetainInstance(true);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        infoEyeCamera = InfoEyeCamera.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Create the camera preview.
        cameraPreview = new CameraPreview(getActivity(), infoEyeCamera);
        return cameraPreview;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscriber methods receive events only between this registration and the unregister in
        // onPause.
        eventBus.register(this);
        captureInProgress = false;

        // The thermal receiver is registered and its service bound here, and onPause unbinds and
        // unregisters in reverse order.
        getActivity().registerReceiver(thermalAlertReceiver, new IntentFilter(
                "com.sonyericsson.psm.action.CAMERA_HEATED_OVER_CRITICAL"));
        thermalAlertReceiver.bindThermalService();

        // Without a camera only the error dialog is shown; the registrations above still hold
        // until onPause.
        if (infoEyeCamera.getCamera() == null) {
            // No camera could be obtained.
            alertOpenCameraError(R.string.noCameraObtained);
        } else {
            // Set parameters of engine camera.
            cameraPreview.setCameraParameters(new Runnable() {
                @Override
                public void run() {
                    // Parameters are adjusted to the current default display before focus and
                    // flash are set, with flash taken from the saved settings.
                    infoEyeCamera.adjustCameraParameters(windowManager.getDefaultDisplay());
                    infoEyeCamera.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    infoEyeCamera.setFlashMode(settings.getFlashMode());
                }
            });
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        eventBus.unregister(this);
        thermalAlertReceiver.unbindThermalService();
        getActivity().unregisterReceiver(thermalAlertReceiver);

        // During a configuration change the retained camera stays open for the recreated view.
        // Otherwise preview is stopped before the camera is released.
        if (!getActivity().isChangingConfigurations()) {
            infoEyeCamera.stopPreview();
            infoEyeCamera.release();
        }
    }

    @Subscribe
    public void onCameraZoomRequest(
            CameraZoomRequest event) {
        // Any zoom state other than START_ZOOM stops zooming.
        if (event.zoomState == CameraZoomRequest.ZoomState.START_ZOOM) {
            infoEyeCamera.startZoom(windowManager.getDefaultDisplay(), event.keyCode);
        } else {
            infoEyeCamera.stopZoom();
        }
    }

    @Subscribe
    public void onCameraFocusRequest(
            CameraFocusRequest event) {
        // The two checks are independent, so a focus state that is neither START_FOCUS nor
        // STOP_FOCUS leaves focus untouched.
        if (event.focusState == CameraFocusRequest.FocusState.START_FOCUS) {
            infoEyeCamera.autoFocus();
        }

        if (event.focusState == CameraFocusRequest.FocusState.STOP_FOCUS) {
            infoEyeCamera.cancelAutoFocus();
        }
    }

    @Subscribe
    public void onFlashModeChanged(
            FlashModeChangeEvent event) {
        infoEyeCamera.setFlashMode(event.flashType);

    }

    @Subscribe
    public void onRefreshCameraPreviewRequest(RefreshCameraPreviewEvent event) {
        // Skipped when the camera is released; otherwise capture is allowed again and preview
        // restarts.
        if(infoEyeCamera != null && !infoEyeCamera.isReleased()) {
            captureInProgress = false;
            infoEyeCamera.startPreview();
        }
    }

    /**
     * Capture starts from the focus callback whether or not focusing succeeded. The outer check
     * avoids starting focus during a capture, and the inner one keeps several callbacks from
     * taking more than one picture.
     */
    public void takePicture() {
        if(!captureInProgress) {
            infoEyeCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if(!captureInProgress) {
                        captureInProgress = true;
                        infoEyeCamera.takePicture(shutterCallback, pictureCallback);
                    }
                }
            });
        }
    }

    private void alertOpenCameraError(int text) {
        InformationDialog informationDialog = InformationDialog.newInstance(text, true);
        informationDialog.show(getFragmentManager(), "dialog");
    }

    //Called when the shutter is closed.
    private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // Notify subscribers of the shutter.
            eventBus.post(new ShutterEvent());
        }
    };

    //Called when picture is taken.
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            // Orientation and size are computed from the display at the moment the picture
            // arrives, and the size depends on that orientation, so the order matters.
            Display defaultDisplay = windowManager.getDefaultDisplay();
            CameraOrientation cameraOrientation = infoEyeCamera.getCameraOrientation(defaultDisplay);
            CameraSize cameraSize = infoEyeCamera.getCameraSize(defaultDisplay, cameraOrientation);

            // Post the picture together with the preview and camera geometry.
            eventBus.post(new PictureTakenEvent(data, cameraOrientation, cameraPreview.getWidth(), cameraPreview.getHeight(), cameraSize));
        }
    };
}
