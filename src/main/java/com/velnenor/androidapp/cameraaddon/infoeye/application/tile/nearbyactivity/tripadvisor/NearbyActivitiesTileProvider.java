/*
 * Turns a NearbyActivities result into a tile view, or into null when there is nothing to show.
 * The analytics sink and click timer given at construction are passed to every tile it builds.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;

public class NearbyActivitiesTileProvider implements TileProvider<NearbyActivities> {

    private final Analytics analytics;
    private final ElapsedTimer elapsedTimer;

    public NearbyActivitiesTileProvider(Analytics analytics, ElapsedTimer elapsedTimer) {
        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, NearbyActivities nearbyActivities) {
        NearbyActivitiesTile tile;

        // A null result and a result with an empty list both give a null view, so callers must
        // accept null. Every empty result from NearbyActivitiesDataAgent lands here.
        if (nearbyActivities == null || CollectionUtil.isEmpty(nearbyActivities.getNearbyActivities())) {
            Logger.debug("No nearby activities");
            tile = null;
        } else {
            Logger.debug("There be activities nearby");
            tile = new NearbyActivitiesTile(context, analytics, nearbyActivities.getUnits(), nearbyActivities.getWebDomain(), nearbyActivities.getGeoCode(),
                nearbyActivities.getNearbyActivities(), elapsedTimer);
        }
        return tile;
    }
}
