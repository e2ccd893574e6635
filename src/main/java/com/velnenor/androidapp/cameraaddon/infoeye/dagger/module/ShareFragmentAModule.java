/*
 * Extends the ShareActivity graph for ShareFragmentA with a WeatherHelper built from the
 * activity's resources. The module has no no-argument constructor, so the caller must create it
 * with that activity.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share.ShareFragmentA;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherIconMap;

import dagger.Provides;

/**
 * Dagger module for {@link ShareFragmentA}
 */
@dagger.Module(injects = ShareFragmentA.class, addsTo = ShareActivityModule.class)
public class ShareFragmentAModule {

    /**
     * Kept so the provider method can read its resources whenever the graph asks.
     */
    private final Activity activity;

    public ShareFragmentAModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    WeatherHelper weatherHelper() {
        // Not scoped, so each injection builds a new helper and icon map.
        return new WeatherHelper(activity.getResources(), new WeatherIconMap());
    }
}
