/*
 * Gson model of a 401 unauthorized body: status, transaction timestamp, an int error code under
 * errcode, an error text and an int under authdetail. The timestamp is copied on the way in and on
 * every read.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.error;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Http unauthorized (401) model.
 */
public class HttpUnauthorized401 {
    @SerializedName("status")
    private String status;
    @SerializedName("transaction_timestamp")
    private Date timestamp;
    @SerializedName("errcode")
    int errorCode;
    @SerializedName("error")
    String error;
    /**
     * Read as an int, so the JSON value under authdetail must be numeric.
     */
    @SerializedName("authdetail")
    int authDetail;

    /**
     * The timestamp must be non-null since its getTime is read to make the copy.
     */
    public static HttpUnauthorized401 from(String status, Date timestamp, int errorCode, String error, int authDetail) {
        HttpUnauthorized401 unauthorized = new HttpUnauthorized401();
        unauthorized.status = status;
        unauthorized.timestamp = new Date(timestamp.getTime());
        unauthorized.errorCode = errorCode;
        unauthorized.error = error;
        unauthorized.authDetail = authDetail;
        return unauthorized;
    }

    public String getStatus() {
        return status;
    }

    public Date getTimestamp() {
        return new Date(timestamp.getTime());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }

    public int getAuthDetail() {
        return authDetail;
    }
}
