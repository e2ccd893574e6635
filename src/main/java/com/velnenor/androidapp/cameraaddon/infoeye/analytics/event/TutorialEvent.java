package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * GA events for tutorial-related clicks
 */
public enum TutorialEvent implements AnalyticsEvent {
    /**
     * This is the only constant. It reports category "Intro_Tutorial", action "Tap_Anywhere" and
     * label "Click". New tutorial events added here share CATEGORY.
     */
    TAP_ANYWHERE("Tap_Anywhere","Click");

    private static final String CATEGORY = "Intro_Tutorial";
    private String action;
    private String label;

    TutorialEvent(String action, String label) {
        this.action = action;
        this.label = label;
    }

    /**
     * Returns the category for this event
     * @return Category name for this event
     * @see AnalyticsEvent#getCategory()
     */
    @Override
    public String getCategory() {
        return CATEGORY;
    }

    /**
     * Returns the action for this event
     * @return Action name for this event
     * @see AnalyticsEvent#getAction()
     */
    @Override
    public String getAction() {
        return action;
    }

    /**
     * Returns the label for this event
     * @return Label name for this event
     * @see AnalyticsEvent#getLabel()
     */
    @Override
    public String getLabel() {
        return label;
    }

}
