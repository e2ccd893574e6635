package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.visitor.QRCodeResultVisitor;

import java.io.Serializable;

/**
 * Abstract super class of different kind of information that can found in a QR code.
 */
public abstract class QRDetails implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 643827910567349568L;

    /**
     * Allow classes to accept visitors according to the visitor pattern.
     */
    public abstract void accept(QRCodeResultVisitor visitor);

}
