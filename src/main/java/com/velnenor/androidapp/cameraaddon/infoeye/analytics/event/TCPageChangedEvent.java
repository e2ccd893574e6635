package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Sent when a different page is shown on the Terms and Conditions page
 */
public class TCPageChangedEvent extends TCEvent{

    String pageTag;

    public TCPageChangedEvent(String pageTag) {
        this.pageTag = pageTag;
    }

    /**
     * Returns the action
     *
     * @return the action
     * @see AnalyticsEvent#getAction()
     */
    @Override
    public String getAction() {
        return "Page_Changed";
    }

    /**
     * Returns the label
     *
     * @return the label
     * @see AnalyticsEvent#getLabel()
     */
    @Override
    public String getLabel() {
        // For example, pageTag "3" gives "Start_Page_3", the format shared by all TC events built
        // from a pageTag.
        return "Start_Page_" + pageTag;
    }
}
