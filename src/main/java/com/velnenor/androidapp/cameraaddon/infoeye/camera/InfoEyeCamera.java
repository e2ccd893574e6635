/*
 * Wraps one legacy android.hardware.Camera, opened on the first back-facing camera or on camera 0
 * if none is found. Opening is retried up to 25 times, 100 ms apart. Callers set flash, focus,
 * zoom, display orientation and preview and picture sizes through it. Orientation and sizes come
 * from CameraOrientation and CameraSize, using the display and the display's real size. release()
 * keeps the camera id, and resetInternalState() reopens that same camera, so release followed by
 * reset is the order for reuse.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import com.velnenor.androidapp.cameraaddon.infoeye.settings.CameraFlashType;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.IOException;
import java.util.List;

public class InfoEyeCamera {

    /**
     * Milliseconds to wait after each failed open. With 25 attempts, the waits alone can add up to
     * about 2.5 s.
     */
    private static final int INTERVAL_OPEN_CAMERA = 100;
    private static final int OPEN_CAMERA_RETRY_MAX = 25;

    private final int cameraId;
    private Camera camera;
    /**
     * Set only by release() when a camera was held, and cleared only by resetInternalState().
     */
    private boolean isReleased;

    public static InfoEyeCamera newInstance() {
        int id = backFacingCameraId();
        return new InfoEyeCamera(from(id), id);
    }

    public int getCameraId() {
        return cameraId;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * The mode string comes from type.getFlashTypeIndex(). It is applied only if the device lists
     * it. getSupportedFlashModes() may return null on devices without a flash, and in that case,
     * or for an unlisted mode, the flash setting is left unchanged without notice.
     */
    public void setFlashMode(CameraFlashType type) {
        String flashMode = type.getFlashTypeIndex();
        Camera.Parameters params = camera.getParameters();
        List<String> flashModes = params.getSupportedFlashModes();

        if (flashModes != null && flashModes.contains(flashMode)) {
            params.setFlashMode(flashMode);
            camera.setParameters(params);
        }
    }

    /**
     * An unlisted focus mode is ignored without notice, leaving the current mode in place.
     */
    public void setFocusMode(String focusMode) {
        Camera.Parameters params = camera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes.contains(focusMode)) {
            params.setFocusMode(focusMode);
            camera.setParameters(params);
        }
    }
    /**
     * getRealSize gives the full screen size, including system decoration areas. The sizes are
     * only computed here, not applied to the camera.
     */
    public CameraSize getCameraSize(Display display, CameraOrientation orientation) {
        Point size = new Point();
        display.getRealSize(size);
        return CameraSize.from(camera.getParameters(), size, orientation);
    }

    public CameraOrientation getCameraOrientation(Display display) {
        return CameraOrientation.from(display, cameraId);
    }

    /**
     * The volume key and the display rotation decide the zoom direction. At 90 or 180 degrees,
     * VOLUME_DOWN zooms out. At other degrees, VOLUME_DOWN zooms out on KitKat and later, while
     * VOLUME_UP zooms out before KitKat. Every other combination, including non-volume key codes,
     * zooms in.
     */
    public void startZoom(Display display, int keyCode) {
        CameraOrientation cameraOrientation = CameraOrientation.from(display, cameraId);

        switch (cameraOrientation.getDegrees()) {
            case 90:
            case 180:
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    startSmoothZoomOut();
                    return;
                }
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        startSmoothZoomOut();
                        return;
                    }
                } else {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                        startSmoothZoomOut();
                        return;
                    }
                }
                break;
        }

        // Reached for every case that did not return above, so any key that does not map to
        // zoom-out zooms in.
        startSmoothZoomIn();
    }

    /**
     * Checks the same support flag as the start methods. On devices without smooth zoom, starting
     * and stopping are both no-ops.
     */
    public void stopZoom() {
        Camera.Parameters parameters = camera.getParameters();

        if (parameters.isSmoothZoomSupported()) {
            camera.stopSmoothZoom();
        }
    }

    /**
     * Zooms smoothly to the highest zoom index the device reports. The zoom-out counterpart below
     * targets index 0.
     */
    private void startSmoothZoomIn() {
        Camera.Parameters parameters = camera.getParameters();

        if (parameters.isSmoothZoomSupported()) {
            camera.startSmoothZoom(parameters.getMaxZoom());
        }
    }

    private void startSmoothZoomOut() {
        Camera.Parameters parameters = camera.getParameters();

        if (parameters.isSmoothZoomSupported()) {
            camera.startSmoothZoom(0);
        }
    }

    /**
     * Rotates the preview to match the display, then sets picture and preview sizes. One
     * Parameters object is fetched, changed and written back in a single setParameters call.
     * Nothing happens when no camera is held.
     */
    public void adjustCameraParameters(Display display) {
        if (camera != null) {
            CameraOrientation cameraOrientation = CameraOrientation.from(display, cameraId);
            camera.setDisplayOrientation(cameraOrientation.getDegrees());
            Camera.Parameters parameters = camera.getParameters();

            Point screenSize = new Point();
            display.getRealSize(screenSize);

            CameraSize cameraSize = CameraSize.from(parameters, screenSize, cameraOrientation);

            Camera.Size pictureSize = cameraSize.getPictureSize();
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            Camera.Size previewSize = cameraSize.getPreviewSize();
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            camera.setParameters(parameters);
        }
    }

    /**
     * No-op callback handed to camera.autoFocus when the caller supplies none, so the camera
     * always receives a callback object.
     */
    private Camera.AutoFocusCallback emptyAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {}
    };

    /**
     * Any exception from starting autofocus is logged and swallowed, so callers get no failure
     * signal and no callback.
     */
    public void autoFocus(final Camera.AutoFocusCallback autoFocusCallback) {
        try {
            if (autoFocusCallback == null) {
                camera.autoFocus(emptyAutoFocusCallback);
            } else {
                camera.autoFocus(autoFocusCallback);
            }
        } catch (Exception e) {
            Logger.error("AutoFocus threw an error " + e);
        }
    }

    public void cancelAutoFocus() {
        camera.cancelAutoFocus();
    }

    public void autoFocus() {
        autoFocus(null);
    }

    private InfoEyeCamera(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }

    /**
     * The raw-data callback is passed as null, so pictureCallback receives the JPEG data.
     * Exceptions are logged and swallowed, like in autoFocus.
     */
    public void takePicture(Camera.ShutterCallback callback, Camera.PictureCallback pictureCallback) {
        try {
            camera.takePicture(callback, null, pictureCallback);
        } catch (Exception e) {
            Logger.error("takePicture threw an error " + e);
        }
    }

    /**
     * Does nothing when no camera is held. An IOException from the camera is passed to the caller.
     */
    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            camera.setPreviewDisplay(holder);
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * The camera field still points at the released object afterwards. isReleased is what lets
     * resetInternalState decide to reopen.
     */
    public void release() {
        if (camera != null) {
            camera.release();
            isReleased = true;
        }
    }

    public boolean isReleased() {
        return isReleased;
    }

    /**
     * Reopens the same camera id through the retrying opener only after a release. Otherwise the
     * call does nothing.
     */
    public void resetInternalState() {
        if (isReleased) {
            camera = from(cameraId);
            isReleased = false;
        }
    }

    /**
     * Each loop pass counts as an attempt, whether it succeeds or fails. If all 25 opens throw,
     * null is returned. An interrupted sleep is only logged, and the loop goes on to the next
     * attempt.
     */
    private static Camera from(int id) {
        Camera camera = null;
        int retryCount = 0;
        // Retry opening the camera a limited number of times, waiting between attempts
        while (camera == null && retryCount < OPEN_CAMERA_RETRY_MAX) {
            try {
                camera = Camera.open(id);
            } catch (Exception e) {
                Logger.error("Error getting camera: " + e.getMessage());

                try {
                    Thread.sleep(INTERVAL_OPEN_CAMERA);
                } catch (InterruptedException ie) {
                    Logger.error("Error on thread sleep: " + ie.getMessage());
                }

                Logger.info("Retrying to grab the camera...");
            }
            retryCount++;
        }
        return camera;
    }

    /**
     * Returns the index of the first camera whose facing is back. It falls back to 0 when no back
     * camera exists or the device reports no cameras.
     */
    private static int backFacingCameraId() {
        int cameraId = 0;
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }
}
