/*
 * Records an analytics event chosen by the caller, then hides the banner and sets the history item
 * limit to a value fixed at construction. Each call to executeBehavior repeats all three steps, so
 * running it twice logs the event twice.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyListener;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateBannerVisibilityEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateItemLimitEvent;

public class PostAnalyticsHideBannerBehavior extends NpamResultCodeBehavior {

    AnalyticsEvent analyticsEvent;
    /**
     * Passed unchanged into UpdateItemLimitEvent. For example, a limit of 0 matches what the
     * sign-in and valid-toket behaviors send when they hide the banner.
     */
    int historyItemLimit;
    Analytics analytics;
    NpamHistoryStrategyListener listener;

    public PostAnalyticsHideBannerBehavior(AnalyticsEvent analyticsEvent, int historyItemLimit, Analytics analytics, NpamHistoryStrategyListener listener) {
        this.analyticsEvent = analyticsEvent;
        this.historyItemLimit = historyItemLimit;
        this.analytics = analytics;
        this.listener = listener;
    }

    @Override
    public void executeBehavior() {
        analytics.event(analyticsEvent);
        listener.onUpdateBannerVisibilityEvent(new UpdateBannerVisibilityEvent(false, false));
        listener.onSetItemLimitEvent(new UpdateItemLimitEvent(historyItemLimit));
    }

}
