package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event published when activity resumes
 */
public class ActivityResumedEvent {
}
