package com.velnenor.androidapp.cameraaddon.infoeye.event;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;

/**
 * This event is triggered when the user presses a quick access button.
 * Causes the guide animation for the matching Detection Type to be
 * launched, or equivalent functionality for the other modes of operation.
 * Since it has been triggered by the user it should override any other
 * guide modes that may be in progress.
 */
public class ShowGuideEvent {
    /**
     * The detection type whose guide should start; a user-triggered request that overrides any
     * guide already in progress.
     */
    public final DetectionType detectionType;

    public ShowGuideEvent(DetectionType detectionType) {
        this.detectionType = detectionType;
    }
}
