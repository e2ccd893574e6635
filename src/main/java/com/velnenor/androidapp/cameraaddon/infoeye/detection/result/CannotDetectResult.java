/*
 * A result that carries no data; visitors tell it apart only by its type, through accept calling
 * the CannotDetectResult overload of visit.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

import java.io.Serializable;

public class CannotDetectResult extends DetectionResult implements Serializable {

    private static final long serialVersionUID = 643827910567349568L;

    public CannotDetectResult() {
    }

    @Override
    public void accept(DetectionResultVisitor visitor) {
        visitor.visit(this);
    }
}
