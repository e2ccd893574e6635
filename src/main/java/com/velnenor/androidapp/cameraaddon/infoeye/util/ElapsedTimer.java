package com.velnenor.androidapp.cameraaddon.infoeye.util;

/**
 * Clock used to determine if a given interval of time has elapsed.
 * <p>
 * ElapsedTimes are useful to disallow repeated double clicks on for example a button.
 */
public class ElapsedTimer {
    /**
     * Starts at 0, so the first call passes once the clock reads at least blockingTime.
     */
    private long lastClickedTime;
    private Clock clock;
    private long blockingTime;

    /**
     * Constructs a clock for testing elapsed time.
     *
     * @param clock         The clock used to read the current time.
     * @param blockingTime  The time to allow in between events, given in milliseconds.
     */
    public ElapsedTimer(Clock clock, long blockingTime) {
        this.clock = clock;
        this.blockingTime = blockingTime;
    }

    /**
     * Checks if time has passed
     *
     * @return true, if at least blockingTime milliseconds have passed since this method last returned true, else false
     */
    public boolean timeHasPassed() {
        long now = clock.elapsedRealtime();
        // Rejected calls leave lastClickedTime unchanged, so repeated attempts don't extend the
        // wait.
        if (now - lastClickedTime >= blockingTime) {
            lastClickedTime = now;
            return true;
        }
        return false;
    }
}
