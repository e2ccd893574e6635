/*
 * Returns the weather for a location as an Observable. A cached value is served at once when the
 * cache has one; otherwise a data agent fetch is wrapped and runs when subscribed.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.AccuweatherDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParser;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the weather for a location, from the cache when available, otherwise from accuweather.
 */
public class WeatherLoadingTask {
    private final WeatherCache weatherCache;
    private final XmlParser parser;
    private final Locale locale;

    public WeatherLoadingTask(final WeatherCache weatherCache, final XmlParser parser, final Locale locale) {
        this.weatherCache = weatherCache;
        this.parser = parser;
        this.locale = locale;
    }


    public Observable<Weather> loadWeather(final Location location) {
        final Weather cachedWeather = weatherCache.get(location);
        if (cachedWeather != null) {
            return Observable.just(cachedWeather);
        }

        // The agent is built at call time, but the fetch waits for subscription and repeats for
        // each subscriber; no scheduler is set here, so it runs on the subscribing thread.
        final AccuweatherDataAgent dataAgent = new AccuweatherDataAgent(parser, location, locale, weatherCache);
        return Observable.create(new Observable.OnSubscribe<Weather>() {

            @Override
            public void call(final Subscriber<? super Weather> subscriber) {
                Weather weather = dataAgent.getData();
                // Whatever the agent returns is emitted as is, followed by completion.
                subscriber.onNext(weather);
                subscriber.onCompleted();
            }
        });
    }
}
