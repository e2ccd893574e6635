/*
 * Gson model of a 404 not-found body with the same shape as the conflict model: status,
 * transaction timestamp and per-event errors. The factory copies the timestamp and list, and
 * getTimestamp hands out a copy.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.error;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Http not found (404) model.
 */
public class HttpNotFound404 {
    @SerializedName("status")
    private String status;

    @SerializedName("transaction_timestamp")
    private Date timestamp;

    @SerializedName("errors")
    private List<EventError> errors;

    /**
     * Neither argument may be null; getTime is called on the date and the list is copied element
     * by element into an ArrayList.
     */
    public static HttpNotFound404 from(String status, Date timestamp, List<EventError> errors) {
        HttpNotFound404 notFound = new HttpNotFound404();
        notFound.status = status;
        notFound.timestamp = new Date(timestamp.getTime());
        notFound.errors = new ArrayList<>(errors);
        return notFound;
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
