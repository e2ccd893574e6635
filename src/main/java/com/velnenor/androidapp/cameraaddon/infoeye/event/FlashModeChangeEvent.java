package com.velnenor.androidapp.cameraaddon.infoeye.event;

import com.velnenor.androidapp.cameraaddon.infoeye.settings.CameraFlashType;

/**
 * This event is triggered when the user has changed the flash type settings.
 */
public class FlashModeChangeEvent {
    /**
     * The flash type the user selected; fixed once the event is built.
     */
    public final CameraFlashType flashType;

    public FlashModeChangeEvent(CameraFlashType flashType) {
        this.flashType = flashType;
    }
}
