package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast manager that displays one toast only once.
 */
public class OneShotToast {

    private int messageId;
    private boolean toastDisplayed;

    /**
     * Creates a new one shot toast
     * @param message the message
     */
    public OneShotToast(int message) {
        this.messageId = message;
    }

    /**
     * Not thread safe. If this is the case then synchronize {@link #showToast(android.content.Context)} and
     * {@link #wasDisplayed()}.
     * @param context the context
     */
    public void showToast(Context context) {
        if (!toastDisplayed) {
            makeToast(context);
            // The flag is set only after the toast is made, so if makeToast throws, a later call
            // tries again.
            toastDisplayed = true;
        }
    }

    public boolean wasDisplayed() {
        return toastDisplayed;
    }

    void makeToast(Context context) {
        Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * Passing false lets the next showToast display the toast again. Passing true suppresses it
     * without showing anything.
     */
    public void setWasDisplayed(boolean wasDisplayed) {
        this.toastDisplayed = wasDisplayed;
    }
}
