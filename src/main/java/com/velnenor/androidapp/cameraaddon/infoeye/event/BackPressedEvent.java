package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event used when navigating back
 */
public class BackPressedEvent {
}
