package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Sent when a user declines Terms and Policy on the Terms and Conditions page.
 */
public class TCDeclineEvent extends TCEvent {

    String pageTag;

    public TCDeclineEvent(String pageTag) {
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
        return "Decline_Click";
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
        // This is the format shared with TCAcceptEvent.
        return "Start_Page_" + pageTag;
    }
}
