package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * This event is triggered when starting LinkedIn login
 */
public class LinkedInLoginStartEvent {
}
