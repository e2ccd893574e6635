package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event triggered by the guide overlay when it's ready to have its expansion triggered.
 */

public class RequestHeroViewUpdateEvent {
}
