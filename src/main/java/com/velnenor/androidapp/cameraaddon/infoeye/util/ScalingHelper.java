package com.velnenor.androidapp.cameraaddon.infoeye.util;

/**
 * Helps comparing sizes by their aspect ratio.
 */
public final class ScalingHelper {

    private ScalingHelper() {
    }

    /**
     * @return the aspect ratio width / height, e.g. 1.7777778 for 1920 x 1080.
     */
    public static float getScale(int width, int height) {
        return (float) width / (float) height;
    }
}
