/*
 * Forwards app activity and events to Google Analytics tracker objects. activityStart sets four
 * custom dimensions from device build info and the tracker's sample rate, turns on detailed
 * exception tracking through the helper, then starts the EasyTracker session; activityStop ends
 * that session. The event methods send category, action, label and value. The detection and
 * web-view-search methods replace the label with a fixed string or a URL and always send value 0.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics;

import android.app.Activity;
import android.os.Build;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.SearchEvent;

import gahelper.GaHelper;

/**
 * Class for tracking analytics across the whole application.
 */

public class Analytics {


    private static final String DETECTION_RESULT_RECEIVED_LABEL = "detection_result";

    private GaHelper gaHelper;

    private EasyTracker easyTracker;

    private Tracker tracker;

    public Analytics(GaHelper gaHelper, EasyTracker easyTracker, Tracker tracker) {
        this.gaHelper = gaHelper;
        this.easyTracker = easyTracker;
        this.tracker = tracker;
    }

    public void activityStart(Activity activity) {
        // Dimensions 1 to 4 are set before the session starts, so hits sent from it can carry
        // them.
        tracker.setCustomDimension(1, Build.MODEL);
        tracker.setCustomDimension(2, Build.ID);
        tracker.setCustomDimension(3, String.valueOf(tracker.getSampleRate()));
        tracker.setCustomDimension(4, Build.TYPE);
        gaHelper.enableDetailedExceptionTrackingEasyTracker();

        easyTracker.activityStart(activity);
    }

    public void activityStop(Activity activity) {
        easyTracker.activityStop(activity);
    }

    public void event(AnalyticsEvent event, long value) {
        tracker.sendEvent(event.getCategory(), event.getAction(), event.getLabel(), value);
    }
    /**
     * Sends the event with value 0.
     */
    public void event(AnalyticsEvent event) {
        this.event(event, 0L);
    }

    /**
     * Tracks a received detection result.
     */
    public void detectionResultReceived(DetectionEvent event) {
        tracker.sendEvent(
                event.getCategory(),
                event.getAction(),
                DETECTION_RESULT_RECEIVED_LABEL,
                0L
        );
    }

    public void webViewSearch(SearchEvent event, String url) {
        // The URL takes the label slot of the event, with value 0.
        tracker.sendEvent(event.getCategory(), event.getAction(), url, 0L);
    }
}
