/*
 * Turns a NearbyWinery into a tile view for the Baidu path by passing its MapTileData to the
 * injected static-map tile provider.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.baidu;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.NearbyWinery;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTileProvider;
import com.velnenor.common.util.ObjectUtil;

import javax.inject.Inject;

public class BaiduWineryTileProvider implements TileProvider<NearbyWinery> {

    private BaiduStaticMapTileProvider mMapTileProvider;

    @Inject
    public BaiduWineryTileProvider(final BaiduStaticMapTileProvider mapTileProvider) {
        mMapTileProvider = mapTileProvider;
    }

    @Override
    public View get(final Context context, final NearbyWinery data) {
        // Null data or null MapTileData gives no view. BaiduWineryDataAgent returns null data when
        // there is no location or no province.
        return (ObjectUtil.isNull(data) || ObjectUtil.isNull(data.getMapTileData()))
                ? null
                : mMapTileProvider.get(context, data.getMapTileData());
    }
}
