/*
 * Base for results that carry one decoded string, read from the JSON "value" key or passed to the
 * protected constructor.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.result;

import com.google.gson.annotations.SerializedName;

public abstract class CodeResult extends DetectionResult {
    private static final long serialVersionUID = 643827910567349568L;

    @SerializedName("value")
    private String mValue;

    protected CodeResult(String result) {
        super();
        this.mValue = result;
    }

    public CodeResult() {
        super();
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Always prints the CodeResult name, so a BarCodeResult shows as { CodeResult: <value> }.
     */
    @Override
    public String toString() {
        return "{ " + CodeResult.class.getSimpleName() + ": " + getValue() + " }";
    }
}
