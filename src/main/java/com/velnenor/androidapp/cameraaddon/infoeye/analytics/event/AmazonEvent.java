/*
 * Fixed analytics events for Amazon product actions: each constant stores its own category, action
 * and label in the constructor, and the three getters return those strings unchanged to code that
 * records an AnalyticsEvent. Both constants share category and action and differ only in label.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

public enum AmazonEvent implements AnalyticsEvent {
    PRODUCT_PURCHASE("amazon", "product", "purchase"),
    PRODUCT_VIEWMORE("amazon", "product", "view_more"),;

    private String mCategory;
    private String mAction;
    private String mLabel;

    AmazonEvent(String category, String action, String label) {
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
