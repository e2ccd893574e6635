package com.velnenor.androidapp.cameraaddon.infoeye.history;

/**
 * Event that contains data for when history files have changed
 */
public class HistoryChangeEvent {

    /**
     * True only when the event is posted from sync. Clients use it to show the syncing indicator.
     */
    boolean sentFromSync;

    public HistoryChangeEvent(boolean sentFromSync) {
        this.sentFromSync = sentFromSync;
    }

    public HistoryChangeEvent() {
        this.sentFromSync = false;
    }

    /**
     * @return indicates if clients should show syncing indicator.
     */
    public boolean isSentFromSync() {
        return sentFromSync;
    }
}
