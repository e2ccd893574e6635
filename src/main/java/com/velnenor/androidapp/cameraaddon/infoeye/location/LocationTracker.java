package com.velnenor.androidapp.cameraaddon.infoeye.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * The app-wide last known location: the newest fix any location provider of the device holds.
 */
public class LocationTracker {

    private final LocationManager locationManager;

    public LocationTracker(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * @return the newest last known location, or null when no provider has one or the location
     * permission is not granted.
     */
    public Location get() {
        Location newest = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }
}
