/*
 * Holds one landmark match, either deserialized by Gson from snake_case JSON keys or assembled in
 * code through the nested Builder, and hands itself to a DetectionResultVisitor via accept.
 * Coordinates arrive as a nested GeoLocation and become an Android Location only when asked for.
 * The location id arrives as a string and is parsed to a long on demand. Photos arrive as a list
 * of Photo entries tagged by a resolution string, and getPhoto picks one by exact resolution
 * match.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

import java.util.List;

/**
 * Container class for landmark result.
 */
public class LandmarkResult extends CorticaResult {

    @SerializedName("name")
    private String name;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("geo_location")
    private GeoLocation geoLocation;

    @SerializedName("rating")
    private float rating;

    @SerializedName("ranking")
    private String ranking;

    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("webUrl")
    private String webUrl;

    @SerializedName("showReviewsUrl")
    private String showReviewsUrl;

    @SerializedName("num_reviews")
    private String numReviews;

    @SerializedName("description")
    private String description;

    @SerializedName("fee")
    private String fee;

    /**
     * The JSON key is the singular "photo" but it holds a list; when absent it stays null, which
     * both getPhoto methods treat as having no photos.
     */
    @SerializedName("photo")
    private List<Photo> photos;

    /**
     * Called only from Builder.build; fields never set on the builder stay null or 0, and the
     * photos list is stored by reference, not copied.
     */
    private LandmarkResult(Builder builder) {
        locationId = builder.locationId;
        geoLocation = builder.geoLocation;
        rating = builder.rating;
        ranking = builder.ranking;
        address = builder.address;
        phone = builder.phone;
        name = builder.name;
        webUrl = builder.webUrl;
        showReviewsUrl = builder.showReviewsUrl;
        numReviews = builder.numReviews;
        description = builder.description;
        fee = builder.fee;
        photos = builder.photos;
    }

    /**
     * Lets Gson create instances and fill the fields reflectively from the JSON keys.
     */
    public LandmarkResult() {
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        // Resolves at compile time to the visitor's LandmarkResult overload.
        visitor.visit(this);
    }

    public String getName() {
        return name;
    }

    public float getRating() {
        return rating;
    }

    public String getRanking() {
        return ranking;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getShowReviewsUrl() {
        return showReviewsUrl;
    }

    public String getNumReviews() {
        return numReviews;
    }

    public String getDescription() {
        return description;
    }

    public String getFee() {
        return fee;
    }

    public Location getLocation() {
        // Null when no geoLocation was supplied; otherwise a new Location is built on each call.
        Location result = null;
        if (geoLocation != null) {
            result = geoLocation.asLocation();
        }
        return result;
    }

    public long getLocationId() {
        // Falls back to 0 when locationId is null, non-numeric or out of long range, since
        // Long.parseLong throws NumberFormatException in all three cases; for example "12345"
        // gives 12345 and "12a" gives 0.
        long result = 0;
        try {
            result = Long.parseLong(locationId);
        } catch (NumberFormatException e) {
            // Ignore return default value
        }
        return result;
    }

    /**
     * Each with-method stores one value and returns the same builder so calls chain; build may be
     * called more than once, and each result shares the builder's photos list.
     */
    public static class Builder {
        private String locationId;
        private LandmarkResult.GeoLocation geoLocation;
        private float rating;
        private String ranking;
        private String address;
        private String phone;
        private String name;
        private String webUrl;
        private String showReviewsUrl;
        private String numReviews;
        private String description;
        private String fee;
        private List<LandmarkResult.Photo> photos;

        public LandmarkResult.Builder withLocationId(String locationId) {
            this.locationId = locationId;
            return this;
        }

        public LandmarkResult.Builder withGeoLocation(LandmarkResult.GeoLocation geoLocation) {
            this.geoLocation = geoLocation;
            return this;
        }

        public LandmarkResult.Builder withRating(float rating) {
            this.rating = rating;
            return this;
        }

        public LandmarkResult.Builder withRanking(String ranking) {
            this.ranking = ranking;
            return this;
        }

        public LandmarkResult.Builder withAddress(String address) {
            this.address = address;
            return this;
        }

        public LandmarkResult.Builder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public LandmarkResult.Builder withName(String name) {
            this.name = name;
            return this;
        }

        public LandmarkResult.Builder withWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public LandmarkResult.Builder withShowReviewsUrl(String showReviewsUrl) {
            this.showReviewsUrl = showReviewsUrl;
            return this;
        }

        public LandmarkResult.Builder withNumReviews(String numReviews) {
            this.numReviews = numReviews;
            return this;
        }

        public LandmarkResult.Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public LandmarkResult.Builder withFee(String fee) {
            this.fee = fee;
            return this;
        }

        public LandmarkResult.Builder withPhotos(List<Photo> photos) {
            this.photos = photos;
            return this;
        }

        public LandmarkResult build() {
            return new LandmarkResult(this);
        }
    }

    public static class GeoLocation {
        @SerializedName("latitude")
        private double latitude;

        @SerializedName("longitude")
        private double longitude;

        public GeoLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Location asLocation() {
            // Only latitude and longitude are set; every other Location value stays at its
            // default.
            Location location = new Location("");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            return location;
        }
    }

    /**
     * One image of a landmark, tagged with a resolution string such as "250x250" that getPhoto
     * matches exactly.
     */
    public static class Photo {
        /** Query for a small photo */
        public static final String RESOLUTION_SMALL = "250x250";

        @SerializedName("resolution")
        private String resolution;

        @SerializedName("image_url")
        private String imageUrl;

        public Photo(String imageUrl, String resolution) {
            this.resolution = resolution;
            this.imageUrl = imageUrl;
        }

        public String getResolution() {
            return resolution;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Looks up the 250x250 entry; null when there is no photo list or no entry with exactly that
     * resolution.
     */
    public Photo getPhoto() {
        return photos == null ? null : getPhoto(Photo.RESOLUTION_SMALL);
    }

    /**
     * Linear scan returning the first photo whose resolution equals the argument, so with
     * duplicates the earliest wins; an entry with a null resolution never matches, and the result
     * is null when photos is null or nothing matches.
     */
    public Photo getPhoto(String resolution) {
        if (photos != null) {
            for (Photo photo : photos) {
                if (resolution.equals(photo.getResolution())) {
                    return photo;
                }
            }
        }

        return null;
    }
}
