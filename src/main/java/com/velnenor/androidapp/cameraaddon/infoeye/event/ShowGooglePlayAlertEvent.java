package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when an error occurs during application flow
 * It should cause the Google Play Alert Dialog window to be launched.
 */
public class ShowGooglePlayAlertEvent {

    /**
     * Both fields are package-private and non-final, so same-package code can read or change them
     * after construction.
     */
    int messageStringId;
    /**
     * Tells whether the alert is an upgrade alert.
     */
    boolean isUpgradeAlert;

    /**
     * Shows/hides the alert message in the Homescreen
     *
     * @param stringId
     *            the string ID of the message
     * @param isUpgradeAlert
     *            tells whether the alert is an UpgradeAlert or not
     */
    public ShowGooglePlayAlertEvent(int stringId, boolean isUpgradeAlert) {
        this.messageStringId = stringId;
        this.isUpgradeAlert = isUpgradeAlert;
    }

    public int getMessageStringId() {
        return messageStringId;
    }

    public boolean isUpgradeAlert() {
        return isUpgradeAlert;
    }
}
