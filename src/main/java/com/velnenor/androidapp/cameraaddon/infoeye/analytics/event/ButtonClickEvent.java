/*
 * Button-click analytics events in which only the label varies per constant. Every constant
 * reports the same category and action, so clicks on different buttons are told apart by their
 * label alone.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to the user clicking buttons
 */
public enum ButtonClickEvent implements AnalyticsEvent {
    CAPTURE_BUTTON("capture_button"), HISTORY_BUTTON("history_button"),
    SETTINGS_BUTTON("settings_button"), GUIDE_BUTTON("guide_button"),
    FLASH_MODE_BUTTON("flash_mode_button"), CANCEL_DETECTION_BUTTON("cancel_detection_button"),
    GOOGLE_MAP_VIEWMORE("google_map_viewmore"),
    GOOGLE_MAP_PLACES_LABEL("google_map_places_label");

    /**
     * Shared by all constants rather than stored per constant, so getAction gives the same string
     * for every button.
     */
    private static final String BUTTON_CLICK_ACTION = "button_click";

    private String mLabel;

    ButtonClickEvent(String label) {
        mLabel = label;
    }

    @Override
    public String getCategory() {
        // Returned as a literal here; the same category string is used by GenericUiEvent,
        // FlashModeSelectedEvent, GuideSelectedEvent and RecipeEvent.
        return "ui_action";
    }

    @Override
    public String getAction() {
        return BUTTON_CLICK_ACTION;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }
}
