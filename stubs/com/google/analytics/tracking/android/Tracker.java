// Stand-in for the Google Analytics v2 SDK's Tracker (not served). Nothing is sent anywhere: each
// event is written to the log and kept in memory, where a run can read it (getSentEvents).
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private static final String TAG = "GAv2";

    private final Map<Integer, String> customDimensions = new TreeMap<Integer, String>();

    private final List<String> sentEvents = Collections.synchronizedList(new ArrayList<String>());

    private volatile boolean enabled = true;

    Tracker() {
    }

    public void setCustomDimension(int index, String value) {
        customDimensions.put(index, value);
    }

    /**
     * @return the percentage of hits that are sent; this tracker samples all of them
     */
    public double getSampleRate() {
        return 100.0;
    }

    public void sendEvent(String category, String action, String label, Long value) {
        if (!enabled) {
            return;
        }
        String event = category + "/" + action + "/" + label + "/" + value;
        Log.i(TAG, "event " + event + " dimensions " + customDimensions);
        sentEvents.add(event);
    }

    /**
     * @return the events given so far, each as "category/action/label/value"
     */
    public List<String> getSentEvents() {
        return new ArrayList<String>(sentEvents);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
