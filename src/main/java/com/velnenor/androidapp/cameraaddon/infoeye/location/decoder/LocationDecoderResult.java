/*
 * Pairs a location with the name decoded for it, as a decoder task hands it to its listener.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;

/**
 * Result container for a decoded location.
 */
public class LocationDecoderResult {
    private final Location mLocation;
    /**
     * This may be null or empty, and the decoder tasks treat such a value as a failed decode.
     */
    private final String mDecodedLocation;

    public LocationDecoderResult(Location location, String decodedLocation) {
        this.mLocation = location;
        this.mDecodedLocation = decodedLocation;
    }

    public Location getLocation() {
        return mLocation;
    }

    public String getDecodedLocation() {
        return mDecodedLocation;
    }
}
