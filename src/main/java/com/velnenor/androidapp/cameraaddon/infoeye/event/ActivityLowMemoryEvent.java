package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event used when lowmemory is detected.
 */
public class ActivityLowMemoryEvent {
}
