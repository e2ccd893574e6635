/*
 * Immutable message that asks for zooming to start or stop. It carries the key code that produced
 * the request, and both values are fixed at construction.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event triggered on camera zoom request.
 */
public class CameraZoomRequest {
    public enum ZoomState {
        START_ZOOM, STOP_ZOOM
    }

    public final ZoomState zoomState;
    public final int keyCode;

    public CameraZoomRequest(ZoomState zoomState, int keyCode) {
        this.zoomState = zoomState;
        this.keyCode = keyCode;
    }
}
