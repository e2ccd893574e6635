/*
 * Picks a distance unit label and a distance value from the locale's country: US, CA and GB get
 * IMPERIAL ("mi", 3), and every other country gets METRIC ("km", 5).
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import java.util.Locale;

enum Unit {
    IMPERIAL("mi", 3), METRIC("km", 5);
    private String mUnit;
    private int mDistance;

    private Unit(String unit, int distance) {
        mUnit = unit;
        mDistance = distance;
    }

    public String getUnit() {
        return mUnit;
    }

    public int getDistance() {
        return mDistance;
    }

    public static Unit from(Locale locale) {
        String countryCode = locale.getCountry();
        // Only the country part of the locale is checked, so en_AU gets METRIC even though its
        // language matches the US.
        if ("US".equals(countryCode) || "CA".equals(countryCode) || "GB".equals(countryCode)) {
            return IMPERIAL;
        } else {
            return METRIC;
        }
    }
}
