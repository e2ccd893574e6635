/*
 * Gson mapping for the product category's settings. It extends CategoryConfig with a nested
 * "tiles" object that holds one string per product tile: product info, shopping, reviews, similar
 * products, text search and feedback. Configuration.getProductConfig returns it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

public class ProductConfig extends CategoryConfig {

    /**
     * Null when the product JSON has no tiles object.
     */
    @SerializedName("tiles")
    private ProductTileConfig productTileConfig;

    public ProductTileConfig getProductTileConfig() {
        return productTileConfig;
    }

    @Immutable
    public static class ProductTileConfig {

        @SerializedName("product_info")
        private String productInfoConfig;

        @SerializedName("shopping")
        private String shoppingConfig;

        /**
         * Product tiles include a reviews entry, which the brand and food tile sets do not have.
         */
        @SerializedName("reviews")
        private String reviewsConfig;

        @SerializedName("similar_products")
        private String similarProductsConfig;

        @SerializedName("text_search")
        private String textSearchConfig;

        @SerializedName("feedback")
        private String feedbackConfig;

        public String getProductInfoConfig() {
            return productInfoConfig;
        }

        /**
         * The getters are in a different order from the fields, but each one returns only its own
         * field.
         */
        public String getReviewsConfig() {
            return reviewsConfig;
        }

        public String getShoppingConfig() {
            return shoppingConfig;
        }

        public String getSimilarProductsConfig() {
            return similarProductsConfig;
        }

        public String getTextSearchConfig() {
            return textSearchConfig;
        }

        public String getFeedbackConfig() {
            return feedbackConfig;
        }

    }

}
