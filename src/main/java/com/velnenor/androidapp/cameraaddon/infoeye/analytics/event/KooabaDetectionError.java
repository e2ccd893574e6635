/*
 * Error event filed under DetectionEvent's category, with the HTTP error code turned into a
 * decimal string label; for example, 503 gives the label "503".
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Event logged when usage of Kooaba services fail
 */
public class KooabaDetectionError implements AnalyticsEvent {
    public static final String ACTION = "kooaba_error";

    private int mHttpErrorCode;

    public KooabaDetectionError(int httpErrorCode) {
        mHttpErrorCode = httpErrorCode;
    }

    @Override
    public String getCategory() {
        return DetectionEvent.CATEGORY;
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public String getLabel() {
        return Integer.toString(mHttpErrorCode);
    }
}
