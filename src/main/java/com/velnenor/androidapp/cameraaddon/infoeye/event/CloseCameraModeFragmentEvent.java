package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when the user presses the back key
 * and the app is in capture mode.
 */
public class CloseCameraModeFragmentEvent {
}
