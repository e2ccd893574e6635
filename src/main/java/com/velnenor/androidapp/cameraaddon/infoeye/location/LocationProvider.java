package com.velnenor.androidapp.cameraaddon.infoeye.location;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;

import javax.inject.Inject;

/**
 * Gives the location a result or a decode is tied to, falling back to the device's location.
 */
public class LocationProvider {

    private final LocationTracker locationTracker;

    @Inject
    public LocationProvider(LocationTracker locationTracker) {
        this.locationTracker = locationTracker;
    }

    public Location getLocation() {
        return locationTracker.get();
    }

    /**
     * A result carries no location of its own, so it is the device's location at the time.
     */
    public Location getLocation(DetectionResult result) {
        return getLocation();
    }

    /**
     * @return the given location, or the device's location when none is given.
     */
    public Location resolveLocation(Location location) {
        return location != null ? location : getLocation();
    }
}
