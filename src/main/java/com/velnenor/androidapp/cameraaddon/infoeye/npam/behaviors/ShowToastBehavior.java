/*
 * Forwards a toast request to the listener as one ShowToastEvent built from the stored length and
 * message id, and changes nothing else.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyListener;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowToastEvent;

public class ShowToastBehavior extends NpamResultCodeBehavior {
    NpamHistoryStrategyListener listener;
    /**
     * Comes before messageId in both the constructor and ShowToastEvent, so swapping the two int
     * arguments still compiles but mixes them up.
     */
    int toastLength;
    int messageId;

    public ShowToastBehavior(NpamHistoryStrategyListener listener, int toastLength, int messageId) {
        this.listener = listener;
        this.toastLength = toastLength;
        this.messageId = messageId;
    }

    @Override
    public void executeBehavior() {
        listener.onShowToastEvent(new ShowToastEvent(toastLength, messageId));
    }
}
