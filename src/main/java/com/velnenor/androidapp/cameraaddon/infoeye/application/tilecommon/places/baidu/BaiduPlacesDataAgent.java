/*
 * Finds places that match a keyword near a device location through the Baidu place search service
 * and turns the reply into Place objects. getData calls getSearchResults. That method converts the
 * location with BaiduLocationConverter, first through convertEarthToMarsLocation and then through
 * convertMarsToBaiduLocation, and formats it as "lat,lng". It then sends the request through a
 * Retrofit client built from the BaiduPlaces interface. The JSON reply is bound to the nested
 * SearchResults, SearchResult and SearchLocation classes, and toFoundItemResults builds the Place
 * list from them. A failed request is logged and ends as an empty list.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.places.baidu;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.BaiduLocationConverter;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;

import java.util.Collections;
import java.util.List;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class BaiduPlacesDataAgent implements DataAgent<List<Place>> {

    private static final String BAIDU_PLACES_REQUEST_URL = "https://api.map.baidu.com";
    private static final String OUTPUT_FORMAT = "json";
    /**
     * The key is fetched once through ApiDataProvider.getValue when the class is initialised, and
     * it goes out as the ak parameter of every request.
     */
    private static final String BAIDU_PLACES_KEY =
            ApiDataProvider.getValue("uHhOtOM1mfV0oA7LLNz8HjNdBVMsKbE4adu4FuK+wuz5Ke4LvUmNPLEzqGkRm5dj");
    private final Location location;
    private final int radius;
    private final String searchTerm;

    public BaiduPlacesDataAgent(Location location, int radius, String searchTerm) {
        this.location = location;
        this.radius = radius;
        this.searchTerm = searchTerm;
    }

    public static class SearchLocation {

        @SerializedName("lat")
        private double latitude;

        @SerializedName("lng")
        private double longitude;
    }

    public static class SearchResult {

        @SerializedName("uid")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("location")
        private SearchLocation location;
    }

    public static class SearchResults {

        /**
         * Builds one Place per result from the result's name and its lat/lng. When the reply has
         * no "results" array, the field stays null and an empty list is returned.
         */
        public List<Place> toFoundItemResults() {
            List<Place> foundNearByItems = CollectionUtil.newList();
            if (searchResults != null) {
                for (SearchResult result : searchResults) {
                    // Each Place gets a fresh Location that holds only latitude and longitude.
                    Location location = new Location("");
                    SearchLocation searchLocation = result.location;
                    location.setLatitude(searchLocation.latitude);
                    location.setLongitude(searchLocation.longitude);
                    foundNearByItems.add(new Place(result.name, location));
                }
            }
            return foundNearByItems;
        }

        @SerializedName("results")
        private List<SearchResult> searchResults;
    }

    @Override
    public List<Place> getData() {
        SearchResults searchResults = getSearchResults();
        // A null from getSearchResults becomes an immutable empty list, so callers never receive
        // null.
        return searchResults != null ? searchResults.toFoundItemResults()
                :  Collections.<Place>emptyList();
    }

    private SearchResults getSearchResults() {

        Location baiduLocation = location;
        BaiduLocationConverter locationConverter = new BaiduLocationConverter();
        // The converter takes longitude first and latitude second. The returned Point is read back
        // with x as longitude and y as latitude.
        BaiduLocationConverter.Point point = locationConverter.convertEarthToMarsLocation(
                baiduLocation.getLongitude(), baiduLocation.getLatitude());
        // When the first conversion gives null, the device location is sent without conversion.
        if (point != null) {
            Location marsLocation = new Location("");
            marsLocation.setLongitude(point.getX());
            marsLocation.setLatitude(point.getY());
            baiduLocation = locationConverter
                    .convertMarsToBaiduLocation(marsLocation);
        }

        // The location is sent as "latitude,longitude", for example 39.9 and 116.4 become
        // "39.9,116.4".
        String location = baiduLocation.getLatitude() + "," + baiduLocation.getLongitude();

        // A new adapter is built on every call. FULL log level routes request and response details
        // through Logger.debug.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(BAIDU_PLACES_REQUEST_URL)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        Logger.debug(message);
                    }
                })
                .build();
        SearchResults nearbyPlaces;
        try {
            BaiduPlaces baiduPlaces = restAdapter.create(BaiduPlaces.class);
            nearbyPlaces = baiduPlaces.getNearbyPlaces(OUTPUT_FORMAT,
                    searchTerm, location, String.valueOf(radius), BAIDU_PLACES_KEY);
        } catch (RetrofitError error) {
            Logger.debug("Error while making request: " + error + " message: " + error.getMessage());
            nearbyPlaces = new SearchResults();
        }

        return nearbyPlaces;
    }
}
