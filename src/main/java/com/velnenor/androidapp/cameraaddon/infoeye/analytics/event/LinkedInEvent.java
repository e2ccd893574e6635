/*
 * Analytics events for LinkedIn use. Each constant stores its full category, action and label, and
 * the getters return them unchanged. All constants share one category, and the action groups them.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Analytics events for linkedIn.com
 */
public enum LinkedInEvent implements AnalyticsEvent {
    /**
     * Login flow: the label records whether login was requested, completed, canceled or reached
     * through a link.
     */
    LOGIN_REQUESTED("linkedin", "login", "requested"),
    LOGIN_COMPLETED("linkedin", "login", "completed"),
    LOGIN_CANCELED("linkedin", "login", "canceled"),
    LOGIN_LINK_CLICKED("linkedin", "login", "link_clicked"),
    /**
     * The label names which search fields produced the best result, or no_results when nothing
     * matched.
     */
    BEST_RESULT_FIRST_LAST("linkedin", "results", "first_last"),
    BEST_RESULT_FIRST_LAST_COMPANY("linkedin", "results", "first_last_company"),
    BEST_RESULT_FIRST_LAST_LOCATION("linkedin", "results", "first_last_location"),
    NO_RESULTS("linkedin", "results", "no_results"),
    /**
     * Connection flow: start, cancel and finish are distinguished by label.
     */
    START_CONNECT("linkedin", "connections", "start_connect"),
    CANCEL_CONNECT("linkedin", "connections", "cancel_connect"),
    FINISH_CONNECT("linkedin", "connections", "finish_connect"),
    /**
     * Search-screen navigation to more results or to a full profile.
     */
    VIEW_MORE("linkedin", "search", "view_more"),
    VIEW_FULL_PROFILE("linkedin", "search", "view_full_profile");

    private String mCategory;
    private String mAction;
    private String mLabel;

    LinkedInEvent(String category, String action, String label) {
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
