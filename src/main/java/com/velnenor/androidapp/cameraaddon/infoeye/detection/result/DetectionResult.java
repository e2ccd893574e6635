/*
 * Base of every detection result: accept hands it to a visitor, and getQueryId returns fixed text
 * unless overridden.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

public abstract class DetectionResult {

    public String getQueryId() {
        return "transaction id not available";
    }

    public abstract void accept(DetectionResultVisitor visitor);
}
