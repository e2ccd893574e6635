package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import java.util.Locale;

/**
 * Distance unit and search radius sent with the attractions request.
 */
public enum Unit {
    /**
     * The US, Canada and the UK search 3 mi; all other countries search 5 km.
     */
    IMPERIAL("mi", 3),

    METRIC("km", 5);

    private String mUnit;

    private int mDistance;

    Unit(String unit, int distance) {
        mUnit = unit;
        mDistance = distance;
    }

    /**
     * Get abbreviated unit string.
     */
    public String getUnit() {
        return mUnit;
    }

    /**
     * Get a general distance value than can generate enough item according to selected unit.
     */
    public int getDistance() {
        return mDistance;
    }

    public static Unit from(Locale locale) {
        final String countryCode = locale.getCountry();
        // Only the country decides. A locale with no country gets METRIC.
        return ("US".equals(countryCode) || "CA".equals(countryCode) || "GB".equals(countryCode)) ? IMPERIAL : METRIC;
    }
}
