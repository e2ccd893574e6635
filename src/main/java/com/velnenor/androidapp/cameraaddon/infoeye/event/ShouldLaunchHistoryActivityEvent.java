package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * The event is triggered when user clicks on the Cortica header icon.
 * It should cause the History dialog window to be launched.
 */
public class ShouldLaunchHistoryActivityEvent {
}
