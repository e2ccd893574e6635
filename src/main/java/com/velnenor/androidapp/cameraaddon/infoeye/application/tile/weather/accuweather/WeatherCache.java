/*
 * Keeps recent Weather results per location in an expiring LRU cache that holds at most 50
 * entries, each with a one-hour lifetime, and serves them back as a WeatherProvider. Latitude and
 * longitude are rounded to three decimal places to form the key, so nearby fixes share an entry.
 * get returns null for a null location or a miss.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ExpiringLruCache;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@Singleton
public class WeatherCache implements WeatherProvider {

    private static final int MAX_SIZE = 50;
    private final ExpiringLruCache<String, Weather> mCache;

    public WeatherCache(final Clock clock) {
        // One hour is passed as 3,600,000 milliseconds.
        mCache = new ExpiringLruCache<String, Weather>(clock, MAX_SIZE, TimeUnit.HOURS.toMillis(1));
    }

    public void put(final Location location, final Weather weather) {
        if (location == null || weather == null) {
            throw new IllegalArgumentException("Cannot cache nulls");
        }
        mCache.put(createKey(location), weather);
    }

    @Override
    public Weather get(final Location location) {
        Weather weather = null;
        if (location != null) {
            weather = mCache.get(createKey(location));
        }
        return weather;
    }

    /**
     * For example, 47.60621 and -122.33207 round to 47.606 and -122.332, giving the key
     * "47.606--122.332". DecimalFormat uses the default locale's decimal separator and drops
     * trailing zeros.
     */
    String createKey(final Location location) {
        final double latitude = round(location.getLatitude());
        final double longitude = round(location.getLongitude());
        final DecimalFormat formatter = new DecimalFormat("#.###");
        final String strLatitude = formatter.format(latitude);
        final String strLongitude = formatter.format(longitude);
        return strLatitude + "-" + strLongitude;
    }

    private double round(final double input) {
        // Going through the decimal string keeps 1.2345 as exactly 1.2345, so HALF_UP gives 1.235
        // instead of working on the nearest binary value.
        return new BigDecimal(String.valueOf(input)).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

}
