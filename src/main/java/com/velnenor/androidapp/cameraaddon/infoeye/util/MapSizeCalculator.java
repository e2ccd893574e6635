/*
 * Computes a map image size from the screen size, and a zoom level from the distance between a
 * fixed center and the farthest of a list of places. getMapSizeForRequest sets the shared
 * mFinalBitmapSize; the zoom formula reads it, and the public calculateZoomLevel computes it on
 * demand if it is unset. The farthest place is found by haversine distance. The zoom then comes
 * from the spherical-law-of-cosines distance and the bitmap area. A null location, or a farthest
 * point equal to the center, falls back to the enum's default zoom.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.graphics.Point;
import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;

import java.util.List;

public class MapSizeCalculator {

    private static final double EARTH_RADIUS_KM = 6371;
    /**
     * Degrees per radian; coordinates are divided by it to get radians for the zoom formula.
     */
    private static final double DEG_TO_RAD_DIVISOR = 57.2958;
    private static final double START_ZOOM_LEVEL = 5;

    private Point mScreenSize;
    private Location mMapCenter;
    /**
     * Set by getMapSizeForRequest and read by the private calculateZoomLevel, so the size must be
     * computed before that method runs.
     */
    private Point mFinalBitmapSize;

    private MapDefaultProperties mDefaultProperties;

    public MapSizeCalculator(Point screenSize, Location mapCenter, MapDefaultProperties properties) {
        mScreenSize = screenSize;
        mMapCenter = mapCenter;
        mDefaultProperties = properties;
    }

    public Point getMapSizeForRequest() {
        mFinalBitmapSize = new Point();
        // Width is three quarters of the screen height and height one third of the screen width: a
        // 1080x1920 screen gives 1440x360, which validateSize then clamps.
        mFinalBitmapSize.x = (int) (((double)3 / 2) * (double) mScreenSize.y / 2);
        mFinalBitmapSize.y = (int) (((double)2 / 3)  * (double) mScreenSize.x / 2);
        validateSize(mFinalBitmapSize);

        return mFinalBitmapSize;
    }

    private void validateSize(Point mapSize) {
        // If either side is over its limit, both sides are replaced with 800x550, so the computed
        // proportions are not kept.
        if ((mapSize.x > 800) || (mapSize.y > 550)) {
            mapSize.x = 800;
            mapSize.y = 550;
        }
    }

    public int calculateZoomLevel (List<Place> places) {
        Location farthestLocation = getFarthestLocation(mMapCenter, places);

        if (mFinalBitmapSize == null) {
            getMapSizeForRequest();
        }

        return calculateZoomLevel(mMapCenter, farthestLocation);
    }

    private int calculateZoomLevel(Location centerLocation, Location farthestLocation) {
        double distance = 0;

        // Great-circle distance in km by the spherical law of cosines; it stays 0 when either
        // location is null.
        if ((farthestLocation != null) && (centerLocation != null)) {
            double radLat1 = centerLocation.getLatitude() / DEG_TO_RAD_DIVISOR;
            double radLong1 = centerLocation.getLongitude() / DEG_TO_RAD_DIVISOR;
            double radLat2 = farthestLocation.getLatitude() / DEG_TO_RAD_DIVISOR;
            double radLong2 = farthestLocation.getLongitude() / DEG_TO_RAD_DIVISOR;
            distance = EARTH_RADIUS_KM * Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1)
                    * Math.cos(radLat2) * Math.cos(radLong2 - radLong1));
        }

        // zoom = floor(5 - log2(1.6446 * distance / sqrt(2 * width * height))). For 800x550 and 10
        // km: sqrt(880000) is about 938, the ratio is about 0.01753, log2 of that is about -5.83,
        // and floor(10.83) gives 10. A distance of 0 makes the log negative infinity and the zoom
        // infinite.
        double zoom = Math.floor(START_ZOOM_LEVEL - Math.log(1.6446 * distance / Math.sqrt(2 * (mFinalBitmapSize.x * mFinalBitmapSize.y)))
                / Math.log(2));

        // With a null location the distance stayed 0, so the infinite zoom is replaced by the
        // default level.
        if ((farthestLocation == null) || (centerLocation == null)) {
            // in case of error, the map will show poi in the middle of the screen
            zoom = mDefaultProperties.getDefaultZoomLevel();
        }
        // When no place is farther than the center, getFarthestLocation returns the center itself,
        // so the coordinates match and the default level replaces the infinite zoom.
        if ((farthestLocation != null) && (centerLocation != null) && (centerLocation.getLatitude() == farthestLocation.getLatitude())
                && (centerLocation.getLongitude() == farthestLocation.getLongitude())) {
            // in case of single place on the map in the middle of screen
            zoom = mDefaultProperties.getDefaultZoomLevel();
        }
        // The float default level is truncated toward zero by this cast.
        return (int) zoom;
    }

    /**
     * Starts from the origin so that a null or empty list, or places that are all at distance 0,
     * yield the origin itself; the strict comparison keeps the first of several equally far
     * places.
     */
    private Location getFarthestLocation(Location fromLocation, List<Place> places) {
        double maxDistance = 0;
        Location maxLocation = fromLocation;

        if (places != null) {
            for (Place place : places) {
                Location toLocation = place.getLocation();
                double distance = getDistanceBetweenLocations(fromLocation, toLocation);
                if (distance > maxDistance) {
                    maxDistance = distance;
                    maxLocation = toLocation;
                }
            }
        }
        return maxLocation;
    }

    /**
     * Haversine distance in km; if either location is null, a stays 0 and the result is 0, which
     * the caller never counts as farther.
     */
    private double getDistanceBetweenLocations(Location fromLocation, Location toLocation) {

        double latDistance = 0;
        double lngDistance = 0;

        if ((fromLocation != null) && (toLocation != null)) {
            latDistance = Math.toRadians(toLocation.getLatitude() - fromLocation.getLatitude());
            lngDistance = Math.toRadians(toLocation.getLongitude() - fromLocation.getLongitude());
        }

        double sinLat = Math.sin(latDistance / 2);
        double sinLng = Math.sin(lngDistance / 2);

        double a = 0;
        if ((fromLocation != null) && (toLocation != null)) {
            a = (Math.pow(sinLat, 2))
                    + Math.pow(sinLng, 2)
                    * Math.cos(Math.toRadians(fromLocation.getLatitude()))
                    * Math.cos(Math.toRadians(toLocation.getLatitude()));
        }
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return EARTH_RADIUS_KM * c;
    }

    /**
     * Per-category zoom level used when no usable distance to a place can be measured.
     */
    public enum MapDefaultProperties {
        WINERIES(11.0f),
        RESTAURANTS(17.0f);

        private float mDefaultZoomLevel;

        private MapDefaultProperties(float zoomlevel) {
            mDefaultZoomLevel = zoomlevel;
        }

        public float getDefaultZoomLevel() {
            return mDefaultZoomLevel;
        }
    }
}
