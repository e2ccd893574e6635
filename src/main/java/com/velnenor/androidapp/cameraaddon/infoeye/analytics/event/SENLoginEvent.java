package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Tracked events for SEN background login, reported outside of the SEN promotion.
 */
public enum SENLoginEvent implements AnalyticsEvent {
    /**
     * These action strings also appear as labels in SENPromotionEvent, but there under category
     * "SEN_Promotion" and action "Promo_Bypassed".
     */
    SEN_BACKGROUND_LOG_IN_START("BGLogin_Start"),
    SEN_BACKGROUND_LOG_IN_FAIL("BGLogin_Fail"),
    SEN_BACKGROUND_LOG_IN_SUCCESS("BGLogin_Success");

    private String action;
    /**
     * Each constant is one shared instance, so a label set through setErrorCode stays on that
     * constant for every later report until it is set again.
     */
    private String label = "";

    SENLoginEvent(String action) {
        this.action = action;
    }

    /**
     * Returns SEN_Login
     * @return SEN_Login
     */
    @Override
    public String getCategory() {
        return "SEN_Login";
    }

    /**
     * Returns the action
     * @return the action
     * @see AnalyticsEvent#getAction()
     */
    @Override
    public String getAction() {
        return action;
    }

    /**
     * Returns the label
     * @return the label
     * @see AnalyticsEvent#getLabel()
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * To be used to track error codes as the label for SEN Login.
     *
     * @param errorCode
     *            error code to be shown as Label
     * @return corresponding GA event, the event allows method chaining.
     */
    public SENLoginEvent setErrorCode(int errorCode) {
        // For example, errorCode 7 gives the label "7".
        this.label = String.valueOf(errorCode);
        return this;
    }
}
