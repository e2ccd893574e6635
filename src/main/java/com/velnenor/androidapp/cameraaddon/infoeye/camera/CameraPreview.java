package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.IOException;

/**
 * The surface the camera preview is drawn on. The preview starts once both the surface exists and
 * the camera parameters have been handed over, whichever of the two comes last.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final InfoEyeCamera infoEyeCamera;

    /**
     * Applies the camera parameters; it runs each time the preview is started.
     */
    private Runnable cameraParameters;

    private boolean surfaceAvailable;

    public CameraPreview(Context context, InfoEyeCamera infoEyeCamera) {
        super(context);
        this.infoEyeCamera = infoEyeCamera;
        getHolder().addCallback(this);
    }

    /**
     * Reopens the camera if it was released while paused, then starts the preview with the given
     * parameters, at once if the surface is there or else as soon as it is created.
     */
    public void setCameraParameters(Runnable cameraParameters) {
        infoEyeCamera.resetInternalState();
        this.cameraParameters = cameraParameters;
        if (surfaceAvailable) {
            startPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAvailable = true;
        if (cameraParameters != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview size follows the display, not this surface, so nothing changes here.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceAvailable = false;
    }

    private void startPreview() {
        // Parameters such as the preview size cannot change while a preview runs.
        infoEyeCamera.stopPreview();
        try {
            infoEyeCamera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            Logger.error("Could not set the preview display: " + e.getMessage());
            return;
        }
        cameraParameters.run();
        infoEyeCamera.startPreview();
    }
}
