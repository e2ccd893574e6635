/*
 * Provides one LocationDecodeCache and one WeatherCache per graph, the latter built with a fresh
 * Clock. Because library = true, the graph does not report these bindings when nothing injects
 * them.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true)
public class CacheModule {

    @Provides @Singleton LocationDecodeCache provideLocationDecodeCache() {
        return new LocationDecodeCache();
    }

    @Provides @Singleton WeatherCache provideWeatherCache() {
        return new WeatherCache(new Clock());
    }
}
