/*
 * Retrofit declaration of the per-location photo request. The data agent calls it with a
 * Restaurant's location_id, a limit of 1 and the key.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TripAdvisorImages {
    @GET("/api/partner/2.0/location/{trip_advisor_id}/photos")
    RestaurantImages restaurantImages(@Path("trip_advisor_id") String locationId, @Query("limit") int limit, @Query("key") String key);
}
