/*
 * Maps a rotation in degrees to an EXIF orientation value and writes it into an image's EXIF data.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.media.ExifInterface;

import java.io.IOException;

public enum ExifRotation {
    ZERO_DEGREES(String.valueOf(ExifInterface.ORIENTATION_NORMAL)),
    NINETY_DEGREES(String.valueOf(ExifInterface.ORIENTATION_ROTATE_90)),
    ONE_EIGHTY_DEGREES(String.valueOf(ExifInterface.ORIENTATION_ROTATE_180)),
    TWO_SEVENTY_DEGREES(String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));

    private String rotation;

    private ExifRotation(String rotation) {
        this.rotation = rotation;
    }

    /**
     * Any value other than 90, 180 or 270, including negative ones and 360, maps to ZERO_DEGREES.
     */
    public static ExifRotation from(int orientation) {
        return orientation == 90 ? NINETY_DEGREES : orientation == 180 ? ONE_EIGHTY_DEGREES
                : orientation == 270 ? TWO_SEVENTY_DEGREES : ZERO_DEGREES;
    }

    /**
     * Sets the orientation tag and then saves, so the file is rewritten. An IOException from the
     * save reaches the caller.
     */
    public void saveOrientation(ExifInterface exifInterface) throws IOException {
        exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, rotation);
        exifInterface.saveAttributes();
    }
}
