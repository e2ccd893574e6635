/*
 * Wraps one MapTileData for Gson under the JSON key mapTileData; the Baidu data agent creates it
 * and the Baidu tile provider unwraps it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;

public class NearbyRestaurant {

    @Expose
    @SerializedName("mapTileData")
    private MapTileData mMapTileData;

    public NearbyRestaurant(MapTileData mapTileData) {
        mMapTileData = mapTileData;
    }

    public MapTileData getMapTileData() {
        return mMapTileData;
    }

}
