package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.List;

/**
 * A workaround view that wraps the native MapView, forwards its lifecycle calls and hides
 * itself when the map cannot be created.
 */
public class HackyMapView extends FrameLayout implements MapUpdater.MapProblemListener {
    private MapView mapView;

    private MapUpdater mapUpdater;

    private boolean isDestroyed;

    /**
     * Creates a view that wraps the given map view.
     *
     * @param context the running application context.
     * @param mapView the map view to keep.
     */
    public HackyMapView(Context context, MapView mapView) {
        super(context);
        this.mapView = mapView;
        addView(mapView);
    }

    /**
     * Constructs a new MapView with a particular configuration.
     *
     * @param context the context that this view is run.
     * @return a view populated with a {@link GoogleMapOptions} instance.
     */
    public static MapView newMapView(Context context) {
        // A static, non-interactive map: every gesture and control is turned off, so only code
        // moves the camera.
        GoogleMapOptions options = new GoogleMapOptions()
                .mapType(GoogleMap.MAP_TYPE_NORMAL)
                .compassEnabled(false)
                .rotateGesturesEnabled(false)
                .scrollGesturesEnabled(false)
                .tiltGesturesEnabled(false)
                .zoomControlsEnabled(false)
                .zoomGesturesEnabled(false)
                .zOrderOnTop(true);
        MapView mapView = new MapView(context, options);
        mapView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        return mapView;
    }

    /**
     * A producer used for easier testing/mocking of the map updater creation.
     *
     * @param hackyMapView the hacky map view owning the updater
     * @param mapView the mapView we are managing
     * @param markers the markers that we need to add
     * @param cameraUpdate the camera update that should follow the markers
     * @return a new instance of a map updater
     */
    public MapUpdater newMapUpdater(HackyMapView hackyMapView, MapView mapView,
            List<MarkerOptions> markers, CameraUpdate cameraUpdate) {
        return new MapUpdater(mapView, cameraUpdate, markers, this);
    }

    /**
     * Starts from an empty Bundle, so no saved map state is restored here.
     */
    public void onCreate() {
        // The map view may fail during creation; hide the map in that case.
        try {
            mapView.onCreate(new Bundle());
        } catch (NullPointerException e) {
            onMapProblem();
        }
    }

    public void onResume() {
        // The map is always paused before being resumed, even when it is already running.
        mapView.onPause();
        mapView.onResume();
    }

    /**
     * isDestroyed makes sure onDestroy() runs at most once, whether onPause(true) or
     * onDetachedFromWindow() gets there first.
     */
    public void onPause(boolean finishing) {
        // Pausing the map view and destroying it if finishing
        if (!isDestroyed) {
            mapView.onPause();
            if (finishing) {
                // Remove the map updater while the view tree is still alive
                ViewTreeObserver treeObserver = mapView.getViewTreeObserver();
                // ViewTreeObserver throws IllegalStateException when a listener is removed from an
                // observer that is no longer alive.
                if (treeObserver.isAlive()) {
                    treeObserver.removeOnGlobalLayoutListener(mapUpdater);
                }
                mapView.onDestroy();
                isDestroyed = true;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed even when the map was already destroyed in onPause. Pause and
        // destroy happen only if onPause(true) has not run.
        super.onDetachedFromWindow();
        // Catch this case also if onPause was not called
        ViewTreeObserver treeObserver = mapView.getViewTreeObserver();
        if (treeObserver.isAlive()) {
            treeObserver.removeOnGlobalLayoutListener(mapUpdater);
        }
        if (!isDestroyed) {
            mapView.onPause();
            mapView.onDestroy();
            isDestroyed = true;
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    /**
     * Sets the list of MarkerOptions to present into the map.
     *
     * @param markerOptionsList the list of markers to present.
     * @param padding           the padding around the markers.
     */
    public void setMarkers(List<MarkerOptions> markerOptionsList, int padding) {
        // Each call creates and registers a new updater and replaces the field. Only the newest
        // one is removed on pause or detach.
        CameraUpdate cameraUpdate = getCameraUpdate(markerOptionsList, padding);
        addMapUpdater(markerOptionsList, cameraUpdate);
    }

    /**
     * Adds a map updater in order to be notified if the layout has been changed.
     *
     * @param markerOptionsList the list of marker options to use.
     * @param cameraUpdate      the new camera update to update after.
     */
    void addMapUpdater(List<MarkerOptions> markerOptionsList, CameraUpdate cameraUpdate) {
        mapUpdater = newMapUpdater(this, mapView, markerOptionsList, cameraUpdate);
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(mapUpdater);
    }

    /**
     * Sets the camera update logic to use in the map using the list of marker options provided and
     * the padding around them, if there are more than one marker option in the list.
     *
     * @param markerOptionsList the markers of the map.
     * @param padding           the padding around the markers.
     * @return the new CameraUpdate to use in the map.
     */
    CameraUpdate getCameraUpdate(List<MarkerOptions> markerOptionsList, int padding) {
        // The list needs at least one marker. LatLngBounds.Builder.build() throws
        // IllegalStateException when no point was included, and that call is outside the try
        // blocks.
        LatLngBounds.Builder latLonBoundsBuilder = LatLngBounds.builder();
        for (MarkerOptions markerOptions : markerOptionsList) {
            latLonBoundsBuilder.include(markerOptions.getPosition());
        }
        LatLngBounds latLngBounds = latLonBoundsBuilder.build();

        // If there is only one matching annotation, pick new-latlng for zooming.
        CameraUpdate cameraUpdate = null;
        // One marker only centers the map and keeps the current zoom. A bounds update from a
        // single point would zoom in fully. Two or more markers fit their bounds plus the padding,
        // in pixels.
        if (markerOptionsList.size() == 1) {
            try {
                cameraUpdate = CameraUpdateFactory.newLatLng(markerOptionsList.get(0).getPosition());
            } catch (Exception e) {
                Logger.debug("Error while setting lat lng bounds");
            }
        } else {
            try {
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, padding);
            } catch (Exception e) {
                Logger.debug("Error while setting lat lng bounds");
            }
        }
        // Null when the factory threw. The failure is only logged at debug level.
        return cameraUpdate;
    }

    /**
     * Hides the whole wrapper, not just the inner map view.
     */
    @Override
    public void onMapProblem() {
        setVisibility(GONE);
    }
}
