package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;

/**
 * The clockwise rotation, in degrees, that turns the camera image upright on the display. It is
 * the value Camera.setDisplayOrientation takes, and the rotation a captured picture needs.
 */
public class CameraOrientation {

    private int degrees;

    private CameraOrientation(int degrees) {
        this.degrees = degrees;
    }

    /**
     * Combines the mounting angle of the camera with the current rotation of the display. For a
     * back camera mounted at 90 degrees, a display at ROTATION_0 gives 90 and one at ROTATION_90
     * gives 0.
     */
    public static CameraOrientation from(Display display, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int displayDegrees;
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                displayDegrees = 90;
                break;
            case Surface.ROTATION_180:
                displayDegrees = 180;
                break;
            case Surface.ROTATION_270:
                displayDegrees = 270;
                break;
            default:
                displayDegrees = 0;
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera image is mirrored, so its rotation runs the other way.
            result = (360 - (info.orientation + displayDegrees) % 360) % 360;
        } else {
            result = (info.orientation - displayDegrees + 360) % 360;
        }
        return new CameraOrientation(result);
    }

    public int getDegrees() {
        return degrees;
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }
}
