/*
 * Immutable message carrying one DetectionResult. The result is set once in the constructor and
 * the getter returns it as stored.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.event;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;

public class DetectionResultUpdateEvent {
    private final DetectionResult result;

    public DetectionResultUpdateEvent(DetectionResult result) {
        this.result = result;
    }

    public DetectionResult getResult() {
        return result;
    }
}
