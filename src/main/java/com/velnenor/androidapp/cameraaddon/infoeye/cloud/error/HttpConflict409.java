/*
 * Gson model of a 409 conflict body: status, transaction timestamp and a list of per-event errors.
 * The factory copies the timestamp and list, and getTimestamp returns a fresh Date, so callers
 * cannot change the stored time.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.error;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Http conflict (409) model.
 */

public class HttpConflict409 {
    @SerializedName("status")
    private String status;
    @SerializedName("transaction_timestamp")
    private Date timestamp;
    @SerializedName("errors")
    private List<EventError> errors;

    /**
     * Both arguments must be non-null, because the Date is read through getTime and the list is
     * copied into a new ArrayList.
     */
    public static HttpConflict409 from(String status, Date timestamp, List<EventError> errors) {
        HttpConflict409 conflict = new HttpConflict409();
        conflict.status = status;
        conflict.timestamp = new Date(timestamp.getTime());
        conflict.errors = new ArrayList<>(errors);
        return conflict;
    }

    public String getStatus() {
        return status;
    }

    public Date getTimestamp() {
        return new Date(timestamp.getTime());
    }

    public List<EventError> getErrors() {
        return errors;
    }
}
