package com.velnenor.androidapp.cameraaddon.infoeye.event;

import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;

/**
 * Publishes the data from the current compass heading and accelerometer.
 */
public class SensorChangeEvent {
    /**
     * Holds the AddEvent.DeviceRotationVector reference as passed; no copy is taken.
     */
    private AddEvent.DeviceRotationVector accelerometer;
    /**
     * Heading in degrees, stored as given; not wrapped into any range here.
     */
    private float compassHeading;

    /**
     * Publishes the accelerometer data and the current heading in degrees.
     *
     * @param accelerometer
     *            the RotationVector from various movement APIs
     * @param compassHeading
     *            the current heading in degrees
     */
    public SensorChangeEvent(
            AddEvent.DeviceRotationVector accelerometer,
            float compassHeading) {

        this.accelerometer = accelerometer;
        this.compassHeading = compassHeading;
    }

    public AddEvent.DeviceRotationVector getAccelerometer() {
        return accelerometer;
    }

    public float getCompassHeading() {
        return compassHeading;
    }
}
