package com.velnenor.androidapp.cameraaddon.infoeye.cloud.error;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Http bad request (400) model.
 */
public class HttpBadRequest400 {

    /**
     * Filled by Gson from the response JSON, or by from().
     */
    @SerializedName("status")
    private String status;
    @SerializedName("transaction_timestamp")
    private Date timestamp;
    @SerializedName("errcode")
    int errorCode;
    @SerializedName("error")
    String error;
    @SerializedName("cause")
    String cause;

    /**
     * The timestamp is copied, so later changes to the caller's Date don't reach this object. A
     * null timestamp throws NullPointerException. Other values are stored as given.
     */
    public static HttpBadRequest400 from(String status, Date timestamp, int errorCode, String error, String cause) {
        HttpBadRequest400 httpBadRequest = new HttpBadRequest400();
        httpBadRequest.status = status;
        httpBadRequest.timestamp = new Date(timestamp.getTime());
        httpBadRequest.errorCode = errorCode;
        httpBadRequest.error = error;
        httpBadRequest.cause = cause;
        return httpBadRequest;
    }

    /**
     * Status of the http transaction.
     * @return Returns the status of the transaction.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns the time stamp of the bad request.
     * @return Returns the time stamp of the bad request.
     */
    public Date getTimestamp() {
        // Returns a copy. Requires transaction_timestamp to have been present, otherwise this
        // throws NullPointerException.
        return new Date(timestamp.getTime());
    }

    /**
     * Returns the error code.
     * @return Returns the error code as int.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Gets the error.
     * @return Returns the error.
     */
    public String getError() {
        return error;
    }

    /**
     * Returns the cause of the error.
     * @return Returns the cause of the error.
     */
    public String getCause() {
        return cause;
    }
}
