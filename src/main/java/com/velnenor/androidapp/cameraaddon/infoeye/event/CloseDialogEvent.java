package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when the dialog needs to close.
 */
public class CloseDialogEvent {
}
