/*
 * Raises a Google Play alert with the given message and upgrade flag, then shows the banner with
 * both flags set to true and limits the history to 6 items. The second banner flag is true here,
 * whereas the error and no-toket paths send false.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyListener;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowGooglePlayAlertEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateBannerVisibilityEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateItemLimitEvent;

public class ShowGooglePlayAlertBehavior extends NpamResultCodeBehavior {
    NpamHistoryStrategyListener listener;
    int messageStringId;
    /**
     * Forwarded unchanged into ShowGooglePlayAlertEvent; this class never reads it itself.
     */
    boolean isUpgradeAlert;

    public ShowGooglePlayAlertBehavior(NpamHistoryStrategyListener listener, int messageStringId, boolean isUpgradeAlert) {
        this.listener = listener;
        this.messageStringId = messageStringId;
        this.isUpgradeAlert = isUpgradeAlert;
    }

    @Override
    public void executeBehavior() {
        listener.onShowGooglePlayAlertEvent(new ShowGooglePlayAlertEvent(messageStringId, isUpgradeAlert));
        listener.onUpdateBannerVisibilityEvent(new UpdateBannerVisibilityEvent(true, true));
        listener.onSetItemLimitEvent(new UpdateItemLimitEvent(6));
    }
}
