/*
 * Looks up Weather for a Location; WeatherCache's implementation returns null for a null location
 * or a miss.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;

public interface WeatherProvider {

    Weather get(final Location location);

}
