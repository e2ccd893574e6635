package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * The event used for returning a humanly readable address postcode.
 */
public class DecodeLocationCompleteEvent {

    private final String decodeEvent;

    /**
     * Constructor
     *
     * @param decodeEvent
     *            the decoded location
     */
    public DecodeLocationCompleteEvent(String decodeEvent) {
        this.decodeEvent = decodeEvent;
    }

    /**
     * Gets the decoded location.
     *
     * @return the decoded location
     */
    public String getDecodedLocation() {
        // Field and getter names differ, but this returns the constructor argument unchanged,
        // possibly null.
        return decodeEvent;
    }
}
