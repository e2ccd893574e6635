package com.velnenor.androidapp.cameraaddon.infoeye.event;

import android.os.Bundle;

/**
 * Event used when activities saves instance state.
 */
public class ActivitySaveInstanceStateEvent {
    private Bundle mOutState;

    /**
     * Constructor
     *
     * @param outState
     *            the state to bind to the event
     */
    public ActivitySaveInstanceStateEvent(Bundle outState) {
        this.mOutState = outState;
    }

    /**
     * Returns the stored Bundle reference itself, not a copy, so subscriber writes affect the
     * caller's Bundle.
     */
    public Bundle getOutState() {
        return mOutState;
    }
}
