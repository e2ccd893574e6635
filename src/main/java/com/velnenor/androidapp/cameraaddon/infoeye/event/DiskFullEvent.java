package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event triggered when external storage is full. Triggered when a thumbnail has failed to be
 * stored.
 */
public class DiskFullEvent {
}
