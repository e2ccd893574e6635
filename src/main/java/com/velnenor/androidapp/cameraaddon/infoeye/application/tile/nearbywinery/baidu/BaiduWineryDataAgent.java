/*
 * Builds the nearby-winery result for the Baidu path. When a location is present and the China
 * locator resolves a province, it searches Baidu places within RADIUS of the location. It then
 * renders a static Baidu map marking those places and packs the bitmap, places, title and radius
 * into a NearbyWinery. The search term and title are read from string resources once, in the
 * constructor. The three package-private helpers wrap object creation and the remote calls, and a
 * subclass can override them.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.text.TextUtils;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.NearbyWinery;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.places.baidu.BaiduPlacesDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.china.GeoLocationChinaUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MapSizeCalculator;

import java.util.List;

public class BaiduWineryDataAgent implements DataAgent<NearbyWinery> {

    /**
     * The same value is passed to the places query and stored in the MapTileData, so the tile's
     * radius matches the searched area.
     */
    private static final int RADIUS = 1609;

    private final DisplayHelper mDisplayHelper;

    private final GeoLocationChinaUtil mGeoLocationChinaUtil;

    private final Location mLocation;

    private final String mSearchTerm;

    private final String mTitle;

    public BaiduWineryDataAgent(final Context context, final DisplayHelper displayHelper,
            final GeoLocationChinaUtil geoLocationChinaUtil,
            final Location location) {
        mDisplayHelper = displayHelper;
        mGeoLocationChinaUtil = geoLocationChinaUtil;
        mLocation = location;
        // Strings are resolved here, so the Context is not kept after construction.
        mSearchTerm = context.getResources().getString(R.string.winery);
        mTitle = context.getResources().getString(R.string.labelPointsOfInterest);
    }

    @Override
    public NearbyWinery getData() {
        NearbyWinery nearbyWinery = null;
        if (mLocation != null) {
            // locate() runs only when a location exists, and its result is used without a null
            // check.
            final GeoLocationChinaUtil.LocationResult locationResult = mGeoLocationChinaUtil.locate();
            final GeoLocationChinaUtil.AddressComponents addressComponents = locationResult.getAddressComponents();
            // An empty province name gives a null result, as a null location does, so callers must
            // handle a null NearbyWinery.
            if (addressComponents != null && !TextUtils.isEmpty(addressComponents.getProvinceName())) {
                final Point mapSize = buildMapSizeCalculator()
                        .getMapSizeForRequest();
                final BaiduPlacesDataAgent baiduPlacesDataAgent = new BaiduPlacesDataAgent(mLocation, RADIUS,
                        mSearchTerm);
                // Places are fetched before the map because the static map request takes them as
                // markers.
                final List<Place> places = getPlaces(baiduPlacesDataAgent);
                final BaiduStaticMapDataAgent baiduStaticMapDataAgent = new BaiduStaticMapDataAgent(
                        mLocation, mapSize, places);
                final Bitmap staticMap = getStaticMap(baiduStaticMapDataAgent);
                final MapTileData mapTileData = new MapTileData.Builder(mLocation)
                        .bitmap(staticMap)
                        .places(places)
                        .title(mTitle)
                        .radius(RADIUS)
                        .build();
                nearbyWinery = new NearbyWinery(mapTileData);
            }
        }
        return nearbyWinery;
    }

    MapSizeCalculator buildMapSizeCalculator() {
        return new MapSizeCalculator(mDisplayHelper.getDisplaySize(), mLocation,
                MapSizeCalculator.MapDefaultProperties.WINERIES);
    }

    List<Place> getPlaces(final BaiduPlacesDataAgent baiduPlacesDataAgent) {
        return baiduPlacesDataAgent.getData();
    }

    Bitmap getStaticMap(final BaiduStaticMapDataAgent baiduStaticMapDataAgent) {
        return baiduStaticMapDataAgent.getData();
    }
}
