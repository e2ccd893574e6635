package com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncRequest;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Container used to deserialize server JSON response for a history sync.
 * This is a person operation resource. With this one it is possible to sync and know by which
 * device the images were added and those that were deleted on the cloud.
 * <p>
 * Example of JSON response that this class will wrap.
 * </p>
 * <pre>{@code
 * {
 *   "transaction_timestamp": "2014-11-19T16:00:25+00:00",
 *   "operations": {
 *     "adds": [{
 *       "id": "aabbcc",
 *       "type_uuid": "abcdef",
 *       "primary_result": "WINE",
 *       "source": "snap-on-life",
 *       "source_deviceid": "abc012",
 *       "created": "2014-11-19T16:00:25+00:00",
 *       "image": {
 *         "width": 1920,
 *         "height": 1080,
 *         "url": "http://www.test.url",
 *         "expires_in_seconds": 3600
 *       },
 *       "results": {
 *         "WINE": {
 *           "winery": "winery test",
 *           ...
 *         },
 *         "WEATHER": {
 *           "temperature": 20.1,
 *           "icon": "icon_id"
 *           ...
 *         }
 *       }
 *     }],
 *     "deletes": [{
 *       "id": "eeffgg",
 *       "deleted": "2014-11-19T17:00:00+00:00",
 *       "source_deviceid": "def3456"
 *     }]
 *   }
 * }
 * }</pre>
 */
public class HistorySyncResponse {

    @SerializedName("transaction_timestamp")
    private Date transactionTimestamp;

    @SerializedName("operations")
    private HistoryOperations operations;

    /**
     * Transient, so Gson neither reads nor writes it. Only the second constructor sets it;
     * instances built by Gson or by the first constructor return null from getRequest().
     */
    private transient HistorySyncRequest request;

    /**
     * Constructs a HistorySyncResponse object given a timestamp and HistoryOperations.
     *
     * @param timestamp    for this response.
     * @param operations   to be performed using this response.
     */
    public HistorySyncResponse(Date timestamp, HistoryOperations operations) {
        // Copies the Date so later changes to the caller's object do not reach this response. A
        // null timestamp throws NullPointerException here.
        this.transactionTimestamp = new Date(timestamp.getTime());
        this.operations = operations;
    }

    /**
     * Constructs a HistorySyncResponse object given a request and a response.
     *
     * @param request passed request
     * @param response received response
     */
    public HistorySyncResponse(HistorySyncRequest request, HistorySyncResponse response) {
        this.request = request;
        // Shares the response's Date and operations instead of copying them. The getter still
        // hands out a copy of the Date.
        this.transactionTimestamp = response.transactionTimestamp;
        this.operations = response.operations;
    }

    /**
     * @return a new copy of the time when this request/response was synchronized.
     */
    public Date getTransactionTimestamp() {
        // Returns a fresh copy so callers cannot change the stored timestamp. Throws
        // NullPointerException when the field is null.
        return new Date(transactionTimestamp.getTime());
    }

    /**
     * @return a list of contents added in the online history.
     */
    public List<AddEvent> getAdds() {
        // All four operation getters delegate to operations and throw NullPointerException when it
        // is null.
        return operations.getAdds();
    }

    /**
     * @return a list of deleted events that happened on the online history.
     */
    public List<DeleteEvent> getDeletes() {
        return operations.getDeletes();
    }

    /**
     * @return a Collection with all the ids of the operation adds.
     */
    public Collection<String> getAddIds() {
        return operations.getAddIds();
    }

    /**
     * @return a Collection with all the ids of the operation deletes.
     */
    public Collection<String> getDeleteIds() {
        return operations.getDeleteIds();
    }

    /**
     * @return the request related to this response.
     */
    public HistorySyncRequest getRequest() {
        return request;
    }
}
