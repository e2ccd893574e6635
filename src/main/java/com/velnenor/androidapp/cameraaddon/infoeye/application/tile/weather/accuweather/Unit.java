package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import java.util.Locale;

/**
 * English and Metric units used by AccuWeather.
 */
enum Unit {
    /**
     * getCode returns these fixed numbers, so reordering the constants does not change them.
     */
    ENGLISH(0), METRIC(1);

    private int mCode;

    private Unit(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Get the Unit corresponding to the Locale.
     * 
     * @param locale
     *            The user's Locale.
     * @return The Unit that corresponds to the Locale.
     */
    public static Unit from(Locale locale) {
        // Only the country code "US" maps to ENGLISH; every other code gets METRIC.
        String countryCode = locale.getCountry();
        return "US".equals(countryCode) ? ENGLISH : METRIC;
    }
}
