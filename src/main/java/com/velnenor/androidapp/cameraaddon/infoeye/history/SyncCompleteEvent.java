package com.velnenor.androidapp.cameraaddon.infoeye.history;

/**
 * Event signalling that synchronization is complete.
 */
public class SyncCompleteEvent {
}
