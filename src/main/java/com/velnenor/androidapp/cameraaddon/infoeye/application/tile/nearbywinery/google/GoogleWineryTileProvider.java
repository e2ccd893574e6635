/*
 * Turns a NearbyWinery into a tile view for the Google path by passing its MapTileData to a Google
 * map-view tile provider.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.google;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.NearbyWinery;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.googlemapview.GoogleMapTileProvider;

public class GoogleWineryTileProvider implements TileProvider<NearbyWinery> {

    private GoogleMapTileProvider mMapTileProvider;

    public GoogleWineryTileProvider(final GoogleMapTileProvider mapTileProvider) {
        mMapTileProvider = mapTileProvider;
    }

    @Override
    public View get(final Context context, final NearbyWinery data) {
        // A null NearbyWinery gives no view; GoogleWineryDataAgent returns null when there is no
        // location or no places.
        return (null == data || null == data.getMapTileData()) ? null
                : mMapTileProvider.get(context, data.getMapTileData());
    }
}
