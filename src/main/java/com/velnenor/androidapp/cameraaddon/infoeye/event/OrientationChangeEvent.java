package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event used for receiving orientation updates
 */
public class OrientationChangeEvent {
    /**
     * Stored unchanged from the caller; no normalisation or range check is applied to this
     * orientation.
     */
    private final int mSensorOrientation;

    /**
     * Constructor
     *
     * @param sensorOrientation
     *            orientation of the sensor (SensorEventListener)
     */
    public OrientationChangeEvent(int sensorOrientation) {
        this.mSensorOrientation = sensorOrientation;
    }

    public int getSensorOrientation() {
        return mSensorOrientation;
    }
}
