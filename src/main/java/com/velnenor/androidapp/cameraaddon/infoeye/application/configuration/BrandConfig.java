/*
 * Gson mapping for the brand category's settings. It inherits the common category fields from
 * CategoryConfig and adds a nested "tiles" object whose string entries configure each brand tile:
 * brand info, shopping, similar products, text search and feedback. Configuration.getBrandConfig
 * hands this object out.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

public class BrandConfig extends CategoryConfig {

    /**
     * Null when the brand JSON has no "tiles" object, so callers must check it before reading tile
     * strings.
     */
    @SerializedName("tiles")
    private BrandTileConfig brandTileConfig;

    public BrandTileConfig getBrandTileConfig() {
        return brandTileConfig;
    }

    @Immutable
    public static class BrandTileConfig {

        @SerializedName("brand_info")
        private String brandInfoConfig;

        @SerializedName("shopping")
        private String shoppingConfig;

        @SerializedName("similar_products")
        private String similarProductsConfig;

        /**
         * Read from the text_search key and exposed as getTextSearchConfig, although the field
         * itself is named searchConfig.
         */
        @SerializedName("text_search")
        private String searchConfig;

        @SerializedName("feedback")
        private String feedbackConfig;

        public String getBrandInfoConfig() {
            return brandInfoConfig;
        }

        public String getShoppingConfig() {
            return shoppingConfig;
        }

        public String getSimilarProductsConfig() {
            return similarProductsConfig;
        }

        public String getTextSearchConfig() {
            return searchConfig;
        }

        public String getFeedbackConfig() {
            return feedbackConfig;
        }

    }

}
