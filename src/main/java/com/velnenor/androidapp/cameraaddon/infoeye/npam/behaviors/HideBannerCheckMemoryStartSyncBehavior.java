/*
 * Applies the outcome of a successful background sign-in: it sets the history item limit to 0 and
 * hides the banner, then starts sync unless storage is full. The limit and banner events are
 * always sent first, so the banner stays hidden even when the disk-full branch shows an alert
 * instead of starting sync.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyListener;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowAlertEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.StartSyncServiceEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateBannerVisibilityEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateItemLimitEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

public class HideBannerCheckMemoryStartSyncBehavior extends NpamResultCodeBehavior {

    NpamHistoryStrategyListener listener;
    MemoryUtil memoryUtil;

    public HideBannerCheckMemoryStartSyncBehavior(NpamHistoryStrategyListener listener, MemoryUtil memoryUtil) {
        this.listener = listener;
        this.memoryUtil = memoryUtil;
    }

    @Override
    public void executeBehavior() {
        Logger.debug("NPAM background signIn success, starting sync service.");
        listener.onSetItemLimitEvent(new UpdateItemLimitEvent(0));
        listener.onUpdateBannerVisibilityEvent(new UpdateBannerVisibilityEvent(false, false));
        // When MemoryUtil reports a full disk, no StartSyncServiceEvent is sent, and the user sees
        // the memory-full alert string instead.
        if (memoryUtil.isDiskFull()) {
            Logger.error("Disk full, can't start sync.");
            listener.onShowAlertEvent(new ShowAlertEvent(R.string.cameraMemoryFullErrorToast));
        } else {
            listener.onStartSyncServiceEvent(new StartSyncServiceEvent());
        }
    }

}
