/*
 * Holds two NpamResultCodeBehavior objects: executeBackgroundResultBehavior runs one and
 * executeForegroundResultBehavior runs the other. Either one can be swapped through its setter at
 * any time, and later execute calls then run the replacement. Nothing checks for null, so a null
 * behavior makes the matching execute call throw NullPointerException.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;

public class NpamResultCodeStrategy {
    NpamResultCodeBehavior backgroundSignInResultBehavior;
    NpamResultCodeBehavior foregroundResultCodeBehavior;

    public NpamResultCodeStrategy(NpamResultCodeBehavior backgroundSignInResultBehavior,
                                  NpamResultCodeBehavior foregroundResultCodeBehavior) {
        this.backgroundSignInResultBehavior = backgroundSignInResultBehavior;
        this.foregroundResultCodeBehavior = foregroundResultCodeBehavior;
    }

    /**
     * Runs whichever background behavior is current at call time, not necessarily the one passed
     * to the constructor.
     */
    public void executeBackgroundResultBehavior() {
        backgroundSignInResultBehavior.executeBehavior();
    }

    public void executeForegroundResultBehavior() {
        foregroundResultCodeBehavior.executeBehavior();
    }

    public void setBackgroundResultStrategy(NpamResultCodeBehavior backgroundSignInResultBehavior) {
        this.backgroundSignInResultBehavior = backgroundSignInResultBehavior;
    }

    public void setForegroundResultStrategy(NpamResultCodeBehavior foregroundResultCodeBehavior) {
        this.foregroundResultCodeBehavior = foregroundResultCodeBehavior;
    }
}
