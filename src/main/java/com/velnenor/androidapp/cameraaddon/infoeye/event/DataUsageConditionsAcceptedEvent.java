package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when the user has accepted or declined the data usage conditions.
 */
public class DataUsageConditionsAcceptedEvent {

    /**
     * True when the user accepted the conditions, false when declined.
     */
    public final boolean conditionsAccepted;

    public DataUsageConditionsAcceptedEvent(boolean accepted) {
        this.conditionsAccepted = accepted;
    }
}
