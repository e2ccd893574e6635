/*
 * Retrofit declaration of the restaurant map request. location fills the path as
 * "latitude,longitude" and the map supplies every other query parameter. The List<Restaurant>
 * result is decoded by the data agent's adapter.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;

import java.util.List;
import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.QueryMap;

public interface TripAdvisor {

    @GET("/api/partner/1.0/map/{location}/restaurants")
    List<Restaurant> restaurants(@Path("location") String location, @QueryMap Map<String, String> queryMap);
}
