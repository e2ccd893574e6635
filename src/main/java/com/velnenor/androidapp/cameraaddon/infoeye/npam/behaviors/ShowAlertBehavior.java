/*
 * Shows an alert by sending a single ShowAlertEvent to the listener. Unlike the banner behaviors,
 * it leaves banner visibility and the item limit untouched.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyListener;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowAlertEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

public class ShowAlertBehavior extends NpamResultCodeBehavior {

    /**
     * A string resource id, such as R.string.cameraMemoryFullErrorToast, which is used elsewhere
     * for the same event.
     */
    int messageStringId;
    NpamHistoryStrategyListener listener;

    public ShowAlertBehavior(int messageStringId, NpamHistoryStrategyListener listener) {
        this.messageStringId = messageStringId;
        this.listener = listener;
    }

    @Override
    public void executeBehavior() {
        Logger.debug("NPAM posting show alert event on bus.");
        listener.onShowAlertEvent(new ShowAlertEvent(messageStringId));
    }

}
