package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowAlertEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowGooglePlayAlertEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowToastEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.StartSyncServiceEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateBannerVisibilityEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.UpdateItemLimitEvent;

/**
 * Listener interface for observing events related to different case of NPAM bar request.
 *
 */
public interface NpamHistoryStrategyListener {

    /**
     * Event to show Alert information to the User
     */
    void onShowAlertEvent(ShowAlertEvent event);

    /**
     * Event to show Alert information to the User to install through GooglePlay.
     */
    void onShowGooglePlayAlertEvent(ShowGooglePlayAlertEvent event);

    /**
     * Event to show Toast information to the User
     */
    void onShowToastEvent(ShowToastEvent event);

    /**
     * Event to update the counter item limit
     */
    void onSetItemLimitEvent(UpdateItemLimitEvent event);

    /**
     * Event to update banner visibility to the User
     */
    void onUpdateBannerVisibilityEvent(UpdateBannerVisibilityEvent event);

    /**
     * Event to start NPAM local db syncing.
     */
    void onStartSyncServiceEvent(StartSyncServiceEvent event);
}
