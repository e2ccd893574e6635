/*
 * Decides, once the stored toket state is known, whether the history screen shows the banner and
 * how many history items it allows. executeBehavior subscribes to NpToket.toketExists and returns
 * at once. The decision is made later in onNext and reported through the listener as a banner
 * visibility event followed by an item limit event. A toket that exists and has not expired hides
 * the banner with a limit of 0; anything else shows it with the limit read from the
 * historyNoLoginItemLimit integer resource.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamHistoryStrategyListener;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.HistoryUiEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateBannerVisibilityEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateItemLimitEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckToketForBannerVisibilityBehavior extends NpamResultCodeBehavior {

    NpamHistoryStrategyListener listener;
    NpToket npToket;
    Analytics analytics;
    /**
     * Used both by toketExists and to read the item limit resource in the fallback branch.
     */
    Context context;

    public CheckToketForBannerVisibilityBehavior(NpamHistoryStrategyListener listener, NpToket npToket, Analytics analytics, Context context) {
        this.listener = listener;
        this.npToket = npToket;
        this.analytics = analytics;
        this.context = context;
    }

    /**
     * Makes no listener call itself. The listener gets its events only when toketExists emits, so
     * callers must not assume the banner state has changed when this returns.
     */
    @Override
    public void executeBehavior() {

        // toketExists runs on the io scheduler; the listener calls in onNext change views, so they
        // are made on the main thread.
        npToket.toketExists(context).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean eitherExists) {
                // check if sen tokets exists
                if (eitherExists && npToket.hasNotExpired()) {
                    Logger.debug("ticket exists and is valid.");
                    // if tickets exist and have not expired then hide the banner.
                    analytics.event(HistoryUiEvent.SEN_BANNER_HIDDEN_TICKET_SAVED_NO_NETWORK);
                    listener.onUpdateBannerVisibilityEvent(new UpdateBannerVisibilityEvent(false, false));
                    listener.onSetItemLimitEvent(new UpdateItemLimitEvent(0));
                } else {
                    Logger.debug("ticket does not exist/is not valid. ");
                    // otherwise show the banner and limit the history items.
                    Logger.debug("Posting show banner.");
                    listener.onUpdateBannerVisibilityEvent(new UpdateBannerVisibilityEvent(true, false));
                    listener.onSetItemLimitEvent(new UpdateItemLimitEvent(context.getResources().getInteger(R.integer.historyNoLoginItemLimit)));
                }
            }
        });
    }

}
