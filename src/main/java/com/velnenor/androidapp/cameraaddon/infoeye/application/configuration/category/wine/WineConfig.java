package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.wine;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

/**
 * Configuration for the wine category.
 * <p>
 * Used for parsing a part of the configuration file.
 */
@Immutable
public class WineConfig extends CategoryConfig {

    /**
     * Gson fills this from "tiles". When the key is absent, the getter returns null.
     */
    @SerializedName("tiles")
    private WineTileConfig wineTileConfig;

    /**
     * @return The wine tiles that are supported in this configuration.
     */
    public WineTileConfig getWineTileConfig() {
        return wineTileConfig;
    }

    /**
     * Configuration for each specified wine tile.
     * <p>
     * Used for parsing a part of the configuration file.
     */
    @Immutable
    public static class WineTileConfig {

        /**
         * Each tile string is null when its key is missing, and the getters add no default.
         */
        @SerializedName("wine_info")
        private String wineInfoConfig;

        /**
         * The key is plural "nearby_wineries" while the field and getter are singular, so the file
         * must use the plural key.
         */
        @SerializedName("nearby_wineries")
        private String nearbyWineryConfig;

        @SerializedName("text_search")
        private String textSearchConfig;

        @SerializedName("food_pairing")
        private String foodPairingConfig;

        @SerializedName("similar_products")
        private String similarProductsConfig;

        @SerializedName("shopping")
        private String shoppingConfig;

        @SerializedName("feedback")
        private String feedbackConfig;

        /**
         * @return The configuration for wine info tile.
         */
        public String getWineInfoConfig() {
            return wineInfoConfig;
        }

        /**
         * @return The configuration for nearby winery tile.
         */
        public String getNearbyWineryConfig() {
            return nearbyWineryConfig;
        }

        /**
         * @return The configuration for text search tile.
         */
        public String getTextSearchConfig() {
            return textSearchConfig;
        }

        /**
         * @return The configuration for food pairing tile.
         */
        public String getFoodPairingConfig() {
            return foodPairingConfig;
        }

        /**
         * @return The configuration for feedback tile.
         */
        public String getFeedbackConfig(){
            return feedbackConfig;
        }

        /**
         * @return The configuration for similar products tile.
         */
        public String getSimilarProductsConfig(){
            return similarProductsConfig;
        }

        /**
         * @return The configuration for shopping tile.
         */
        public String getShoppingConfig(){
            return shoppingConfig;
        }
    }
}
