/*
 * Retrofit interface for the nearby search JSON endpoint. Its seven arguments become query
 * parameters, with the boolean sent as sensor, and the reply is bound to
 * GooglePlacesSearchDataAgent.SearchResults.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.places.google;

import retrofit.http.GET;
import retrofit.http.Query;

public interface NearbyPlaces {

    @GET("/maps/api/place/nearbysearch/json")
    GooglePlacesSearchDataAgent.SearchResults matchSearchResults(@Query("key") String key, @Query(
            "location") String location, @Query("radius") int radius,
            @Query("sensor") boolean sensor,
            @Query("keyword") String searchTerm, @Query("language") String language,
            @Query("type") String type);
}
