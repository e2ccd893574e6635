/*
 * Looks up wine categories and their subcategories from a Gson-filled table, by category index.
 * Each getSubCategory* call walks the chosen category's subcategories and builds a fresh list of
 * one field. The three lists for one index are therefore parallel: position i of the types, grapes
 * and food pairings all describe the same subcategory.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wine category table read from JSON. Categories and subcategories keep their JSON array order.
 * Every index argument is a position in that order, and an index outside 0 to getCategorySize()
 * - 1 throws IndexOutOfBoundsException.
 */
public class DefaultFoodPairing {

    @SerializedName("wine_default_foodpairing_ver")
    private String mVersion;

    /**
     * Null if the JSON lacks this key, and then getCategorySize and every index method throw
     * NullPointerException.
     */
    @SerializedName("wine_default_foodpairing")
    private List<WineCategory> mWineCategories;

    public String getVersion() {
        return mVersion;
    }

    public int getCategorySize() {
        return mWineCategories.size();
    }

    public String getCategoryType(int index) {
        return mWineCategories.get(index).getType();
    }

    public int getSubCategorySize(int index) {
        return mWineCategories.get(index).getSize();
    }

    /**
     * Example: a category whose sub_categories are [{sub_type: A}, {sub_type: B}] gives [A, B]. A
     * missing sub_type adds null rather than skipping the entry, which keeps positions aligned
     * with the other two lists.
     */
    public List<String> getSubCategoryTypes(int index) {
        List<String> types = new ArrayList<String>();
        for (WineSubCategory wineSubCategory : mWineCategories.get(index).getWineSubCategories()) {
            types.add(wineSubCategory.getSubType());
        }
        return types;
    }

    public List<String> getSubCategoryGrapes(int index) {
        List<String> grapes = new ArrayList<String>();
        for (WineSubCategory wineSubCategory : mWineCategories.get(index).getWineSubCategories()) {
            grapes.add(wineSubCategory.getGrapes());
        }
        return grapes;
    }

    public List<String> getSubCategoryFoodPairing(int index) {
        List<String> foodpairing = new ArrayList<String>();
        for (WineSubCategory wineSubCategory : mWineCategories.get(index).getWineSubCategories()) {
            foodpairing.add(wineSubCategory.getFoodPairing());
        }
        return foodpairing;
    }

    /**
     * Private to this class. Its per-index accessors read one subcategory directly, while the
     * outer class reads the whole list through getWineSubCategories.
     */
    private static class WineCategory {

        @SerializedName("type")
        private String mType;

        @SerializedName("sub_categories")
        private List<WineSubCategory> mWineSubCategories;

        public List<WineSubCategory> getWineSubCategories() {
            return mWineSubCategories;
        }

        public String getType() {
            return mType;
        }

        public int getSize() {
            return mWineSubCategories.size();
        }

        public String getSubType(int index) {
            return mWineSubCategories.get(index).getSubType();
        }

        public String getGrapes(int index) {
            return mWineSubCategories.get(index).getGrapes();
        }

        public String getFoodPairing(int index) {
            return mWineSubCategories.get(index).getFoodPairing();
        }
    }

    /**
     * Package-visible, unlike WineCategory; holds the three strings of one sub_categories entry.
     */
    static class WineSubCategory {

        @SerializedName("sub_type")
        private String mSubType;

        @SerializedName("grapes")
        private String mGrapes;

        @SerializedName("food_pairing")
        private String mFoodPairing;

        public String getSubType() {
            return mSubType;
        }

        public String getGrapes() {
            return mGrapes;
        }

        public String getFoodPairing() {
            return mFoodPairing;
        }
    }
}
