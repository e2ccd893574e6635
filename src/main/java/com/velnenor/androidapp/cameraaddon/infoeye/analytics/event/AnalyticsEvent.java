package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Define an event that can be recorded for analytics.
 */
public interface AnalyticsEvent {
    /**
     * Get the category of the event.
     * @return The event category as a String
     */
    String getCategory();

    /**
     * Get the action of the event.
     * @return The event action as a String
     */
    String getAction();

    /**
     * Get the label of the event.
     * @return The event label as a String
     */
    String getLabel();
}
