/*
 * Events for the share confirmation dialog. Each constant stores only its action; the category
 * comes from one shared constant, and the label is the literal click for every constant.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Define all confirm share dialog analytics events
 */
public enum ConfirmShareEvent implements AnalyticsEvent {
    DIALOG_SHOWN("Displayed_Share_Confirmation"), CONFIRM_ACCEPT("Ok"),
    CONFIRM_DECLINED("Cancel"), GENERIC_EXIT("Exit");

    /**
     * Public, so other code can use the same category string directly.
     */
    public static final String CATEGORY = "Confirm_Share";
    private String action;

    ConfirmShareEvent(String action) {
        this.action = action;
    }

    @Override
    public String getCategory() {
        return CATEGORY;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getLabel() {
        return "click";
    }
}
