/*
 * Events for a CTA terms dialog. Each constant pairs an action with a label under one shared
 * category, so showing the dialog, accept, deny, back-press exit and generic exit can be told
 * apart.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Define all CTA dialog analytics events
 */
public enum CTADialogEvent implements AnalyticsEvent {
    DIALOG_SHOWN("Displayed_cta", "shown"), ACCEPT_BUTTON("Decision_Button", "Accept_Click"),
    DENY_BUTTON("Decision_Button", "Deny_Click"), EXIT_CLICK("Exit", "Back_Click"),
    EXIT_GENERIC("Exit", "Generic_Exit");

    /**
     * Single category for all five constants; changing it moves every one of them at once.
     */
    private static final String CATEGORY = "CTA_Terms";

    private String action;
    private String label;

    CTADialogEvent(String action, String label) {
        this.action = action;
        this.label = label;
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
        return label;
    }
}
