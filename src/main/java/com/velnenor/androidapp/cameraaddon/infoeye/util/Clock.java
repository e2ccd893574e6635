package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.os.SystemClock;

/**
 * Time source based on SystemClock
 */
public class Clock {

    /**
     * Milliseconds since boot, including time spent in deep sleep. It is unaffected by changes to
     * the wall clock.
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
