package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to tracking the shown viewfinder
 */
public enum ViewFinder implements AnalyticsEvent {
    /**
     * Category "View_Finder" and action "Shown" are fixed. Only the label tells whether the
     * viewfinder appeared after launch or on resume.
     */
    VIEW_FINDER_SHOWN_AFTER_LAUNCH("After_Launch"),
    VIEW_FINDER_SHOWN_ON_RESUME("On_Resume");

    private String label;

    ViewFinder(String label) {
        this.label = label;
    }

    /**
     * Returns the category for this event
     * @return Category name for this event
     * @see AnalyticsEvent#getCategory()
     */
    @Override
    public String getCategory() {
        return "View_Finder";
    }

    /**
     * Returns the action for this event
     * @return Action name for this event
     * @see AnalyticsEvent#getAction()
     */
    @Override
    public String getAction() {
        return "Shown";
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
