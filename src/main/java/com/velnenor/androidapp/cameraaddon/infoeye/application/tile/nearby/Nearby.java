/*
 * Bundles a user location, an optional activities payload and a restaurant list into one value,
 * with Gson names for each field. Two accessors expose the activities: getActivities returns the
 * payload as stored, which may be null, and getNearbyActivities returns just its list,
 * substituting an empty list for a null payload.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivities;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.TripAdvisorNearbyActivities;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;

import java.util.Collections;
import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * POJO class for carrying nearby information.
 */
@Immutable
public class Nearby {

    @SerializedName("location")
    private final Location location;

    @SerializedName("activities")
    private final NearbyActivities nearbyActivities;

    @SerializedName("restaurants")
    private final List<Restaurant> restaurants;

    /**
     * @param location      the location of the user
     * @param activities    the nearby activities.
     * @param restaurants   the nearby restaurants of the user
     */
    public Nearby(Location location, NearbyActivities activities, List<Restaurant> restaurants) {
        this.location = location;
        nearbyActivities = activities;
        this.restaurants = restaurants;
    }

    public Location getLocation() {
        return location;
    }

    public NearbyActivities getActivities() {
        return nearbyActivities;
    }

    /**
     * Never returns null on account of a missing payload, so callers can test emptiness without a
     * separate null check on getActivities.
     */
    public List<TripAdvisorNearbyActivities.NearbyActivity> getNearbyActivities() {
        return (nearbyActivities == null)
                ? Collections.<TripAdvisorNearbyActivities.NearbyActivity>emptyList()
                : nearbyActivities.getNearbyActivities();
    }

    /**
     * Returns the list reference handed to the constructor; unlike getNearbyActivities there is no
     * empty-list fallback, so a null passed in comes back as null.
     */
    public List<Restaurant> getRestaurants() {
        return restaurants;
    }
}
