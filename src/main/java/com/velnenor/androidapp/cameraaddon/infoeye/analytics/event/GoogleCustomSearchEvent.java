/*
 * Analytics events for Google Custom Search. Each constant stores its own category, action and
 * label for the getters to return. Both constants share category and action and differ only in
 * label, search versus view_more.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Analytics events for Google Custom search
 */
public enum GoogleCustomSearchEvent implements AnalyticsEvent {
    SEARCH("google", "custom_search", "search"),
    VIEW_MORE("google", "custom_search", "view_more");

    private String mCategory;
    private String mAction;
    private String mLabel;

    GoogleCustomSearchEvent(String category, String action, String label) {
        mCategory = category;
        mAction = action;
        mLabel = label;
    }

    @Override
    public String getCategory() {
        return mCategory;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }
}
