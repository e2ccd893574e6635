package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Contains the Terms and Conditions events that are able to handle with action and
 * label strings.
 */
public enum TCSimpleEvent implements AnalyticsEvent {

    TC_SHOWN("Displayed_TC", "shown"),
    PERSONAL_DATA("Personal_Data_Link", "Click");

    private String action;
    private String label;

    TCSimpleEvent(String action, String label) {
        this.action = action;
        this.label = label;
    }

    /**
     * Returns New_Welcome_Terms
     *
     * @return the category
     * @see AnalyticsEvent#getCategory()
     */
    @Override
    public String getCategory() {
        // This duplicates TCEvent.CATEGORY because an enum cannot extend TCEvent. Changing one
        // string without the other would split Terms and Conditions events across two categories.
        return "New_Welcome_Terms";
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

}
