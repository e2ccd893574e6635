/*
 * Stand-in for the camera manager of zxing's Android client (not in zxing core), in the form the
 * barcode library calls it: opens the back camera on a SurfaceHolder, runs the preview, hands out
 * one preview frame per request and switches the torch. Runs on android.hardware.Camera.
 */
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraManager {
    private static final int START_PREVIEW_TRIES = 3;

    private final Context context;
    private Camera camera;
    private SurfaceHolder holder;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Opens the back camera and shows its preview on holder, in NV21 frames of the camera's
     * preview size, turned upright for a portrait screen.
     *
     * @throws IOException when there is no camera or the surface cannot take the preview
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        Camera c = Camera.open();
        if (c == null) {
            throw new IOException("No camera");
        }
        try {
            c.setPreviewDisplay(holder);
        } catch (IOException e) {
            c.release();
            throw e;
        }
        Camera.Parameters p = c.getParameters();
        p.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = p.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        c.setParameters(p);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            c.setDisplayOrientation(90);
        }
        Camera.Size size = c.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
        camera = c;
        this.holder = holder;
    }

    /**
     * Starts the preview; a camera that refuses is asked again, up to three times in all.
     *
     * @throws RuntimeException the camera's last refusal
     */
    public void startPreviewRetry() {
        RuntimeException last = null;
        for (int i = 0; i < START_PREVIEW_TRIES; i++) {
            synchronized (this) {
                if (camera == null) {
                    return;
                }
                try {
                    camera.startPreview();
                    previewing = true;
                    return;
                } catch (RuntimeException e) {
                    last = e;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw last;
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            holder = null;
            previewing = false;
        }
    }

    /**
     * Torch on or off; where the camera has no torch mode the flash is switched on instead.
     */
    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        List<String> modes = p.getSupportedFlashModes();
        String mode;
        if (!on) {
            mode = Camera.Parameters.FLASH_MODE_OFF;
        } else if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            mode = Camera.Parameters.FLASH_MODE_TORCH;
        } else {
            mode = Camera.Parameters.FLASH_MODE_ON;
        }
        if (modes != null && modes.contains(mode)) {
            p.setFlashMode(mode);
            camera.setParameters(p);
        }
    }

    /** The preview frame size in pixels (camera orientation), null before openDriver. */
    public synchronized Point getCameraResolution() {
        return cameraResolution;
    }

    /** Moves the preview to holder when it is another surface than the current one. */
    public synchronized void updatePreviewDisplayHolder(SurfaceHolder holder) throws IOException {
        if (camera != null && holder != this.holder) {
            camera.setPreviewDisplay(holder);
            this.holder = holder;
        }
    }

    /** The next preview frame goes to callback, once; nothing happens without a preview. */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }
}
