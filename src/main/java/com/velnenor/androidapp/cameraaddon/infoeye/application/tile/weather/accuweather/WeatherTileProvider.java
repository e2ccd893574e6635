/*
 * Builds the weather tile view for a Weather value and passes the injected analytics, helper and
 * timer to each new AccuweatherTile; when there is nothing to show, it returns null instead of a
 * view.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.common.util.ObjectUtil;

import javax.inject.Inject;

public class WeatherTileProvider implements TileProvider<Weather> {

    private final Analytics analytics;
    private final WeatherHelper weatherHelper;
    private final ElapsedTimer elapsedTimer;

    @Inject
    public WeatherTileProvider(Analytics analytics,
                               WeatherHelper weatherHelper, ElapsedTimer elapsedTimer) {
        this.analytics = analytics;
        this.weatherHelper = weatherHelper;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, Weather weather) {
        // A null weather, a null forecast or a weather that reports isEmpty gives null. isEmpty is
        // reached only after both null checks pass, so a null weather never throws here.
        return !ObjectUtil.isNull(weather) && !ObjectUtil.isNull(weather.getForecast())
                && !weather.isEmpty() ?
                new AccuweatherTile(context, weather, analytics, weatherHelper, elapsedTimer) :
                null;
    }
}
