package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * GA events for Background Share
 */
public enum ShareEventIn implements AnalyticsEvent {

    /**
     * The only constant holds mutable category and label fields, so values from one share stay in
     * place for the next report unless replaced.
     */
    SHARE_EVENT_IN;

    private String category;
    private String label;

    /**
     * Appends Category
     */
    public ShareEventIn appendCategory(String category) {
        // For example, "camera" gives "share_hero_camera_in". Until this is called, getCategory
        // returns null.
        this.category = "share_hero_" + category + "_in";
        return SHARE_EVENT_IN;
    }

    /**
     * Sets label (shared app)
     */
    public ShareEventIn setLabel(String label) {
        this.label = label;
        return SHARE_EVENT_IN;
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
        return "unknown";
    }

    /**
     * Gets the label (App name)
     *
     * @return the label of this event
     */
    @Override
    public String getLabel() {
        return label;
    }
}
