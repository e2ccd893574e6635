/*
 * Adapts NearbyRestaurant data to the shared Baidu static map tile by unwrapping its MapTileData
 * and handing view creation to the injected BaiduStaticMapTileProvider.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.baidu;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.NearbyRestaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTileProvider;
import com.velnenor.common.util.ObjectUtil;

public class BaiduRestaurantTileProvider implements TileProvider<NearbyRestaurant> {

    private BaiduStaticMapTileProvider mMapTileProvider;

    public BaiduRestaurantTileProvider(BaiduStaticMapTileProvider mapTileProvider) {
        mMapTileProvider = mapTileProvider;
    }

    @Override
    public View get(Context context, NearbyRestaurant nearbyRestaurant) {
        // If either the wrapper or its MapTileData fails the isNull check, no view is made, so the
        // delegate is only reached with map data to draw.
        if (ObjectUtil.isNull(nearbyRestaurant) || ObjectUtil.isNull(nearbyRestaurant.getMapTileData())) {
            return null;
        }
        return mMapTileProvider.get(context, nearbyRestaurant.getMapTileData());
    }
}
