/*
 * Wraps one MapTileData, so the winery data agents can hand a single result to the winery tile
 * providers.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;

public class NearbyWinery {
    /**
     * Gson reads and writes this field under the key "mapTileData".
     */
    @Expose
    @SerializedName("mapTileData")
    private MapTileData mMapTileData;

    public NearbyWinery(final MapTileData mapTileData) {
        mMapTileData = mapTileData;
    }

    public MapTileData getMapTileData() {
        return mMapTileData;
    }
}
