/*
 * Gson model of the attractions reply: the "items" array maps to a list of NearbyActivity records,
 * each holding the fields of one JSON attraction. NearbyActivity has a no-argument constructor for
 * deserialization and a Builder for building records in code. It has no setters, so after
 * construction its values are only read through getters.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.common.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.concurrent.Immutable;

@Immutable
public class TripAdvisorNearbyActivities implements Serializable {

    private static final long serialVersionUID = 643827910567349568L;

    /**
     * Filled from the "items" key, and stays null when the reply has no such key.
     */
    @Expose
    @SerializedName("items")
    private List<NearbyActivity> mNearbyActivities;

    /**
     * A non-empty list is returned as a new ArrayList, so callers such as
     * NearbyActivitiesDataAgent can filter or change it without touching this object. Null or
     * empty gives the shared immutable empty list, which rejects changes.
     */
    public List<NearbyActivity> getNearbyActivities() {
        return CollectionUtil.isNotEmpty(mNearbyActivities) ? new ArrayList<NearbyActivity>(mNearbyActivities)
                                                            : Collections.<NearbyActivity>emptyList();
    }

    @Immutable
    public static class NearbyActivity implements Serializable {

        private static final long serialVersionUID = 643827910567349568L;

        @Expose
        @SerializedName("name")
        private String name;

        /**
         * This is a primitive, so an attraction without this key reads as 0.
         */
        @Expose
        @SerializedName("locationId")
        private long locationId;

        /**
         * Kept as text; NearbyActivityDescription parses it as a float when it shows the row.
         */
        @Expose
        @SerializedName("distance")
        private String distance;

        /**
         * Defaults to 0.0f when missing, which makes NearbyActivitiesDataAgent drop the entry and
         * makes the row hide its rating.
         */
        @Expose
        @SerializedName("rating")
        private float rating;

        @Expose
        @SerializedName("showReviewsURL")
        private String showReviewsUrl;

        @Expose
        @SerializedName("attractionTypes")
        private String attractionTypes;

        @Expose
        @SerializedName("thumbnail")
        private String thumbnailUrl;

        /**
         * NearbyActivitiesDataAgent cuts the web domain (the text before "Attraction") and the geo
         * code (the text after "Review-g") out of this URL.
         */
        @Expose
        @SerializedName("webUrl")
        private String webUrl;

        @Expose
        @SerializedName("latitude")
        private double latitude;

        @Expose
        @SerializedName("longitude")
        private double longitude;

        /**
         * With this constructor, fields that have no key in the JSON keep Java defaults: null for
         * strings and zero for numbers.
         */
        public NearbyActivity() {}

        /**
         * Copies each builder value once, so later changes to the builder do not affect the built
         * record.
         */
        public NearbyActivity(Builder builder) {
            name = builder.name;
            locationId = builder.locationId;
            distance = builder.distance;
            rating = builder.rating;
            showReviewsUrl = builder.showReviewsUrl;
            attractionTypes = builder.attractionTypes;
            thumbnailUrl = builder.thumbnailUrl;
            webUrl = builder.webUrl;
            latitude = builder.latitude;
            longitude = builder.longitude;
        }

        public String getName() {
            return name;
        }

        public long getLocationId() {
            return locationId;
        }

        public String getDistance() {
            return distance;
        }

        public float getRating() {
            return rating;
        }

        public String getShowReviewsURL() {
            return showReviewsUrl;
        }

        public String getAttractionTypes() {
            return attractionTypes;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Each setter stores its value and returns the same builder for chaining. build may be
         * called more than once and gives a new record each time. Unset fields keep null or zero.
         */
        public static class Builder {

            private String name;

            private long locationId;

            private String distance;

            private float rating;

            private String showReviewsUrl;

            private String attractionTypes;

            private String thumbnailUrl;

            private String webUrl;

            private double latitude;

            private double longitude;

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder locationId(long locationId) {
                this.locationId = locationId;
                return this;
            }

            public Builder distance(String distance) {
                this.distance = distance;
                return this;
            }

            public Builder rating(float rating) {
                this.rating = rating;
                return this;
            }

            public Builder showReviewsUrl(String showReviewsUrl) {
                this.showReviewsUrl = showReviewsUrl;
                return this;
            }

            public Builder attractionTypes(String attractionTypes) {
                this.attractionTypes = attractionTypes;
                return this;
            }

            public Builder thumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
                return this;
            }

            public Builder webUrl(String webUrl) {
                this.webUrl = webUrl;
                return this;
            }

            public Builder latitude(double latitude) {
                this.latitude = latitude;
                return this;
            }

            public Builder longitude(double longitude) {
                this.longitude = longitude;
                return this;
            }

            public NearbyActivity build() {
                return new NearbyActivity(this);
            }
        }
    }
}
