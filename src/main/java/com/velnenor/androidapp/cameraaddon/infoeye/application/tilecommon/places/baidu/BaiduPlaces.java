/*
 * Retrofit interface for the place search endpoint. Each argument is sent as the named query
 * parameter, and the reply is bound to BaiduPlacesDataAgent.SearchResults.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.places.baidu;

import retrofit.http.GET;
import retrofit.http.Query;

public interface BaiduPlaces {

    @GET("/place/v2/search")
    BaiduPlacesDataAgent.SearchResults getNearbyPlaces(@Query("output") String outputFormat,
            @Query("query") String search,
            @Query("location") String location,
            @Query("radius") String radius,
            @Query("ak") String authorizationKey);
}
