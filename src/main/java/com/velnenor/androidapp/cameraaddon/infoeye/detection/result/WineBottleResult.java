/*
 * Holds one wine-bottle match whose package-private fields Gson fills from snake_case JSON keys,
 * and hands itself to the visitor's WineBottleResult overload. Besides plain getters, it builds a
 * two-word search query from whichever of name, winery and type are present. It also parses the
 * winery's "lat,long" string into an Android Location on demand.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import android.content.Context;
import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.StringUtil;

import java.util.List;

/**
 * Container class for wine bottle result.
 */
public class WineBottleResult extends CorticaResult {

    @SerializedName("wine_name")
    String wineName;

    @SerializedName("winery_name")
    String winery;

    @SerializedName("wine_type")
    String wineType;

    /**
     * Null when the JSON has no food_pairing key.
     */
    @SerializedName("food_pairing")
    List<FoodPairing> foodPairings;

    // This is in "lat,long" format.
    @SerializedName("winery_gps")
    String wineryGps;

    @SerializedName("short_description")
    String shortDescription;

    @SerializedName("wine_region_name")
    String wineRegion;

    @SerializedName("thumb")
    String thumbUri;

    @SerializedName("buy_page")
    String buyPage;

    @SerializedName("vintage_name")
    String vintage;

    @SerializedName("wine_grapes")
    String wineGrape;

    @SerializedName("rating")
    float rating;

    @SerializedName("rating_max")
    float ratingMax;

    private String foodPairingIndices;

    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }

    public String getSearchQuery(@ForApplication Context context) {
        // A name that differs from the winery gives name plus winery, so "Reserve" with "Hill
        // Estate" gives "Reserve Hill Estate". A name equal to the winery gives name plus type, no
        // name gives winery plus type, and no name and no winery gives the localized wine label
        // plus type.
        String wineName = getTitle();
        String winery = getWinery();
        String wineType = getWineType();
        if (StringUtil.isNotEmpty(wineName)) {
            if (StringUtil.areNotEqual(wineName, winery)) {
                return String.format("%s %s", wineName, winery);
            } else {
                return String.format("%s %s", wineName, wineType);
            }
        } else if (StringUtil.isNotEmpty(winery)) {
            return String.format("%s %s", winery, wineType);
        } else {
            return String.format("%s %s", context.getResources().getString(R.string.detectionTypeWine), wineType);
        }
    }

    public String getTitle() {
        return wineName;
    }

    public String getWinery() {
        return winery;
    }

    public String getWineType() {
        return wineType;
    }

    public List<FoodPairing> getFoodPairings() {
        return foodPairings;
    }

    public Location getLocation() {
        if (!StringUtil.isEmpty(wineryGps)) {
            try {
                // Splits on commas and uses the first two parts, so "45.5,-73.6" gives latitude
                // 45.5 and longitude -73.6 and any further parts are ignored; a missing comma or a
                // non-numeric part throws into the catch, which logs and falls through to return
                // null.
                String[] splitGpsLocation = wineryGps.split(",");
                double latitude = Double.parseDouble(splitGpsLocation[0]);
                double longitude = Double.parseDouble(splitGpsLocation[1]);

                Location location = new Location("");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                Logger.debug("Passing back valid location");
                return location;
            } catch (Exception e) {
                Logger.error("Problem parsing winery gps");
            }
        }
        Logger.debug("Returning null location");
        return null;
    }

    public String getDescription() {
        return shortDescription;
    }

    public String getRegion() {
        return wineRegion;
    }

    public String getVintage() {
        return vintage;
    }

    public float getRating() {
        return rating;
    }

    public float getRatingMax() {
        return ratingMax;
    }

    public String getBuyPage() {
        return buyPage;
    }

    public String getThumbnailUri() {
        return thumbUri;
    }

    public String getWineGrape() {
        return wineGrape;
    }
}
