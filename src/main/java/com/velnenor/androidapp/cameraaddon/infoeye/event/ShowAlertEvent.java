package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when an error occurs during application flow
 * It should cause the Alert Dialog window to be launched.
 */
public class ShowAlertEvent {
    /**
     * String ID of the alert text; package-private, so same-package code may read the field
     * directly.
     */
    int messageStringId;

    public ShowAlertEvent(int stringId) {
        this.messageStringId = stringId;
    }

    public int getMessageStringId() {
        return messageStringId;
    }
}
