package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

/**
 * Configuration for the barcode category.
 * <p>
 * Used for parsing a part of the configuration file.
 */
@Immutable
public class BarcodeConfig extends CategoryConfig {

    /**
     * Gson fills this from the JSON key "tiles", not from the field name. Renaming the field is
     * harmless, but changing the key stops existing files from filling it.
     */
    @SerializedName("tiles")
    private BarcodeTileConfig barcodeTileConfig;

    /**
     * @return The barcode tiles that are supported in this configuration.
     */
    public BarcodeTileConfig getBarcodeTileConfig() {
        // Null when the "tiles" object is absent from the configuration, so callers must check
        // before reading any tile.
        return barcodeTileConfig;
    }

    /**
     * Configuration for each specified barcode tile.
     * <p>
     * Used for parsing a part of the configuration file.
     */
    @Immutable
    public static class BarcodeTileConfig {

        /**
         * Each tile value is kept as the raw string from the file. A tile whose key is missing
         * stays null.
         */
        @SerializedName("feedback")
        private String feedbackConfig;

        @SerializedName("image_search")
        private String imageSearchConfig;

        @SerializedName("product_info")
        private String productInfoConfig;

        @SerializedName("text_search")
        private String textSearchConfig;

        @SerializedName("shopping")
        private String shoppingConfig;

        /**
         * @return The configuration for tile barcode product info.
         */
        public String getProductInfoConfig() {
            return productInfoConfig;
        }

        /**
         * @return The configuration for tile barcode shopping.
         */
        public String getShoppingConfig() {
            return shoppingConfig;
        }

        /**
         * @return The configuration for tile barcode text search.
         */
        public String getTextSearchConfig() {
            return textSearchConfig;
        }

        /**
         * @return The configuration for tile barcode image search.
         */
        public String getImageSearchConfig() {
            return imageSearchConfig;
        }

        /**
         * @return The configuration for tile barcode feedback.
         */
        public String getFeedbackConfig() {
            return feedbackConfig;
        }
    }
}
