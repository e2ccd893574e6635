/*
 * Tile view that lays out a map followed by optional activity and restaurant sub-tiles inside its
 * injected container. The sub-tiles and marker list arrive through the constructor, but nothing is
 * added to the container until the view is attached. On attach a new map view is built, its
 * markers are set and it is resumed. On detach the container is emptied, so every attach rebuilds
 * the content from scratch.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivitiesTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor.NearbyRestaurantsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Dimensions;
import com.velnenor.androidapp.cameraaddon.infoeye.view.HackyMapView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

import java.util.List;

/**
 * Tile displaying nearby locations using TripAdvisor as the source.
 */
public class NearbyTile extends TileView {

    /**
     * Height of the map in density-independent pixels, converted to pixels on attach.
     */
    private static final int MAP_HEIGHT_DIP = 300;

    private static final int PADDING_DP = 80;

    /**
     * Upper bound applied after conversion, in raw pixels: if the 80 dp padding converts to 320
     * pixels, Math.min keeps 290, while a conversion of 240 passes through unchanged.
     */
    private static final int MAX_PADDING_PIXELS = 290;

    @InjectView(R.id.container)
    LinearLayout container;

    /**
     * Either sub-tile may be null; onAttachedToWindow adds only the ones present.
     */
    NearbyActivitiesTile nearbyActivitiesTile;
    NearbyRestaurantsTile nearbyRestaurantsTile;
    List<MarkerOptions> mapMarkers;

    public NearbyTile(Context context, NearbyActivitiesTile nearbyActivitiesTile,
                      NearbyRestaurantsTile nearbyRestaurantsTile, List<MarkerOptions> mapMarkers) {
        super(context, R.layout.nearby_tile);
        this.nearbyActivitiesTile = nearbyActivitiesTile;
        this.nearbyRestaurantsTile = nearbyRestaurantsTile;
        this.mapMarkers = mapMarkers;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int mapHeightPixels = Dimensions.dipsToPixels(getContext(), MAP_HEIGHT_DIP);
        int paddingPixels = Dimensions.dipsToPixels(getContext(), PADDING_DP);
        paddingPixels = Math.min(paddingPixels, MAX_PADDING_PIXELS);

        HackyMapView mapView = newMapView(mapHeightPixels);
        container.addView(mapView);
        // The map view is created before markers are set and resumed only afterwards, keeping its
        // lifecycle calls in that order around the marker setup.
        mapView.onCreate();
        mapView.setMarkers(mapMarkers, paddingPixels);
        mapView.onResume();

        // Children go into the container in a fixed order: the map first, then activities, then
        // restaurants.
        if (nearbyActivitiesTile != null) {
            container.addView(nearbyActivitiesTile);
        }
        if (nearbyRestaurantsTile != null) {
            container.addView(nearbyRestaurantsTile);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the map and both sub-tiles. Without this a second attach would add a second map,
        // and re-adding sub-tiles that still have this container as their parent would throw
        // IllegalStateException.
        container.removeAllViews();
    }

    /**
     * Wraps a freshly created MapView in a HackyMapView that spans the full width at the given
     * pixel height.
     */
    HackyMapView newMapView(int mapHeightPixels) {
        MapView mapView = HackyMapView.newMapView(getContext());
        HackyMapView hackyMapView = new HackyMapView(getContext(), mapView);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mapHeightPixels);
        hackyMapView.setLayoutParams(layoutParams);
        return hackyMapView;
    }

    /**
     * Double dispatch: the visitor receives this tile as its concrete NearbyTile type.
     */
    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }
}
