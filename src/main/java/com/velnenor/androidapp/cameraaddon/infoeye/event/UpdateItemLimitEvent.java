package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when the empty state layout must be updated.
 */
public class UpdateItemLimitEvent {

    /**
     * The limit is stored as given; zero or negative values are not rejected.
     */
    int itemLimit;

    public UpdateItemLimitEvent(int limit) {
        this.itemLimit = limit;
    }

    public int getItemLimit() {
        return itemLimit;
    }
}
