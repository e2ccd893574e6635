package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;
import android.support.v4.util.LruCache;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class LocationDecodeCache implements DecodedLocationProvider {
    /**
     * At most 50 entries; the least recently used entry is evicted first.
     */
    private final static int MAX_SIZE = 50;
    private final LruCache<String, String> cache = new LruCache<>(MAX_SIZE);

    /**
     * Cache the result for a specified Location.
     *
     * @param location The Location to cache for.
     * @param value The location name to cache.
     */
    public void put(Location location, String value) {
        cache.put(createKey(location), value);
    }

    /**
     * Get the location name for the specified Location.
     *
     * @param location The location to lookup.
     * @return The name of the location or {@code null} if decoded location is not available.
     */
    @Override
    public String get(Location location) {
        // A null location yields null here, since createKey cannot handle null.
        return (location != null) ?
                cache.get(createKey(location)) : null;
    }

    /**
     * Evict all entries from the cache.
     */
    public void clear() {
        cache.evictAll();
    }

    /**
     * Rounds both coordinates to three decimals, HALF_UP, so nearby fixes share one entry.
     */
    String createKey(Location location) {
        // The format drops trailing zeros, so 59.32958 gives "59.33". With longitude 18.06862
        // giving "18.069", the key is "59.33;18.069".
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String latitude = decimalFormat.format(location.getLatitude());
        String longitude = decimalFormat.format(location.getLongitude());
        return String.valueOf("") + latitude + ";" + longitude;
    }
}
