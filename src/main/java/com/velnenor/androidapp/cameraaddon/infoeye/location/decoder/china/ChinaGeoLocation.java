/*
 * Declares the Retrofit GET request for the reverse geocoder, whose JSON reply Gson parses into
 * GeoLocationChinaObject.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.china;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ChinaGeoLocation {

        /**
         * This is called synchronously, and failures surface as RetrofitError.
         */
        @GET("/geocoder/v2/")
        GeoLocationChinaUtil.GeoLocationChinaObject getGeoLocation(@Query("ak") final String key,
                @Query("location") final String latLng,
                @Query("output") final String outputFormat,
                @Query("pois") final String poisFlag);

}
