/*
 * Creates a new BaiduStaticMapTile for each MapTileData, passing along the one LocationDecoder
 * given at construction, and returns null when the data is null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.common.util.ObjectUtil;

/**
 * Tile provider to new up Baidu static map tiles
 */
public class BaiduStaticMapTileProvider implements TileProvider<MapTileData> {

    /**
     * Shared by every tile this provider creates.
     */
    private final LocationDecoder mLocationDecoder;

    /**
     * Constructs a default TileProvider instance
     *
     * @param locationDecoder Location Decoder
     */
    public BaiduStaticMapTileProvider(final LocationDecoder locationDecoder) {
        mLocationDecoder = locationDecoder;
    }

    /** {@inheritDoc} */
    @Override
    public View get(final Context context, final MapTileData data) {
        // Null data gives a null view, so callers must handle a missing tile.
        return ObjectUtil.isNull(data) ? null : new BaiduStaticMapTile(context, mLocationDecoder, data);
    }
}
