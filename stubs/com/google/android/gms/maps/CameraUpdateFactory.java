// Stand-in for Google Play services maps (not served): builds camera updates. Zoom follows the
// Web Mercator scale, where the world is 256 * 2^zoom pixels wide.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private static final double WORLD_PIXELS = 256;
    private static final float MAX_ZOOM = 21;

    private CameraUpdateFactory() {
    }

    /**
     * Centres on the point and keeps the zoom.
     */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                return new CameraPosition(latLng, current.zoom);
            }
        };
    }

    /**
     * Keeps the target and sets the zoom.
     */
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                return new CameraPosition(current.target, zoom);
            }
        };
    }

    /**
     * Centres on the bounds and picks the largest zoom at which they fit inside the map less the
     * padding on each side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
                int width = mapWidth - 2 * padding;
                int height = mapHeight - 2 * padding;
                if (width <= 0 || height <= 0) {
                    throw new IllegalStateException("Map size too small for the padding");
                }
                double lonFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
                double latFraction = (mercatorY(bounds.northeast.latitude)
                        - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
                float zoom = Math.min(zoomToFit(width, lonFraction), zoomToFit(height, latFraction));
                LatLng center = new LatLng(
                        (bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                        (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
                return new CameraPosition(center, zoom);
            }
        };
    }

    private static float zoomToFit(int pixels, double worldFraction) {
        if (worldFraction <= 0) {
            return MAX_ZOOM;
        }
        double zoom = Math.log(pixels / (WORLD_PIXELS * worldFraction)) / Math.log(2);
        return (float) Math.max(0, Math.min(MAX_ZOOM, zoom));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }
}
