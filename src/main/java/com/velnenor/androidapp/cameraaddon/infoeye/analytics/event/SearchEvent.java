package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * GA events for Background Search
 */
public enum SearchEvent implements AnalyticsEvent {

    /**
     * When a SE Text result is selected
     */
    TEXT("google_text_search"),
    /**
     * When a SE Image result is selected
     */
    IMAGE("google_image_search"),
    /**
     * When a SE Map result is selected
     */
    MAPS("google_maps_search"),
    /**
     * When a SE News result is selected
     */
    NEWS("google_news_search"),
    /**
     * When user clicked the button to be taken to google.
     */
    EXTERNAL_URL("external_url"),
    /**
     * When accessed background SE page but there are no results.
     */
    NO_RESULT("no_result");

    /**
     * Every constant reports under this one category with the fixed label "click", so the action
     * alone tells the constants apart.
     */
    private static final String SEARCH_CATEGORY = "google_search";
    private String mAction;

    SearchEvent(String action) {
        mAction = action;
    }

    /**
     * Gets the category
     *
     * @return category - google_search
     */
    @Override
    public String getCategory() {
        return SEARCH_CATEGORY;
    }

    /**
     * Gets the action
     *
     * @return action of this event
     */
    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Gets the label
     *
     * @return the label - click of this event
     */
    @Override
    public String getLabel() {
        // All constants share this label, including NO_RESULT, which is reported as "click" even
        // though it marks a page without results.
        return "click";
    }
}
