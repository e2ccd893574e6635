/*
 * Supplies fixed analytics values for TripAdvisor interactions: each constant stores a category,
 * action and label triple at construction, and the three getters hand those strings back
 * unchanged. Nothing is computed or altered after the enum loads.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to TripAdvisor
 */
public enum TripAdvisorEvent implements AnalyticsEvent {
    /**
     * Every constant uses the category "tripadvisor" and the action names the result group
     * (landmark, restaurant or activity), so only the label tells two constants in the same group
     * apart.
     */
    LANDMARK_REVIEWS("tripadvisor", "landmark", "ta_landmark_reviews"),
    LANDMARK_RANKED("tripadvisor", "landmark", "ta_landmark_ranked"),
    LANDMARK_VIEW_MORE("tripadvisor", "landmark", "ta_landmark_view_more"),
    LANDMARK_ADDRESS_CLICK("tripadvisor", "landmark", "ta_landmark_address_click"),
    LANDMARK_PHONE_CLICK("tripadvisor", "landmark", "ta_landmark_phone_click"),

    RESTAURANT_CLICK("tripadvisor", "restaurant", "ta_restaurant_click"),
    RESTAURANT_REVIEWS("tripadvisor", "restaurant", "ta_restaurant_reviews"),
    RESTAURANT_VIEW_MORE("tripadvisor", "restaurant", "ta_restaurant_view_more"),

    ACTIVITY_CLICK("tripadvisor", "activity", "ta_activity_click"),
    ACTIVITY_REVIEWS("tripadvisor", "activity", "ta_activity_reviews"),
    ACTIVITY_VIEW_MORE("tripadvisor", "activity", "ta_activity_more");

    private String mCategory;
    private String mAction;
    private String mLabel;

    /**
     * These fields are set only here and no method writes them afterwards, so each constant always
     * reports the triple it was declared with.
     */
    TripAdvisorEvent(String category, String action, String label) {
        this.mCategory = category;
        this.mAction = action;
        this.mLabel = label;
    }

    /**
     * Returns the category
     * @return category name
     */
    @Override
    public String getCategory() {
        return mCategory;
    }

    /**
     * Returns the action
     * @return corresponding action
     */
    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Returns the label
     * @return the label for this event
     */
    @Override
    public String getLabel() {
        return mLabel;
    }

}
