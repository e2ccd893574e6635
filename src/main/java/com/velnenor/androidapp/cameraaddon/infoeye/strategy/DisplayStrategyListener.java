package com.velnenor.androidapp.cameraaddon.infoeye.strategy;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;

/**
 * Implement this interface if you want to be notified about the result display.
 */
public interface DisplayStrategyListener {
    /**
     * Will be called after the result is on screen.
     * 
     * @param result The detection result to show.
     */
    void onShowResult(DetectionResult result);
}
