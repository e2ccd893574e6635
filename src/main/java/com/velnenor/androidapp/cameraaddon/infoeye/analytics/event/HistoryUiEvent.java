package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to user interface in History.
 */
public enum HistoryUiEvent implements AnalyticsEvent {
    /**
     * Every constant reports under category history_ui. The action names the screen element and
     * the label names the outcome.
     */
    ALBUM_BUTTON_CLICK("history_album_button", "click"),
    MENU_BUTTON_SELECT("history_menu_button", "select_history_items"),
    MENU_BUTTON_SELECT_ALL("history_menu_button", "select_all_history_items"),
    SEN_LOGIN_CLICK("sen_banner", "get_started_button"),
    SEN_BANNER_SHOWN_NOT_SIGNED_IN("sen_banner_show", "not_signed_in"),
    /**
     * The banner-hidden constants share action sen_banner_dontshow. The label carries the reason
     * the banner was not shown, so each reason needs its own constant.
     */
    SEN_BANNER_HIDDEN_SIGNED_IN("sen_banner_dontshow", "signed_in"),
    SEN_BANNER_HIDDEN_NO_NPAM("sen_banner_dontshow", "npam_not_supported"),
    SEN_BANNER_HIDDEN_COUNTRY_NOT_SUPPORTED("sen_banner_dontshow", "country_not_supported"),
    SEN_BANNER_HIDDEN_TICKET_SAVED_NO_NETWORK("sen_banner_dontshow", "no_network"),
    SEN_BANNER_HIDDEN_PACKAGE_TERMINATED("sen_banner_dontshow", "npam_package_terminated"),

    /** User clicks a history item to view it. */
    THUMBNAIL_CLICK("history_thumbnail_show", "click"),

    /** User deletes items. */
    DELETE_ITEMS_CONFIRM("delete_items_confirmation", "delete"),

    /** User decides not to delete items. */
    DELETE_ITEMS_CANCEL("delete_items_confirmation", "cancel"),

    /** User presses the deletion button. */
    DELETE_BUTTON_PRESS("long_press_select", "trashbin"),

    /** User presses the select or select all button. */
    SELECT_ALL_PRESS("long_press_select", "checkmark_select_all");

    private final String action;
    private final String label;

    HistoryUiEvent(String action, String label) {
        this.action = action;
        this.label = label;
    }

    @Override
    public String getCategory() {
        return "history_ui";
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
