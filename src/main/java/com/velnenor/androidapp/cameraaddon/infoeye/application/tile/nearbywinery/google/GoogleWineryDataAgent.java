/*
 * Builds the nearby-winery result for the Google path. It searches Google places within TEN_MILES
 * of the location and computes a zoom level that fits the found places on the display. It then
 * packs the places, title, query, zoom and radius into a NearbyWinery. No bitmap is rendered here;
 * the MapTileData carries a zoom level instead. A null location or an empty search result is
 * logged at debug level and yields null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.google;

import android.graphics.Point;
import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.NearbyWinery;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.places.google.GooglePlacesSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MapSizeCalculator;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

public class GoogleWineryDataAgent implements DataAgent<NearbyWinery> {

    private static final int TEN_MILES = 16090;

    /**
     * Sent as the type filter of every search this agent makes.
     */
    public static final String TYPE_PARAMS = "restaurants|bakery|food";

    private final Location location;

    private final Point displaySize;

    private final String searchTerm;

    private final String languageCode;

    private final String title;

    public GoogleWineryDataAgent(final Location location, final Point displaySize,
            final String searchTerm, final String languageCode, final String title) {
        this.location = location;
        this.displaySize = displaySize;
        this.searchTerm = searchTerm;
        this.languageCode = languageCode;
        this.title = title;
    }

    @Override
    public NearbyWinery getData() {
        NearbyWinery nearbyWinery = null;
        if (location == null) {
            Logger.debug("There was no location present, therefore no nearby wineries");
        } else {
            final List<Place> googlePlaces = retrieveGooglePlaces(location);
            // The zoom calculation below runs only when the search returned places.
            if (CollectionUtil.isEmpty(googlePlaces)) {
                Logger.debug("There were no nearby wineries for {%f, %f}", location.getLatitude(),
                        location.getLongitude());
            } else {
                // Zoom depends on the places found, so it is computed for each result rather than
                // fixed.
                final int zoomLevel = new MapSizeCalculator(displaySize, location,
                        MapSizeCalculator.MapDefaultProperties.WINERIES)
                        .calculateZoomLevel(googlePlaces);
                final MapTileData mapTileData = new MapTileData.Builder(location)
                        .places(googlePlaces)
                        .title(title)
                        .queryString(searchTerm)
                        .zoomLevel(zoomLevel)
                        .radius(TEN_MILES)
                        .build();
                nearbyWinery = new NearbyWinery(mapTileData);
            }
        }
        return nearbyWinery;
    }

    /**
     * Package-private, so a subclass can replace the remote search. The radius matches the
     * TEN_MILES stored in the tile data.
     */
    List<Place> retrieveGooglePlaces(final Location location) {
        final GooglePlacesSearchDataAgent googlePlacesSearchDataAgent = new GooglePlacesSearchDataAgent(
                location, TEN_MILES, searchTerm, languageCode, TYPE_PARAMS);
        return googlePlacesSearchDataAgent.getData();
    }
}
