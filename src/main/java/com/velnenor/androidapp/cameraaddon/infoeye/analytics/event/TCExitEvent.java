package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * To be sent when the Terms and Conditions page is exited in some way.
 * Set isGeneric to false if accessed through a back button else set true
 * for generic exits.
 */
public class TCExitEvent extends TCEvent {

    boolean isGeneric;
    String pageTag;

    public TCExitEvent(boolean isGeneric, String pageTag) {
        this.isGeneric = isGeneric;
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
        // true gives "Exit_Generic" for generic exits, and false gives "Exit_Back" for the back
        // button.
        return isGeneric ? "Exit_Generic" : "Exit_Back";
    }

    /**
     * Returns the label
     *
     * @return the label
     * @see AnalyticsEvent#getLabel()
     */
    @Override
    public String getLabel() {
        // For example, pageTag "1" gives "Start_Page_1", the same label format as the other TC
        // events.
        return "Start_Page_" + pageTag;
    }
}
