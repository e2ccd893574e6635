/*
 * Analytics events for GoodReads book links. Each constant stores its full category, action and
 * label, and the getters return them as-is. Both constants share category and label and differ
 * only in action.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Analytics events for goodreads.com
 */
public enum GoodReadsEvent implements AnalyticsEvent {
    SIMILAR_BOOK("goodreads", "similar_book", "click"),
    BOOK_REVIEW("goodreads", "book_review", "click");

    private String mCategory;
    private String mAction;
    private String mLabel;

    GoodReadsEvent(String category, String action, String label) {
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
