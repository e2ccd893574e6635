/*
 * Message pairing an integer orientation with a flag saying whether landscape is required. Only
 * the constructor sets these two values, and getters read them.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.event;

public class OrientationChangeBasedOnSensorEvent {

    private int orientation;
    private boolean needsToBeLandscape;

    public OrientationChangeBasedOnSensorEvent(int orientation, boolean needsToBeLandscape) {
        this.orientation = orientation;
        this.needsToBeLandscape = needsToBeLandscape;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isNeedsToBeLandscape() {
        return needsToBeLandscape;
    }
}
