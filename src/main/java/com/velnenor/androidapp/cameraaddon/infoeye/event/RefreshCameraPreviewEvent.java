package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * The event is triggered when a camera active state has to be updated.
 */
public class RefreshCameraPreviewEvent {
}
