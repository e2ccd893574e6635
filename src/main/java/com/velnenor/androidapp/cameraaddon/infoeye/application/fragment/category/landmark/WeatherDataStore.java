package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.DataStore;

/**
 * Weather data store implementation of {@link DataStore} that keeps the weather in memory.
 */
public class WeatherDataStore implements DataStore<Weather> {
    /**
     * Holds only the latest weather. Put replaces it, and get returns null until something has
     * been put.
     */
    private Weather weather;

    @Override
    public void put(Weather object) {
        this.weather = object;
    }

    @Override
    public Weather get() {
        return weather;
    }
}
