package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when an error occurs during application flow
 * It should cause the Toast bar to be launched.
 */
public class ShowToastEvent {
    int timeLength;
    int messageStringId;

    /**
     * Duration comes first and the string ID second; swapping two int arguments still compiles.
     */
    public ShowToastEvent(int timeLength, int stringId) {
        this.timeLength = timeLength;
        this.messageStringId = stringId;
    }

    public int getMessageStringId() {
        return messageStringId;
    }

    public int getTimeLength() {
        return timeLength;
    }
}
