package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when the GuideAdapter has finished launching the guide animation
 * Causes the capture mode fragment to be launched
 */
public class ShowCaptureModeEvent {
}
