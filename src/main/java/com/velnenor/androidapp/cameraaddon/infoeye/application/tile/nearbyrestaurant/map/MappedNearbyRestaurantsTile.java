/*
 * Builds a tile inside the nearby_tile layout's container that stacks a map, with pins for up to
 * five restaurants, above a list tile of the same restaurants. The constructor does all the work.
 * It sizes the map from dip values and creates it. It gives the map markers made by turning each
 * Restaurant into a Place and letting MapMarkerFactory attach a pin icon chosen by index. Then it
 * appends the list tile. Visitors reach this concrete type through accept.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map;

import android.content.Context;
import android.location.Location;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor.NearbyRestaurantsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapMarkerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.PlaceMapPin;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Dimensions;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.view.HackyMapView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;
import java.util.Locale;

public class MappedNearbyRestaurantsTile extends TileView {
    private static final int MAX_PADDING_PIXELS = 290;
    private static final int PADDING_DP = 80;
    private static final int MAP_HEIGHT_DIP = 300;

    public MappedNearbyRestaurantsTile(Context context, Analytics analytics, Locale locale,
            List<Restaurant> restaurants) {
        super(context, R.layout.nearby_tile);
        ViewGroup container = (ViewGroup) findViewById(R.id.container);
        // The map and the list both use this one list of at most five entries, so they show the
        // same restaurants.
        List<Restaurant> limited = CollectionUtil.limit(restaurants, 5);

        int mapHeight = Dimensions.dipsToPixels(getContext(), MAP_HEIGHT_DIP);
        // The padding is 80dp in pixels, capped at 290 px: if the conversion gives 320 px, 290 is
        // used, while 240 px is kept as is.
        int padding = Math.min(Dimensions.dipsToPixels(getContext(), PADDING_DP), MAX_PADDING_PIXELS);
        HackyMapView mapView = newMapView(mapHeight);

        container.addView(mapView);
        // The view is added to the container first, then the calls run in the order onCreate,
        // setMarkers and onResume.
        mapView.onCreate();
        mapView.setMarkers(getMapMarkers(limited), padding);
        mapView.onResume();

        // The list tile gets its own ElapsedTimer built from a new Clock and 500L rather than a
        // shared timer.
        container.addView(new NearbyRestaurantsTile(context, analytics, locale, limited, new ElapsedTimer(new Clock(),
                500L)));
    }

    HackyMapView newMapView(int mapHeight) {
        HackyMapView hackyMapView = new HackyMapView(getContext(), HackyMapView.newMapView(getContext()));
        hackyMapView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mapHeight));
        return hackyMapView;
    }

    /**
     * Each restaurant's latitude and longitude go into an android Location with an empty provider
     * name, which is wrapped with the name in a Place. Each marker's icon comes from
     * PlaceMapPin.fromIndex at that place's position in the list.
     */
    List<MarkerOptions> getMapMarkers(List<Restaurant> places) {
        List<Place> restaurants = CollectionUtil.transform(places, new CollectionUtil.Function<Restaurant, Place>() {
            @Override
            public Place apply(Restaurant restaurant) {
                Location location = new Location("");
                location.setLatitude(restaurant.getLatitude());
                location.setLongitude(restaurant.getLongitude());
                return new Place(restaurant.getName(), location);
            }
        });
        return MapMarkerFactory.getMarkers(restaurants, new MapMarkerFactory.BitmapDescriptorAdapter() {
            @Override
            public BitmapDescriptor getBitmapDescriptor(int index) {
                return BitmapDescriptorFactory.fromResource(PlaceMapPin.fromIndex(index).getNearbyRestaurantPinId());
            }
        });
    }

    /**
     * Double dispatch: the visitor's overload for MappedNearbyRestaurantsTile is the one called.
     */
    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }

}
