package com.velnenor.androidapp.cameraaddon.infoeye.event;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;

/**
 * The event used to indicate that a response could be loaded
 * from the server.
 * Holds an object representing the responses data.
 */
public class WeatherLoadingCompleteEvent {

    /**
     * Holds the weather data loaded from the server; fixed once set, with no null check in the
     * constructor.
     */
    private final Weather weather;

    /**
     * Constructor.
     *
     * @param weather
     *            object containing the weather data from the server
     * @see com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather
     */
    public WeatherLoadingCompleteEvent(Weather weather) {
        this.weather = weather;
    }

    public Weather getWeather() {
        return weather;
    }
}
