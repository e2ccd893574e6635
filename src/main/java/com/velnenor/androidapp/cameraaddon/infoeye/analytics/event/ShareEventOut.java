package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * GA events for Background Share
 */
public enum ShareEventOut implements AnalyticsEvent {

    SHARE_EVENT_OUT;

    private String category;
    private String action;
    private String label;

    /**
     * Appends Category
     */
    public ShareEventOut appendCategory(String category) {
        // For example, "camera" gives "share_hero_camera_out". All three fields start null and
        // keep their last values, since SHARE_EVENT_OUT is one shared instance.
        this.category = "share_hero_" + category + "_out";
        return SHARE_EVENT_OUT;
    }

    /**
     * Appends Action
     */
    public ShareEventOut appendAction(String data) {
        // For example, data "Dark" gives the action "Theme_Dark".
        this.action = "Theme_" + data;
        return SHARE_EVENT_OUT;
    }

    /**
     * Sets label
     */
    public ShareEventOut setLabel(String label) {
        this.label = label;
        return SHARE_EVENT_OUT;
    }

    /**
     * Gets the category
     *
     * @return category
     */
    @Override
    public String getCategory() {
        return category;
    }

    /**
     * Gets the action
     *
     * @return action of this event
     */
    @Override
    public String getAction() {
        return action;
    }

    /**
     * Gets the label
     *
     * @return the label of this event
     */
    @Override
    public String getLabel() {
        return label;
    }
}
