package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;

/**
 * Lookup of already decoded location names, where null means no name is known.
 */
public interface DecodedLocationProvider {

    /**
     * Get the location name for the specified Location.
     *
     * @param location The location to lookup.
     * @return The name of the location or {@code null} if decoded location is not available.
     */
    String get(Location location);
}
