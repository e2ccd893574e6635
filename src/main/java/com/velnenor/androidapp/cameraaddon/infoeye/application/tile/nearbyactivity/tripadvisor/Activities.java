/*
 * Declares the Retrofit call for nearby attractions. The language and a "lat,long" location fill
 * the path, the other arguments become query parameters, and the JSON reply is converted to
 * TripAdvisorNearbyActivities.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface Activities {

    @GET("/api/mobex/1.1/{language}/map/{location}/attractions")
    public TripAdvisorNearbyActivities matchActivities(@Path("language") String language, @Path("location") String location, @Query("key") String key, @Query("distance") String distance,
            @Query("limit") String limit, @Query("lunit") String unit);
}
