package com.velnenor.androidapp.cameraaddon.infoeye.cloud.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error response containing event identifier and the corresponding error code.
 */
public class EventError {

    /**
     * These JSON names must match the server's error entries for Gson to fill the fields.
     */
    @SerializedName("event_id")
    String eventId;
    @SerializedName("errcode")
    int code;
    @SerializedName("error")
    String description;

    public EventError(String eventId, int code, String description) {
        this.eventId = eventId;
        this.code = code;
        this.description = description;
    }

    /**
     * Construct an EventError from the given event id
     * and error.
     *
     * @param eventId of the event
     * @param error corresponding to the event
     * @return the event error
     */
    public static EventError from(String eventId, ErrorCode error) {
        // Stores the enum's code and description as plain values.
        return new EventError(eventId, error.getCode(), error.getDescription());
    }

    /**
     * An event error has to have an event id. Its corresponding error code.
     * @return Returns the event id.
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * Gets the description of the error.
     * @return the user friendly description of the error.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets corresponding ErrorCode.
     * @return returns the corresponding ErrorCode.
     */
    public ErrorCode getError() {
        // Derived from the raw int on each call. An unlisted code gives UNKNOWN while code keeps
        // the server's number, and toString shows both.
        return ErrorCode.from(code);
    }

    @Override
    public String toString() {
        return "Event Id: " + eventId + " Description: " + description
                + " Type: " + getError().name() + " Code: " + code;
    }
}
