package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event used when activities are paused.
 */
public class ActivityPausedEvent {
    /**
     * Set once at construction; true means the activity is pausing because it is finishing.
     */
    private final boolean mFinishing;

    /**
     * Constructor
     *
     * @param finishing
     *            tells whether the activity will be finished or not
     */
    public ActivityPausedEvent(boolean finishing) {
        mFinishing = finishing;
    }

    public boolean isFinishing() {
        return mFinishing;
    }
}
