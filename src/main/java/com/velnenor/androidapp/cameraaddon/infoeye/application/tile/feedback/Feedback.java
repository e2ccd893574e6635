/*
 * Holds the data behind one feedback tile: the detected type, the transaction id, and a ready-made
 * thumbs-up and thumbs-down FeedbackEvent for that pair. Gson maps each exposed field to the JSON
 * key in its SerializedName annotation.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.FeedbackEvent;

import javax.annotation.concurrent.Immutable;

/**
 * Event class for feedback tiles
 */

@Immutable
public class Feedback {

    @Expose
    @SerializedName("thumbsUpEvent")
    private final FeedbackEvent mThumbsUpEvent;

    @Expose
    @SerializedName("thumbsDownEvent")
    private final FeedbackEvent mThumbsDownEvent;

    /**
     * Written to and read from JSON under "queryId", not under the field's own name.
     */
    @Expose
    @SerializedName("queryId")
    private final String transactionID;

    @Expose
    @SerializedName("feedbackDetectionType")
    private final FeedbackDetectionType mFeedbackDetectionType;

    /**
     * Constructor for feedback tile
     * @param detectionType type that was detected and shown in feedback tile
     * @param transactionID id of analytics event
     */
    public Feedback(FeedbackDetectionType detectionType, String transactionID) {
        // Both events share the detection type and transaction id and differ only in rating. An
        // object Gson builds from JSON takes each field from its own key instead, so this pairing
        // is not checked there.
        this.mThumbsUpEvent = new FeedbackEvent(detectionType, FeedbackEvent.Rating.THUMBS_UP, transactionID);
        this.mThumbsDownEvent = new FeedbackEvent(detectionType, FeedbackEvent.Rating.THUMBS_DOWN, transactionID);
        this.transactionID = transactionID;
        this.mFeedbackDetectionType = detectionType;
    }

    public FeedbackEvent getThumbsUpEvent() {
        return mThumbsUpEvent;
    }

    public FeedbackEvent getThumbsDownEvent() {
        return mThumbsDownEvent;
    }

    public FeedbackDetectionType getFeedbackDetectionType() {
        return mFeedbackDetectionType;
    }

    public String getTransactionId(){
        return this.transactionID;
    }

}
