/*
 * Builds a Nearby value by asking the activities agent and then the restaurants agent for their
 * data, in that order, and pairing both results with the stored location. Neither result is
 * checked, so nulls are passed on to Nearby.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.Nearby;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivities;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;

import java.util.List;

/**
 * {@link DataAgent} for assembling nearby components from TripAdvisor.
 */
public class TripAdvisorNearbyDataAgent implements DataAgent<Nearby> {
        private final Location location;
        private final DataAgent<NearbyActivities> activitiesDataAgent;
        private final DataAgent<List<Restaurant>> restaurantsDataAgent;

    public TripAdvisorNearbyDataAgent(
                Location location,
                DataAgent<NearbyActivities> activitiesDataAgent,
                DataAgent<List<Restaurant>> restaurantsDataAgent) {
            this.location = location;
            this.activitiesDataAgent = activitiesDataAgent;
            this.restaurantsDataAgent = restaurantsDataAgent;
        }

        @Override
        public Nearby getData() {
            NearbyActivities nearbyActivities = activitiesDataAgent.getData();
            List<Restaurant> restaurants = restaurantsDataAgent.getData();
            // A null location is replaced with a fresh empty Location, so getLocation on the
            // result is never null and the map's center marker always has a Location to work from.
            return new Nearby(
                    location != null ? location : new Location(""),
                    nearbyActivities,
                    restaurants);
        }
}
