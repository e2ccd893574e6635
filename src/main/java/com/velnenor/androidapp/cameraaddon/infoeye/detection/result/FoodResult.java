/*
 * Holds a recognized dish, with descriptive strings from JSON plus an optional nutrition block, on
 * top of the CorticaResult lists. NutritionInfo holds basic nutrients and groups of complex
 * nutrients. Each group has a total and its own Nutrients list. List getters replace null with an
 * empty list so callers can iterate without checks, and accept dispatches to the visitor's
 * FoodResult overload.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

import java.util.Collections;
import java.util.List;

public class FoodResult extends CorticaResult {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("category")
    private String category;

    @SerializedName("cuisine")
    private String cuisine;

    @SerializedName("source")
    private String source;

    /**
     * The JSON key "nutrient_info" maps here; null when the key is absent.
     */
    @SerializedName("nutrient_info")
    private NutritionInfo nutritionInfo;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getCuisine() {
        return cuisine;
    }

    public String getSource() {
        return source;
    }

    public NutritionInfo getNutritionInfo() {
        return nutritionInfo;
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }


    public static class NutritionInfo {
        @SerializedName("food_amount_per")
        String foodAmountPer;

        @SerializedName("food_name")
        String foodName;

        @SerializedName("complex_nutrients")
        List<ComplexNutrients> complexNutrientsList;

        @SerializedName("basic_nutrients")
        List<Nutrients> basicNutrients;


        public String getFoodAmountPer() {
            return foodAmountPer;
        }

        public String getFoodName() {
            return foodName;
        }

        public List<ComplexNutrients> getComplexNutrientsList() {
            // Collections.emptyList() is immutable, so adding to the returned list throws
            // UnsupportedOperationException when the JSON had no such key, while a parsed list
            // comes back as the live reference.
            return complexNutrientsList == null ? Collections.<ComplexNutrients>emptyList() : complexNutrientsList;
        }

        public List<Nutrients> getBasicNutrients() {
            return basicNutrients == null ? Collections.<Nutrients>emptyList() : basicNutrients;
        }

        /**
         * Checks the raw fields, not the getters, and is true only when all four keys were absent.
         * A JSON "basic_nutrients": [] yields a non-null empty list, so isEmpty returns false even
         * though there is nothing to show.
         */
        public boolean isEmpty() {
            return foodAmountPer == null && foodName == null && complexNutrientsList == null && basicNutrients == null;
        }
    }

    /**
     * One row of name, quantity and daily value, all kept as the strings sent.
     */
    public static class Nutrients {
        @SerializedName("name")
        String name;

        @SerializedName("quantity")
        String quantity;

        @SerializedName("daily_value")
        String dailyValue;

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getDailyValue() {
            return dailyValue;
        }
    }

    /**
     * A nutrient group. total is a single Nutrients row for the group and may be null, while
     * nutrientsList holds its members; getNutrientsList returns an empty list instead of null.
     */
    public static class ComplexNutrients {

        @SerializedName("total")
        Nutrients total;

        @SerializedName("name")
        String name;

        @SerializedName("nutrients")
        List<Nutrients> nutrientsList;

        public String getName() {
            return name;
        }

        public Nutrients getTotal() {
            return total;
        }

        public List<Nutrients> getNutrientsList() {
            return nutrientsList ==null ? Collections.<Nutrients>emptyList() : nutrientsList;
        }
    }
}
