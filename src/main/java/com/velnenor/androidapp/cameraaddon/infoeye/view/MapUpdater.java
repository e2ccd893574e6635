/*
 * Applies a prepared camera move and a set of markers to a map once the view tree lays out, acting
 * as a one-time global-layout listener. On the layout callback it moves the camera, pulls the zoom
 * back to the restaurants default zoom if the move went past it, adds each marker and makes marker
 * taps open their info window. An IllegalStateException or NullPointerException from the map is
 * reported to the MapProblemListener. After any attempt the listener unregisters itself, but it
 * stays registered when the map is gone or hidden.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MapSizeCalculator;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.annotation.Nonnull;

class MapUpdater implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * A listener for what has gone wrong.
     */
    public static interface MapProblemListener {
        void onMapProblem();
    }

    /**
     * Held weakly, so this listener, which the view tree keeps registered, does not by itself keep
     * the MapView reachable.
     */
    private final WeakReference<MapView> mapViewReference;
    private final CameraUpdate cameraUpdate;
    private final List<MarkerOptions> markers;
    private final MapProblemListener listener;

    public MapUpdater(MapView mapView, CameraUpdate cameraUpdate,
            List<MarkerOptions> markers, MapProblemListener listener) {
        this.mapViewReference = new WeakReference<MapView>(mapView);
        this.cameraUpdate = cameraUpdate;
        this.markers = markers;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        MapView mapView = mapViewReference.get();
        // Returning here skips the finally block, so the listener stays registered and a later
        // layout pass retries.
        if (mapView == null || !mapView.isShown()) {
            // Nothing to do if the map isn't there anymore
            return;
        }
        try {
            // A null map shows up as a NullPointerException on the next call, which is caught and
            // routed to the listener.
            GoogleMap googleMap = mapView.getMap();
            googleMap.moveCamera(cameraUpdate);

            float maxZoomLevel = MapSizeCalculator.MapDefaultProperties.RESTAURANTS.getDefaultZoomLevel();
            // Zoom is capped after the first move. For example, a fit around two close markers
            // that lands above the default is followed by a second zoomTo move down to it.
            if (getGoogleMapZoomLevel(googleMap) > maxZoomLevel) {
                CameraUpdate newCameraUpdate = getNewCameraUpdateWithZoomLevel(maxZoomLevel);
                googleMap.moveCamera(newCameraUpdate);
            }

            for (MarkerOptions marker : markers) {
                googleMap.addMarker(marker);
            }

            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                @Override
                public boolean onMarkerClick(Marker marker) {
                    marker.showInfoWindow();
                    // Returning true consumes the tap, so the map's default marker handling does
                    // not run and only the info window opened here appears.
                    return true;
                }
            });
        } catch (IllegalStateException | NullPointerException exception) {
            listener.onMapProblem();
        } finally {
            // Runs after both success and a caught failure. The isAlive check matters because a
            // dead ViewTreeObserver throws IllegalStateException on removal.
            ViewTreeObserver viewTreeObserver = mapView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
    }

    /**
     * Package-private and non-final, so a subclass in this package can replace how the capped zoom
     * move is built.
     */
    CameraUpdate getNewCameraUpdateWithZoomLevel(float zoomLevel) {
        return CameraUpdateFactory.zoomTo(zoomLevel);
    }

    /**
     * Reads the zoom that results from the first camera move; the map must be non-null.
     */
    float getGoogleMapZoomLevel(@Nonnull GoogleMap googleMap) {
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        return cameraPosition.zoom;
    }
}
