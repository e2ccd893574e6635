/*
 * Creates one GoogleMapTile per MapTileData, giving each tile the shared analytics, display helper
 * and location decoder passed to this provider's constructor. A null data object yields a null
 * view instead of a tile. Each tile also gets its own marker adapter that turns a place index into
 * a marker icon through PlaceMapPin, so marker icons follow the same pin order as the place
 * labels.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.googlemapview;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapMarkerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.PlaceMapPin;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.common.util.ObjectUtil;

public class GoogleMapTileProvider implements TileProvider<MapTileData> {

    private final Analytics mAnalytics;
    private final DisplayHelper mDisplayHelper;
    private final LocationDecoder mLocationDecoder;

    public GoogleMapTileProvider(Analytics analytics, DisplayHelper displayHelper, LocationDecoder locationDecoder) {
        mAnalytics = analytics;
        mDisplayHelper = displayHelper;
        mLocationDecoder = locationDecoder;
    }

    @Override
    public View get(Context context, MapTileData data) {
        // Callers must handle a null view when no map data is given.
        return ObjectUtil.isNull(data) ? null :
                new GoogleMapTile(context, mAnalytics, mDisplayHelper, data, mLocationDecoder, new MapMarkerFactory.BitmapDescriptorAdapter() {
                    @Override
                    public BitmapDescriptor getBitmapDescriptor(int placeIndex) {
                        return BitmapDescriptorFactory.fromResource(PlaceMapPin.fromIndex(placeIndex).getNearbyRestaurantPinId());
                    }
                });
    }
}
