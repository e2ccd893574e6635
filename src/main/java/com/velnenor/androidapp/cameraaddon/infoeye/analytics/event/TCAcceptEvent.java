package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Sent when a user accepts Terms and Policy on the Terms and Conditions page.
 */
public class TCAcceptEvent extends TCEvent {

    String pageTag;

    public TCAcceptEvent(String pageTag) {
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
        return "Accept_Click";
    }

    /**
     * Returns the label
     *
     * @return the label
     * @see AnalyticsEvent#getLabel()
     */
    @Override
    public String getLabel() {
        // For example, pageTag "2" gives "Start_Page_2", and a null tag gives "Start_Page_null".
        // The other page-based TC events use the same format.
        return "Start_Page_" + pageTag;
    }
}
