package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * The event is triggered when a shutter sound needs to be played.
 */
public class ShutterEvent {
}
