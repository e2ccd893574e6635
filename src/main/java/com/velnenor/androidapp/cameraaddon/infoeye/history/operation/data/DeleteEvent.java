/*
 * Records the deletion of a history event by id and image hash, with a deletion time serialized as
 * deleted_timestamp.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DeleteEvent implements HistoryEvent {

    @SerializedName("event_id")
    private String eventId;

    @SerializedName("deleted_timestamp")
    private Date timestamp;

    @SerializedName("image_hash")
    private String imageHash;

    public DeleteEvent(String eventId, String imageHash, Date timestamp) {
        this.eventId = eventId;
        this.imageHash = imageHash;
        // Copies the date so later changes to the caller's Date don't alter the event; a null
        // timestamp throws NullPointerException.
        this.timestamp = new Date(timestamp.getTime());
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public Date getTimestamp() {
        return new Date(timestamp.getTime());
    }

    @Override
    public String getImageHash() {
        return imageHash;
    }
}
