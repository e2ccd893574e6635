package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Corticadb event identifier.
 */
public class CorticaEventId {

    /**
     * Kept exactly as passed in; null or empty identifiers are not rejected here.
     */
    private final String eventId;

    /**
     * Constructor
     *
     * @param eventId
     *            the eventId from Cortica
     */
    public CorticaEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Gets the corticadb event identifier.
     *
     * @return the eventId
     */
    public String getEventId() {
        return eventId;
    }
}
