/*
 * Defines one business-card event whose category, action and label are set per constant in the
 * constructor and returned as-is by the getters. This lets it be passed anywhere an AnalyticsEvent
 * is recorded.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to business card usage
 */
public enum BusinessCardEvent implements AnalyticsEvent {
    ADD_TO_CONTACTS("business_card", "add_contact", "click");

    private String mCategory;
    private String mAction;
    private String mLabel;

    BusinessCardEvent(String category, String action, String label) {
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
