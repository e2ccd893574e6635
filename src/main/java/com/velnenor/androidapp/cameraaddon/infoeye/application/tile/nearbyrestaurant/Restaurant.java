/*
 * Gson model of one restaurant entry from the TripAdvisor map response. The data agent reads it to
 * filter, sort and fetch photos, and the row view reads it for display. Most numeric values arrive
 * as strings; rating and the coordinates are the exceptions. Ranking and thumbnail are the only
 * fields replaced after parsing.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant;

import com.google.gson.annotations.SerializedName;

public class Restaurant {

    /**
     * Holds a position and its scale as JSON strings. The constructor formats floats back to
     * strings (20f becomes "20.0") so normalized rankings use the same storage. The getters parse
     * the strings again on every call.
     */
    public static class Ranking {

        /**
         * Absolute value of the ranking.
         */
        @SerializedName("ranking")
        private String value;

        /**
         * The ranking value range of these results.
         */
        @SerializedName("ranking_out_of")
        private String outOf;

        public Ranking(float value, float outOf) {
            this.value = String.valueOf(value);
            this.outOf = String.valueOf(outOf);
        }

        /**
         * A value that is not a number throws NumberFormatException here, not during JSON parsing.
         */
        public float getValue() {
            return Float.parseFloat(value);
        }

        public float getOutOf() {
            return Float.parseFloat(outOf);
        }
    }

    @SerializedName("thumbnail")
    private String thumbnailUrl;

    @SerializedName("name")
    private String name;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("distance")
    private String distance;

    @SerializedName("rating")
    private float rating;

    /**
     * This JSON "ranking" key is the restaurant-level value, distinct from the numeric "ranking"
     * inside the ranking_data object.
     */
    @SerializedName("ranking")
    private String rankingDescription;

    @SerializedName("ranking_data")
    private Ranking ranking;

    @SerializedName("price")
    private String price;

    @SerializedName("cuisine")
    private String cuisine;

    @SerializedName("web_url")
    private String webUrl;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * The data agent overwrites this with the first photo's medium URL when that request succeeds;
     * otherwise the JSON thumbnail stays.
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getDistance() {
        return distance;
    }

    public float getRating() {
        return rating;
    }

    public String getRankingDescription() {
        return rankingDescription;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public void setRanking(Ranking ranking) {
        this.ranking = ranking;
    }

    public String getPrice() {
        return price;
    }

    public String getCuisine() {
        return cuisine;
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
}
