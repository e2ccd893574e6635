/*
 * Immutable message that asks for focusing to start or stop. The state is fixed at construction
 * and read directly.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event triggered on camera focus request.
 */
public class CameraFocusRequest {
    public enum FocusState {
        START_FOCUS, STOP_FOCUS
    }

    public final FocusState focusState;

    public CameraFocusRequest(FocusState focusState) {
        this.focusState = focusState;
    }
}
