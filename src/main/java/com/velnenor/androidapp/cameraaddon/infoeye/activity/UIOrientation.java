package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.content.res.Configuration;

/**
 * Enumeration of the available UI orientations.
 */
public enum UIOrientation {

    /**
     * State which represents a landscape mode UI state. The UI is not rotated.
     */
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE, 0, 90),

    /**
     * State which represents a portrait mode UI state. The UI is rotated by -90 degrees.
     */
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT, -90, 0);

    private int mOrientation;

    private int mUiRotation;

    private int mDisplayRotation;

    /**
     * orientation is an Android Configuration constant. uiRotation and displayRotation are in
     * degrees, displayRotation being relative to the display's natural orientation.
     */
    UIOrientation(final int orientation, final int uiRotation, final int displayRotation) {
        mOrientation = orientation;
        mUiRotation = uiRotation;
        mDisplayRotation = displayRotation;
    }


    /**
     * Utility method to return the equivalent android orientation.
     *
     * @return the equivalent android orientation
     */
    public int getAndroidOrientation() {
        return mOrientation;
    }

    /**
     * Utility method to return the rotation of the UI.
     *
     * @return the rotation of the UI
     */
    public int getUIRotation() {
        return mUiRotation;
    }

    /**
     * Utility method to return the rotation of the display relative to natural orientation. The
     * natural orientation is the non-rotated state of the display. The display might not always be
     * in the natural rotation.
     *
     * @return the rotation of the display relative to natural orientation.
     */
    public int getDisplayRotation() {
        return mDisplayRotation;
    }

    /**
     * Converts from display rotation to UIOrientation. Returns null if no matching
     * UIOrientation instance can be found.
     *
     * @param rotation the rotation in degrees
     * @return the UIOrientation
     */
    public static UIOrientation fromDisplayRotation(final int rotation) {
        // Only 90 (LANDSCAPE) and 0 (PORTRAIT) match. Any other rotation, such as 180 or 270,
        // returns null, and callers must handle that.
        for (final UIOrientation state : UIOrientation.values()) {
            if (state.getDisplayRotation() == rotation) {
                return state;
            }
        }
        return null;
    }

    /**
     * Converts from Android ORIENTATION integer constant to UIOrientation. Returns null if no
     * UIOrientation can be found for the requested orientation.
     *
     * @param dislayOrientation A Android ORIENTATION constant
     * @return the UIOrientation
     */
    public static UIOrientation fromDisplayOrientation(final int dislayOrientation) {
        // Only ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT match. Any other Configuration value
        // returns null.
        for (final UIOrientation state : UIOrientation.values()) {
            if (state.getAndroidOrientation() == dislayOrientation) {
                return state;
            }
        }
        return null;
    }
}
