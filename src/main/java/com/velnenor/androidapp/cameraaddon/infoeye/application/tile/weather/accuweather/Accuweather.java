/*
 * Declares one Retrofit GET call that sends latitude, longitude, a metric value and a language as
 * query parameters and returns the raw, unparsed Response.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * REST interface for Accuweather.com
 */
public interface Accuweather {

    @GET("/widget/sonyericsson2/weather-data.asp")
    Response matchAccuweather(@Query("slat") final double slat, @Query("slon") final double slon, @Query("metric") final int metric, @Query("language") final String language);

}
