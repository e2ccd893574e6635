/*
 * Turns a Nearby value into a NearbyTile, or into null when there are neither activities nor
 * restaurants. Otherwise it caps the activity and restaurant lists and uses those same capped
 * lists both for the map markers and for the two sub-tiles, so pins and listed entries come from
 * the same items. The sub-tiles are built by delegating to the activity and restaurant tile
 * providers, which receive the analytics, locale and timer this provider holds. The map markers
 * start with the user's location as the center marker, followed by activity pins and then
 * restaurant pins.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor;

import android.content.Context;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.Nearby;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivities;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivitiesTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivitiesTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.TripAdvisorNearbyActivities;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor.NearbyRestaurantsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor.TripAdvisorRestaurantsTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapMarkerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.PlaceMapPin;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.common.util.CollectionUtil;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * {@link TileProvider} for creating a {@link NearbyTile}.
 */
public class NearbyTileProvider implements TileProvider<Nearby> {

    /**
     * Caps passed to CollectionUtil.limit for activities and restaurants respectively.
     */
    private static final int MAX_ACTIVITIES = 3;

    private static final int MAX_RESTAURANTS = 6;

    private final Analytics analytics;

    private final Locale locale;

    private final ElapsedTimer elapsedTimer;

    public NearbyTileProvider(Analytics analytics, Locale locale, ElapsedTimer elapsedTimer) {
        this.analytics = analytics;
        this.locale = locale;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, Nearby nearby) {
        // Stays null when both lists are empty, so callers of get must handle a null view.
        NearbyTile tile = null;
        boolean noActivities = CollectionUtil.isEmpty(nearby.getNearbyActivities());
        boolean noRestaurants = CollectionUtil.isEmpty(nearby.getRestaurants());
        // One non-empty list is enough: with no activities and two restaurants a tile is still
        // built, and the activity sub-tile comes back null.
        if (!noActivities || !noRestaurants) {
            List<Restaurant> limitedRestaurants = CollectionUtil.limit(nearby.getRestaurants(), MAX_RESTAURANTS);
            List<TripAdvisorNearbyActivities.NearbyActivity> limitedActivities =
                    CollectionUtil.limit(nearby.getNearbyActivities(), MAX_ACTIVITIES);

            List<MarkerOptions> mapMarkers = getMapMarkers(nearby, limitedRestaurants, limitedActivities);
            NearbyActivitiesTile nearbyActivitiesTile = getNearbyActivitiesTile(context, nearby, limitedActivities);
            // The restaurant provider is called even when the restaurant list is empty, and its
            // View result is cast to NearbyRestaurantsTile, which throws ClassCastException if
            // another View type is returned.
            NearbyRestaurantsTile nearbyRestaurantsTile =
                    (NearbyRestaurantsTile) new TripAdvisorRestaurantsTileProvider(
                            analytics, locale, elapsedTimer).get(context, limitedRestaurants);

            tile = new NearbyTile(context, nearbyActivitiesTile, nearbyRestaurantsTile, mapMarkers);
        }
        return tile;
    }

    /**
     * Returns null when the capped activity list is empty. Otherwise it rebuilds a
     * NearbyActivities that copies location, geocode, units and web domain from the original
     * payload but carries only the capped activities, so the sub-tile lists exactly the pinned
     * items.
     */
    NearbyActivitiesTile getNearbyActivitiesTile(Context context, Nearby nearby,
                                                 List<TripAdvisorNearbyActivities.NearbyActivity> limitedActivities) {

        NearbyActivitiesTile nearbyActivitiesTile = null;
        boolean noActivities = CollectionUtil.isEmpty(limitedActivities);
        if (!noActivities) {
            // Not null here: a null payload makes Nearby.getNearbyActivities return an empty list,
            // so the earlier emptiness check has already returned.
            NearbyActivities activities = nearby.getActivities();
            NearbyActivities activityData =
                    new NearbyActivities(activities.getLocation(),
                            activities.getGeoCode(),
                            activities.getUnits(),
                            activities.getWebDomain(),
                            limitedActivities);
            nearbyActivitiesTile = (NearbyActivitiesTile)
                    new NearbyActivitiesTileProvider(analytics, elapsedTimer).get(context, activityData);
        }
        return nearbyActivitiesTile;
    }

    /**
     * Converts each activity and restaurant into a Place holding its name and coordinates, lets
     * MapMarkerFactory turn each group into markers, and joins them behind the center marker.
     */
    List<MarkerOptions> getMapMarkers(Nearby data, List<Restaurant> limitedRestaurants,
                                      List<TripAdvisorNearbyActivities.NearbyActivity> limitedActivities) {

        Collection<Place> activityPlaces = CollectionUtil.transform(limitedActivities,
                new CollectionUtil.Function<TripAdvisorNearbyActivities.NearbyActivity, Place>() {
            @Override
            public Place apply(TripAdvisorNearbyActivities.NearbyActivity nearbyActivity) {
                // A bare Location serves only as a holder for the latitude and longitude copied
                // from the item.
                Location location = new Location("");
                location.setLatitude(nearbyActivity.getLatitude());
                location.setLongitude(nearbyActivity.getLongitude());
                return new Place(nearbyActivity.getName(), location);
            }
        });

        List<Place> restaurantPlaces = CollectionUtil.transform(limitedRestaurants,
                new CollectionUtil.Function<Restaurant, Place>() {
            @Override
            public Place apply(Restaurant restaurant) {
                Location location = new Location("");
                location.setLatitude(restaurant.getLatitude());
                location.setLongitude(restaurant.getLongitude());
                return new Place(restaurant.getName(), location);
            }
        });
        // The adapter maps each index that MapMarkerFactory passes to a pin resource via
        // PlaceMapPin.fromIndex, using the activity icon set.
        List<MarkerOptions> limitedActivityMarkers = MapMarkerFactory.getMarkers(activityPlaces, new MapMarkerFactory.BitmapDescriptorAdapter() {
            @Override
            public BitmapDescriptor getBitmapDescriptor(int number) {
                return BitmapDescriptorFactory.fromResource(PlaceMapPin.fromIndex(number).getNearbyActivityPinId());
            }
        });
        // Same index lookup, but with the restaurant icon set, so restaurant pins are told apart
        // from activity pins by icon.
        List<MarkerOptions> limitedRestaurantMarkers = MapMarkerFactory.getMarkers(restaurantPlaces, new MapMarkerFactory.BitmapDescriptorAdapter() {
            @Override
            public BitmapDescriptor getBitmapDescriptor(int number) {
                return BitmapDescriptorFactory.fromResource(PlaceMapPin.fromIndex(number).getNearbyRestaurantPinId());
            }
        });

        List<MarkerOptions> mapMarkers = CollectionUtil.newList();
        // The center marker is always the first entry, built from the Nearby location.
        mapMarkers.add(MapMarkerFactory.getMapCenter(data.getLocation()));
        mapMarkers.addAll(limitedActivityMarkers);
        mapMarkers.addAll(limitedRestaurantMarkers);

        return mapMarkers;
    }
}
