/*
 * Turns a list of restaurants into a list tile view, passing the analytics, locale and timer it
 * holds on to each new NearbyRestaurantsTile; a list that CollectionUtil.isEmpty reports as empty
 * yields no view.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;
import java.util.Locale;

public class TripAdvisorRestaurantsTileProvider implements TileProvider<List<Restaurant>> {
    private final Analytics analytics;
    private final Locale locale;
    private final ElapsedTimer elapsedTimer;

    public TripAdvisorRestaurantsTileProvider(Analytics analytics, Locale locale, ElapsedTimer elapsedTimer) {
        this.analytics = analytics;
        this.locale = locale;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, List<Restaurant> restaurants) {
        // Returning null instead of an empty tile lets callers show nothing at all; each call
        // builds a fresh tile that shares the same analytics, locale and timer.
        return CollectionUtil.isEmpty(restaurants) ? null : new NearbyRestaurantsTile(context, analytics, locale, restaurants, elapsedTimer);
    }
}
