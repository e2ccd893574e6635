/*
 * Declares the Retrofit call that fetches a static map image from the staticimage path, sending
 * center, marker list, marker styles and DPI type as query parameters.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public interface BaiduStaticMap {
    @GET("/staticimage")
    Response getStaticImage(@Query("center") String centerCoordinates,
                            @Query("markers") String markerCoordinates,
                            @Query("markerStyles") String markerStyleCoordinates,
                            @Query("dpiType") String dpiType);
}
