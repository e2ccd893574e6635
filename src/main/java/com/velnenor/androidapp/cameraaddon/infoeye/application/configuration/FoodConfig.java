/*
 * Gson mapping for the food category's settings. It extends CategoryConfig with a nested "tiles"
 * object that holds one string per food tile: food info, nutrition, recipes, shopping, restaurants
 * nearby, similar products, text search and feedback. Configuration.getFoodConfig returns
 * instances of this class.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

public class FoodConfig extends CategoryConfig {

    /**
     * Null when the food JSON has no tiles object, so callers must check it before reading any
     * tile string.
     */
    @SerializedName("tiles")
    private FoodTileConfig foodTileConfig;

    public FoodTileConfig getFoodTileConfig() {
        return foodTileConfig;
    }

    /**
     * Has no setters; its values come only from Gson reflection while the JSON is parsed.
     */
    @Immutable
    public static class FoodTileConfig {

        @SerializedName("food_info")
        private String foodInfoConfig;

        @SerializedName("nutrition")
        private String nutritionConfig;

        @SerializedName("recipes")
        private String recipesConfig;

        @SerializedName("shopping")
        private String shoppingConfig;

        /**
         * Read from restaurants_nearby. Like every tile string here, it is null when its key is
         * absent.
         */
        @SerializedName("restaurants_nearby")
        private String restaurantsNearbyConfig;

        @SerializedName("similar_products")
        private String similarProductsConfig;

        @SerializedName("text_search")
        private String textSearchConfig;

        @SerializedName("feedback")
        private String feedbackConfig;

        public String getFoodInfoConfig() {
            return foodInfoConfig;
        }

        public String getNutritionConfig() {
            return nutritionConfig;
        }

        public String getRecipesConfig() {
            return recipesConfig;
        }

        public String getShoppingConfig() {
            return shoppingConfig;
        }

        public String getRestaurantsNearbyConfig() {
            return restaurantsNearbyConfig;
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
