/*
 * Holds the body of a history sync post, made once through the nested Builder and written by Gson
 * under the snake_case keys. The Builder collects the timestamp, device hash, accepted data
 * version range, date range, full-data flag and client id. build passes them to the private
 * constructor. After that only the operations can change: BadRequestErrorHandler removes failed
 * event ids through remove before the request is sent again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.HistoryOperations;
import com.velnenor.common.core.DateRange;

import java.util.Collection;
import java.util.Date;

/**
 * Request object when posting a sync request to InfoEye servers.
 */
public class HistorySyncRequest {

    /**
     * Any field whose Builder method was never called keeps its default: zero versions, false for
     * full data, null strings and dates.
     */
    @SerializedName("request_timestamp") Date requestTimeStamp;
    @SerializedName("device_id_hash") String deviceIdHash;
    @SerializedName("accept_data_start_version") int acceptDataStartVersion;
    @SerializedName("accept_data_end_version") int acceptDataEndVersion;
    @SerializedName("start_date") Date startDate;
    @SerializedName("end_date") Date endDate;
    @SerializedName("return_full_data") boolean returnFullData;
    @SerializedName("client_id") String clientId;
    @SerializedName("operations") HistoryOperations operations;

    /**
     * Private, so instances come only from Builder.build; the operations reference is taken from
     * the builder as is, not copied.
     */
    private HistorySyncRequest(HistorySyncRequest.Builder builder) {
        requestTimeStamp = builder.timestamp;
        deviceIdHash = builder.deviceIdHash;
        acceptDataStartVersion = builder.acceptDataStartVersion;
        acceptDataEndVersion = builder.acceptDataEndVersion;
        startDate = builder.startDate;
        endDate = builder.endDate;
        returnFullData = builder.returnFullData;
        clientId = builder.clientId;
        operations = builder.operations;
    }

    public void setOperations(HistoryOperations operations) {
        this.operations = operations;
    }

    public HistoryOperations getOperations() {
        return operations;
    }

    /**
     * These delegate to whatever operations object is current, so one passed to setOperations
     * changes what they return.
     */
    public Collection<String> getAddIds() {
        return operations.getAddIds();
    }

    public Collection<String> getDeleteIds() {
        return operations.getDeleteIds();
    }

    public void remove(String eventId) {
        operations.remove(eventId);
    }

    public boolean hasFullData() {
        return returnFullData;
    }

    /**
     * Returns a copy; startDate is set only through dateRange, so without a date range this throws
     * NullPointerException.
     */
    public Date getStartDate() {
        return new Date(startDate.getTime());
    }

    public Date getEndDate() {
        return new Date(endDate.getTime());
    }

    /**
     * Builder for the history sync request.
     */
    public static class Builder {
        private Date timestamp;
        private Date startDate;
        private Date endDate;
        private boolean returnFullData;
        private HistoryOperations operations;
        private String deviceIdHash;
        private String clientId;
        private int acceptDataStartVersion;
        private int acceptDataEndVersion;

        /**
         * The timestamp is copied at once and a new HistoryOperations is created, so operations is
         * never null unless replaced later.
         */
        public Builder(Date timestamp) {
            this.timestamp = new Date(timestamp.getTime());
            operations = new HistoryOperations();
        }

        public Builder deviceIdHash(String deviceIdHash) {
            this.deviceIdHash = deviceIdHash;
            return this;
        }

        public HistorySyncRequest.Builder withAcceptDataStartVersion(int acceptDataStartVersion) {
            this.acceptDataStartVersion = acceptDataStartVersion;
            return this;
        }

        public HistorySyncRequest.Builder withAcceptDataEndVersion(int acceptDataEndVersion) {
            this.acceptDataEndVersion = acceptDataEndVersion;
            return this;
        }

        /**
         * Both dates are stored as the range returns them, without copying; the request's getters
         * copy them when read.
         */
        public Builder dateRange(DateRange dateRange) {
            this.startDate = dateRange.getStartDate();
            this.endDate = dateRange.getEndDate();
            return this;
        }

        public Builder withFullData(boolean fullData) {
            this.returnFullData = fullData;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        /**
         * Each call makes a new request, but all of them share the builder's one operations
         * object, so a removal through one shows in the others.
         */
        public HistorySyncRequest build() {
            return new HistorySyncRequest(this);
        }
    }
}
