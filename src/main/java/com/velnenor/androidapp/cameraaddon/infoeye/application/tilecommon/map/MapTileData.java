package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.common.util.CollectionUtil;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * Data needed for Map tile
 */
@Immutable
public class MapTileData {

    private final Bitmap mBitmap;
    @Expose @SerializedName("places")
    private final List<Place> mPlaces;
    @Expose @SerializedName("location")
    private final Location mLocation;
    @Expose @SerializedName("title")
    private final String mTitle;
    @Expose @SerializedName("queryString")
    private final String mQueryString;
    @Expose @SerializedName("zoomLevel")
    private final int mZoomLevel;
    @Expose @SerializedName("radius")
    private final int mRadius;

    /**
     * Constructs instance of MapTileData
     *
     * @param builder Use MapTileData.Builder
     */
    public MapTileData(final Builder builder) {
        mBitmap = builder.mBitmap;
        mPlaces = CollectionUtil.copy(builder.mPlaces);
        // The builder's location must not be null, because the Location copy constructor reads
        // every field from it.
        mLocation = new Location(builder.mLocation);
        mTitle = builder.mTitle;
        mQueryString = builder.mQueryString;
        // Zoom level and radius stay 0 when their builder setters are never called.
        mZoomLevel = builder.mZoomLevel;
        mRadius = builder.mRadius;
    }

    /**
     * @return Bitmap for Map tile
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * @return Return list of places
     */
    public List<Place> getPlaces() {
        return mPlaces;
    }

    /**
     * @return Return location value
     */
    public Location getLocation() {
        return mLocation;
    }

    /**
     * @return Return title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @return Return search query string
     */
    public String getQueryString() {
        return mQueryString;
    }

    /**
     * @return Return zoom level of map
     */
    public int getZoomLevel() {
        return mZoomLevel;
    }

    /**
     * @return Return radius of coverage
     */
    public int getRadius() {
        return mRadius;
    }

    /**
     * Builder for constructing MapTileData instances.
     */
    public static class Builder {

        private List<Place> mPlaces;
        private Bitmap mBitmap;
        private Location mLocation;
        private String mTitle;
        private String mQueryString;
        private int mZoomLevel;
        private int mRadius;

        /**
         * Default constructor
         *
         * @param location Current location to be added
         */
        public Builder(final Location location) {
            // A later call to location() replaces this value, and build() uses whichever was set
            // last.
            mLocation = location;
        }

        /**
         * Add Bitmap of Map
         *
         * @return Return a MapTileData builder
         */
        public Builder bitmap(final Bitmap bitmap) {
            mBitmap = bitmap;
            return this;
        }

        /**
         * Add list of places
         *
         * @return Return a MapTileData builder
         */
        public Builder places(final List<Place> places) {
            mPlaces = places;
            return this;
        }

        /**
         * Add location
         *
         * @return Return a MapTileData builder
         */
        public Builder location(final Location location) {
            mLocation = location;
            return this;
        }

        /**
         * Add tile title
         *
         * @return Return a MapTileData builder
         */
        public Builder title(final String title) { mTitle = title; return this; }

        /**
         * Add query string
         *
         * @return Return a MapTileData builder
         */
        public Builder queryString(final String queryString) { mQueryString = queryString; return this; }

        /**
         * Add zoom level
         *
         * @return Return a MapTileData builder
         */
        public Builder zoomLevel(final int zoomLevel) { mZoomLevel = zoomLevel; return this; }

        /**
         * Add radius
         *
         * @return Return a MapTileData builder
         */
        public Builder radius(final int radius) { mRadius = radius; return this; }

        /**
         * Create a MapTileData instance with the values in the current builder.
         */
        public MapTileData build() {
            // Build may be called more than once. Each call makes a new instance from the
            // builder's values at that moment.
            return new MapTileData(this);
        }
    }
}
