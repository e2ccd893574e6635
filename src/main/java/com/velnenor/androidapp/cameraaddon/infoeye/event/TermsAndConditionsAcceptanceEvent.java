package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when the user has accepted or declined the terms and conditions.
 */
public class TermsAndConditionsAcceptanceEvent {

    /**
     * True if the user accepted the terms, false if declined.
     */
    public final boolean conditionsAccepted;

    public TermsAndConditionsAcceptanceEvent(boolean accepted) {
        this.conditionsAccepted = accepted;
    }
}
