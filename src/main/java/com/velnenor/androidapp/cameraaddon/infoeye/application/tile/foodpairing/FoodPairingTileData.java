/*
 * Gson model carrying one string under the JSON key foodPairingIndex; @Expose only matters to a
 * Gson built to exclude fields without it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodpairing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FoodPairingTileData {

    @SerializedName("foodPairingIndex")
    @Expose
    private String mFoodPairingIndex;

    public FoodPairingTileData(String foodPairingIndex) {
        mFoodPairingIndex = foodPairingIndex;
    }

    public String getFoodPairingIndex() {
        return mFoodPairingIndex;
    }
}
