package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event used when orientation is changed in the GUI.
 */
public class ConfigurationChangeEvent {
    /**
     * Stored as given; no check limits it to any set of orientation values.
     */
    private int mOrientation;

    /**
     * Constructor
     *
     * @param orientation
     *            the new orientation we've changed to
     */
    public ConfigurationChangeEvent(int orientation) {
        this.mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }
}
