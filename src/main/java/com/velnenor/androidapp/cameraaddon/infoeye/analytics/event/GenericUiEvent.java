/*
 * Miscellaneous UI events: each constant stores an action and label, and all share one ui_action
 * category.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Generic UI events, not directly related to a certain usage.
 */
public enum GenericUiEvent implements AnalyticsEvent {
    USE_SCRUBBER("use_scrubber", "yes"),
    SHOW_WELCOME_SCREEN("welcome_screen_landscape", "show"),
    DONT_SHOW_WELCOME_SCREEN_AGAIN("welcome_screen_landscape", "dont_show_again"),
    /**
     * Its action equals FlashModeSelectedEvent.ACTION, but its label is click instead of a mode
     * name.
     */
    FLASH_MODE_SELECTED("flash_mode_selected", "click");

    /**
     * Public constant returned by getCategory for every constant.
     */
    public static final String UI_ACTION_CATEGORY = "ui_action";
    private String mAction;
    private String mLabel;

    GenericUiEvent(String action, String label) {
        mAction = action;
        mLabel = label;
    }

    @Override
    public String getCategory() {
        return UI_ACTION_CATEGORY;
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
