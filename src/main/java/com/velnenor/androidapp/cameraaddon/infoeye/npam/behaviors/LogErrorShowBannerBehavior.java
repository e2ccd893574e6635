/*
 * Handles an error outcome by logging the given message at error level, then showing the banner
 * and capping the history list at 6 items.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyListener;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateBannerVisibilityEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateItemLimitEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

public class LogErrorShowBannerBehavior extends NpamResultCodeBehavior {

    NpamHistoryStrategyListener listener;
    String errorMessage;

    public LogErrorShowBannerBehavior(NpamHistoryStrategyListener listener, String errorMessage) {
        this.listener = listener;
        this.errorMessage = errorMessage;
    }

    @Override
    public void executeBehavior() {
        Logger.error(errorMessage);
        // Shows the banner with the same flags as the fallback branch of
        // CheckToketForBannerVisibilityBehavior, but the limit here is a fixed 6 rather than a
        // resource value.
        listener.onUpdateBannerVisibilityEvent(new UpdateBannerVisibilityEvent(true, false));
        listener.onSetItemLimitEvent(new UpdateItemLimitEvent(6));
    }

}
