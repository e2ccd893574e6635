package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Declaration order matters. Ordinals 0 to 5 match the place index and the legend view for that
 * place, so at most six places get a pin.
 */
public enum PlaceMapPin {
    PLACE_1(R.id.nearbyPlaceName1, R.drawable.icn_pin_activities_map_1, R.drawable.icn_pin_restaurant_map_1),
    PLACE_2(R.id.nearbyPlaceName2, R.drawable.icn_pin_activities_map_2, R.drawable.icn_pin_restaurant_map_2),
    PLACE_3(R.id.nearbyPlaceName3, R.drawable.icn_pin_activities_map_3, R.drawable.icn_pin_restaurant_map_3),
    PLACE_4(R.id.nearbyPlaceName4, R.drawable.icn_pin_activities_map_4, R.drawable.icn_pin_restaurant_map_4),
    PLACE_5(R.id.nearbyPlaceName5, R.drawable.icn_pin_activities_map_5, R.drawable.icn_pin_restaurant_map_5),
    PLACE_6(R.id.nearbyPlaceName6, R.drawable.icn_pin_activities_map_6, R.drawable.icn_pin_restaurant_map_6);


    private final int mViewId;
    /** Drawable ID of the pin for an activity place. */
    private final int mActivityPinDrawableId;
    /** Drawable ID of the pin for a restaurant place. */
    private final int mRestaurantPinDrawableId;

    /**
     * Constructs PlaceMapPin instance
     *
     * @param viewId View ID as defined in the UI
     * @param pinIdActivity Drawable ID of the activity pin
     * @param pinIdRestaurant Drawable ID of the restaurant pin
     */
    PlaceMapPin(int viewId, int pinIdActivity, int pinIdRestaurant) {
        mViewId = viewId;
        mActivityPinDrawableId = pinIdActivity;
        mRestaurantPinDrawableId = pinIdRestaurant;
    }

    /**
     * @return View ID as defined in the UI
     */
    public int getViewId() {
        return mViewId;
    }

    /**
     * Gets drawable ID for pin of an activity place
     * @return the activity pin drawable ID
     */
    public int getNearbyActivityPinId() {
        return mActivityPinDrawableId;
    }

    /**
     * Gets drawable ID for pin of a restaurant place
     * @return the restaurant pin drawable ID
     */
    public int getNearbyRestaurantPinId() {
        return mRestaurantPinDrawableId;
    }

    /**
     * Get PlaceMapPin from an index position.
     *
     * @param index The index position for which get corresponding PlaceMapPin.
     */
    public static PlaceMapPin fromIndex(int index) {
        // Walks the constants by ordinal. Valid indexes are 0 to 5, and any other value, including
        // a negative one, throws IllegalArgumentException rather than an array index error.
        for (PlaceMapPin place : PlaceMapPin.values()) {
            if (place.ordinal() == index) {
                return place;
            }
        }
        throw new IllegalArgumentException("Index (" + index + ") must be within the bounds 0 to " + PlaceMapPin.values().length);
    }
}
