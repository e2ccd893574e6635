package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when the app is started.
 */
public class StartInfoEyeEvent {
}
