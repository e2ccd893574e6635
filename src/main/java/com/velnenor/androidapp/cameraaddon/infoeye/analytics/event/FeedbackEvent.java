/*
 * Builds one feedback event per user rating of a detection result, from a detection type plus
 * either a thumbs rating or a corrected detection type. Category, action and label are computed
 * once in the constructor and only read afterwards. Unlike the enum events, instances are created
 * at runtime, and the fields carry Gson's Expose annotation for serialization.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

import com.google.gson.annotations.Expose;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;

import javax.annotation.concurrent.Immutable;

/**
 * Class holding data related to detection result feedback.
 */
@Immutable
public class FeedbackEvent implements AnalyticsEvent {

    @Expose private String category;
    @Expose private String action;
    @Expose private String label;

    /** Feedback event for thumbs up/down feedback. */
    public FeedbackEvent(final FeedbackDetectionType detectionType, final Rating rating,
              final String kooabaTransactionId) {
        // Category is the detection type string with _feedback appended; for example, a type
        // reporting book gives book_feedback.
        this.category = detectionType.getDetectionType() + "_feedback";
        this.action = rating.getValue();
        // The transaction id is stored as the label unchanged, so a null id gives a null label.
        this.label = kooabaTransactionId;
    }

    /** Feedback event for user changes detection. */
    public FeedbackEvent(final FeedbackDetectionType detectionType,
            final FeedbackDetectionType shouldBeType,
            final String kooabaTransactionId) {
        this.category = detectionType.getDetectionType() + "_feedback";
        // A correction is recorded as a thumbs-down whose action names the intended type. For
        // example, if shouldBeType reports wine, the action is thumbs_down_wine.
        this.action = Rating.THUMBS_DOWN.getValue() + "_" + shouldBeType.getDetectionType();
        this.label = kooabaTransactionId;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Type of thumbs up/down feedback userd by user to rate result of detection.
     */
    public enum Rating {
        /**
         * The value strings become the action in the rating constructor and the prefix in the
         * correction constructor.
         */
        THUMBS_UP("thumbs_up"), THUMBS_DOWN("thumbs_down");

        private final String mValue;

        Rating(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }
}
