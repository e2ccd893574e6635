package com.velnenor.androidapp.cameraaddon.infoeye.api.cortica;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The result from a detection request from the Cortica API.
 * This contains the transaction Id and the List of results.
 * Each result is a {@link DetectionResult} object.
 * When results are empty then nothing matched the image.
 */
public class CorticaResponse {

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("error")
    private String error;

    /**
     * Filled only through addResult. An empty list means nothing matched.
     */
    private final List<DetectionResult> results;

    public CorticaResponse(String transactionId) {
        this.transactionId = transactionId;
        results = new ArrayList<DetectionResult>();
    }

    public void addResult(DetectionResult result) {
        results.add(result);
    }

    /**
     * Get the transaction id for this Cortica image detection query.
     * @return The transaction id for this request.
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * The result of a cortica request.
     * @return A list of {@link DetectionResult} objects.
     */
    public List<DetectionResult> getResults() {
        // Returns the live list, so changes made by callers alter this response.
        return results;
    }
}
