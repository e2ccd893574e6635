package com.velnenor.androidapp.cameraaddon.infoeye.event;

import android.os.Bundle;

/**
 * Event used when activities are created.
 */
public class ActivityCreatedEvent {
    /**
     * Holds the Bundle reference as passed in; no copy is made and null is not rejected.
     */
    private Bundle mInState;

    /**
     * Constructor
     *
     * @param inState
     *            the saved instance state of the activity
     */
    public ActivityCreatedEvent(Bundle inState) {
        this.mInState = inState;
    }

    public Bundle getInState() {
        return mInState;
    }
}
