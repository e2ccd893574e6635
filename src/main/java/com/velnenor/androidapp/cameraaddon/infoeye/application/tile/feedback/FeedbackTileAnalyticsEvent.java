/*
 * Builds the analytics event sent from the description "send" action. The category is the detected
 * type's detection type, the action is "feedback", and the label is the transaction id. Each value
 * is read from the Feedback at call time.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;

/**
 * Tile analytics event.
 */
public class FeedbackTileAnalyticsEvent implements AnalyticsEvent {

    Feedback feedback;

    public FeedbackTileAnalyticsEvent(final Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public String getCategory() {
        return feedback.getFeedbackDetectionType().getDetectionType();
    }

    @Override
    public String getAction() {
        return "feedback";
    }

    @Override
    public String getLabel() {
        return feedback.getTransactionId();
    }
}
