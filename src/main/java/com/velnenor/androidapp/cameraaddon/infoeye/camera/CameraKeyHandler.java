/*
 * Turns hardware key events into camera requests posted on an Otto bus. A first press of the
 * camera key starts a picture, and the focus key starts focus on the first press and stops it on
 * release. The volume keys start zoom on every down event and stop it on release, passing the key
 * code along. Each method returns true exactly when it consumed the key.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.view.KeyEvent;

import com.velnenor.androidapp.cameraaddon.infoeye.event.CameraFocusRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CameraZoomRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.event.TakePictureRequest;
import com.squareup.otto.Bus;

public class CameraKeyHandler {

    private final Bus eventBus;

    public CameraKeyHandler(Bus eventBus) {
        this.eventBus = eventBus;
    }

    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        final boolean handled;
        // The repeat check means that holding the camera key posts only one picture request.
        if (keyCode == KeyEvent.KEYCODE_CAMERA && isFirstKeyPress(event)) {
            eventBus.post(new TakePictureRequest(TakePictureRequest.PictureState.START_PICTURE));
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS && isFirstKeyPress(event)) {
            eventBus.post(new CameraFocusRequest(CameraFocusRequest.FocusState.START_FOCUS));
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            eventBus.post(new CameraZoomRequest(CameraZoomRequest.ZoomState.START_ZOOM, keyCode));
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        final boolean handled;
        // Releasing the camera key is consumed but posts nothing.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS) {
            eventBus.post(new CameraFocusRequest(CameraFocusRequest.FocusState.STOP_FOCUS));
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            eventBus.post(new CameraZoomRequest(CameraZoomRequest.ZoomState.STOP_ZOOM, keyCode));
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Repeat count 0 marks the initial down event. Auto-repeats of a held key count up from 1.
     */
    boolean isFirstKeyPress(KeyEvent event) {
        return event.getRepeatCount() == 0;
    }
}
