/*
 * One food entry read by Gson from "food_id" and "food_name"; a missing id reads as 0 and a
 * missing name as null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;

public class FoodPairing {

    @SerializedName("food_id")
    private int id;

    @SerializedName("food_name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
