/*
 * Finds places that match a keyword near a location through the Google Places nearby search and
 * returns at most six of them as Place objects. getData calls makeRequest, which builds a Retrofit
 * client from NearbyPlaces. That client sends the key, the "lat,lng" location, the radius, the
 * keyword, the language and the type. Gson binds the reply to the nested SearchResults,
 * SearchResult, Geometry and SearchLocation classes, and toFoundItemResults reads each result's
 * name and geometry.location. Any exception during the request is logged and yields an empty list.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.places.google;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;

import java.util.Collections;
import java.util.List;

import retrofit.RestAdapter;

public class GooglePlacesSearchDataAgent implements DataAgent<List<Place>> {

    private static final String NEARBY_PLACES_API_ENDPOINT = "https://maps.googleapis.com";
    private static final String NEARBY_PLACES_API_KEY =
            ApiDataProvider.getValue("X4T1C8ilsLOfJvT30U3zWCwCKPcEupVDbDWDVzNdAC6OZI9qG+Dj0KdWns1Vc66R");
    /**
     * Upper bound on the places kept from one reply. Results beyond it are dropped in the order
     * the service listed them.
     */
    private static final int MAX_PLACES_NUM = 6;
    private final Location location;
    private final int radius;
    private final String searchTerm;
    private final String languageCode;
    private final String typeParams;

    public GooglePlacesSearchDataAgent(Location location, int radius, String searchTerm,
                                       String languageCode, String typeParams) {
        this.location = location;
        this.radius = radius;
        this.searchTerm = searchTerm;
        this.languageCode = languageCode;
        this.typeParams = typeParams;
    }

    @Override
    public List<Place> getData() {
        // A null from makeRequest becomes an immutable empty list.
        SearchResults searchResults = makeRequest();
        return searchResults != null ? searchResults.toFoundItemResults()
                : Collections.<Place>emptyList();
    }

    public static class SearchLocation {

        @SerializedName("lat")
        private double latitude;

        @SerializedName("lng")
        private double longitude;
    }

    public static class Geometry {

        @SerializedName("location")
        private SearchLocation searchLocation;
    }

    public static class SearchResult {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("geometry")
        private Geometry geometry;
    }

    public static class SearchResults {

        @SerializedName("results")
        private List<SearchResult> results;

        public List<Place> toFoundItemResults() {
            List<Place> foundNearByItems = CollectionUtil.newList();
            if (results != null) {
                // Keeps the first min(6, size) results. For example, 10 results give subList(0,
                // 6), 4 give subList(0, 4), and an empty list gives no places.
                int finalPos = MAX_PLACES_NUM;
                if (MAX_PLACES_NUM > results.size()) {
                    finalPos = results.size();
                }
                List<SearchResult> places = results.subList(0, finalPos);
                for (SearchResult result : places) {
                    Location location = new Location("");
                    // Coordinates sit under geometry.location in the JSON, one level deeper than
                    // name.
                    SearchLocation searchLocation = result.geometry.searchLocation;
                    location.setLatitude(searchLocation.latitude);
                    location.setLongitude(searchLocation.longitude);
                    foundNearByItems.add(new Place(result.name, location));
                }
            }
            return foundNearByItems;
        }
    }

    /**
     * Package-private. It builds a new adapter on each call and uses no custom log.
     */
    SearchResults makeRequest() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(NEARBY_PLACES_API_ENDPOINT)
                .build();

        NearbyPlaces nearbyPlaces = restAdapter.create(NearbyPlaces.class);
        SearchResults results;
        try {
            // The location is sent as "latitude,longitude" and the radius as the int. sensor is
            // always true, and searchTerm, languageCode and typeParams go out as keyword, language
            // and type.
            results = nearbyPlaces.matchSearchResults(
                    NEARBY_PLACES_API_KEY, location.getLatitude() + "," + location.getLongitude(),
                    radius, true, searchTerm, languageCode, typeParams);
        } catch (Exception error) {
            Logger.debug("Error while making request: " + error
                    + " message: " + error.getMessage());
            results = new SearchResults();
        }
        return results;
    }
}
