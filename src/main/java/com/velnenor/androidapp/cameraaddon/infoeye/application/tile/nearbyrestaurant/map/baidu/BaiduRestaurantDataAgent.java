/*
 * getData runs its steps in sequence on the caller's thread. It first looks up an address through
 * the China geolocation helper and continues only when a province name is present. It then fetches
 * places near the location, keeps the first six as pins, and requests a static map sized from the
 * display and location. Bitmap, pins, title and radius are packed into a MapTileData inside a
 * NearbyRestaurant. A missing location or an empty province gives null, and the three
 * package-private helpers wrap the sub-agent calls and the size calculator.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.text.TextUtils;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.NearbyRestaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.places.baidu.BaiduPlacesDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.china.GeoLocationChinaUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MapSizeCalculator;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.ObjectUtil;

import java.util.List;

/**
 * Loads nearby restaurants from Baidu places together with a static map showing them.
 */
public class BaiduRestaurantDataAgent implements DataAgent<NearbyRestaurant> {
    /**
     * The same value is sent to the places request and stored as the tile's radius.
     */
    private static final int RADIUS = 1609;
    private final String searchTerm;
    private final Location location;
    private final String title;
    private final DisplayHelper displayHelper;
    private final GeoLocationChinaUtil geoLocationChinaUtil;

    public BaiduRestaurantDataAgent(DisplayHelper displayHelper, Resources resources,
                                    GeoLocationChinaUtil geoLocationChinaUtil, Location location) {
        this.displayHelper = displayHelper;
        this.geoLocationChinaUtil = geoLocationChinaUtil;
        this.location = location;
        searchTerm = resources.getString(R.string.restaurants);
        title = resources.getString(R.string.labelPointsOfInterest);
    }

    @Override
    public NearbyRestaurant getData() {
        // Checked before anything else, so a null location never reaches the geolocation, places
        // or static map steps.
        if (location == null) {
            Logger.error("Location not present, returning null");
            return null;
        }
        // locate() runs on every getData call; the province check below gates the whole fetch, so
        // no places or map request is made without a province name.
        GeoLocationChinaUtil.LocationResult locationResult = geoLocationChinaUtil.locate();
        GeoLocationChinaUtil.AddressComponents addressComponents = locationResult.getAddressComponents();
        if (!ObjectUtil.isNull(addressComponents) && !TextUtils.isEmpty(addressComponents.getProvinceName())) {

            MapSizeCalculator mapSizeCalculator = buildMapSizeCalculator();
            Point mapSize = mapSizeCalculator.getMapSizeForRequest();
            List<Place> places = getPlaces(new BaiduPlacesDataAgent(location, RADIUS, searchTerm));

            // The same list of at most six places is both drawn on the static map and stored in
            // the tile data, so the pins and the listed places agree.
            List<Place> pinPlaces = CollectionUtil.limit(places, 6);

            BaiduStaticMapDataAgent staticMapDataAgent = new BaiduStaticMapDataAgent(location, mapSize,
                    pinPlaces);

            // The map request needs the pin list, so places must be fetched before this call.
            Bitmap mapBitmap = getStaticMap(staticMapDataAgent);

            // The title comes from the labelPointsOfInterest string, not from the restaurants
            // search term used for the query.
            MapTileData mapTileData = new MapTileData.Builder(location).bitmap(mapBitmap).places(pinPlaces).title(title)
                    .radius(RADIUS).build();
            return new NearbyRestaurant(mapTileData);
        }

        Logger.error("Province was empty. Returning null.");
        return null;
    }

    List<Place> getPlaces(BaiduPlacesDataAgent dataAgent) {
        return dataAgent.getData();
    }

    Bitmap getStaticMap(BaiduStaticMapDataAgent staticMapDataAgent) {
        return staticMapDataAgent.getData();
    }

    /**
     * The map size depends on the display size, the location and the RESTAURANTS defaults; getData
     * reads getMapSizeForRequest from it.
     */
    MapSizeCalculator buildMapSizeCalculator() {
        return new MapSizeCalculator(displayHelper.getDisplaySize(), location, MapSizeCalculator.MapDefaultProperties.RESTAURANTS);
    }
}
