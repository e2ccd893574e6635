/*
 * Gson target for the error body of a failed sync, read by BadRequestErrorHandler for its
 * per-event errors and transaction timestamp.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.error.EventError;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Error response listing the errors of the individual events.
 */
public class ErrorResponse {
    @SerializedName("transaction_timestamp")
    Date timestamp;
    @SerializedName("errors")
    List<EventError> errors;

    public Date getTimestamp() {
        return new Date(timestamp.getTime());
    }

    /**
     * A body without an errors key leaves the field null; an empty list is returned then, so
     * callers can loop without a null check.
     */
    public List<EventError> getErrors() {
        return errors == null ? Collections.<EventError>emptyList() : errors;
    }
}
