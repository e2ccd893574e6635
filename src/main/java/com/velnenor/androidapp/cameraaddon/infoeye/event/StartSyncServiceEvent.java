package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * The event is triggered when the app is initialized, or if the user signed in.
 */
public class StartSyncServiceEvent {
}
