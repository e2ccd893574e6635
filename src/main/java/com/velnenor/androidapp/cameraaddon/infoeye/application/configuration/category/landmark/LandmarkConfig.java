package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.landmark;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

/**
 * Configuration for the landmark category.
 * <p>
 * Used for parsing a part of the configuration file.
 */
@Immutable
public class LandmarkConfig extends CategoryConfig {

    /**
     * Gson sets this from the "tiles" key and leaves it null if the key is absent.
     */
    @SerializedName("tiles")
    private LandmarkTileConfig landmarkTileConfig;

    /**
     * @return The landmark tiles that are supported in this configuration.
     */
    public LandmarkTileConfig getLandmarkTileConfig() {
        return landmarkTileConfig;
    }

    /**
     * Configuration for each specified landmark tile.
     * <p>
     * Used for parsing a part of the configuration file.
     */
    @Immutable
    public static class LandmarkTileConfig {

        /**
         * All tile strings stay null when their key is missing, and no getter supplies a default.
         */
        @SerializedName("landmark_info")
        private String landmarkInfoConfig;

        @SerializedName("nearby")
        private String nearbyConfig;

        /**
         * "weather" and "nearby" share key names with the cannot detect tiles. They are read into
         * this separate class, so each category's section is parsed independently.
         */
        @SerializedName("weather")
        private String weatherConfig;

        /**
         * The file key "app_recommendations" maps to recommendedAppsConfig. It is the key, not the
         * field name, that must match the configuration file.
         */
        @SerializedName("app_recommendations")
        private String recommendedAppsConfig;

        @SerializedName("text_search")
        private String textSearchConfig;

        @SerializedName("similar_products")
        private String similarProductsConfig;

        @SerializedName("shopping")
        private String shoppingConfig;

        @SerializedName("feedback")
        private String feedbackConfig;

        @SerializedName("nearby_restaurants")
        private String nearbyRestaurantsConfig;

        /**
         * @return The configuration for tile landmark info.
         */
        public String getLandmarkInfoConfig() {
            return landmarkInfoConfig;
        }

        /**
         * @return The configuration for tile nearby landmark.
         */
        public String getNearbyConfig() {
            return nearbyConfig;
        }

        /**
         * @return The configuration for weather tile.
         */
        public String getWeatherConfig() {
            return weatherConfig;
        }

        /**
         * @return The configuration for tile text search.
         */
        public String getTextSearchConfig() {
            return textSearchConfig;
        }

        /**
         * @return The configuration for feedback tile.
         */
        public String getFeedbackConfig() {
            return feedbackConfig;
        }

        /**
         * @return The configuration for tile similar products.
         */
        public String getSimilarProductsConfig() {
            return similarProductsConfig;
        }

        /**
         * @return The configuration for shopping tile.
         */
        public String getShoppingConfig() {
            return shoppingConfig;
        }

        /**
         * @return The configuration for landmark app recommendations tile.
         */
        public String getRecommendedAppsConfig() {
            return recommendedAppsConfig;
        }
    }
}
