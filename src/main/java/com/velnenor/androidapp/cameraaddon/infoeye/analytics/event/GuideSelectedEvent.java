/*
 * Converts a numeric guide id into an analytics event labelled with the guide type, under fixed
 * category and action values.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Event representing a selected guide
 */
public enum GuideSelectedEvent implements AnalyticsEvent {
    /**
     * Ids run from 1 to 8 and have to stay unique, since fromGuideId returns the first constant
     * whose id matches.
     */
    BARCODE(1, "barcode"), QR_CODE(2, "qrcode"), OCR(3, "ocr"), LANDMARK(4, "landmark"),
    BOOKS(5, "book"), WINE(6, "wine"), BUSINESS_CARD(7, "business_card"),UNKNOWN(8, "unknown");

    private static final String CATEGORY = "ui_action";
    private static final String ACTION = "guide_selected";

    private int mGuideId;
    private String mLabel;

    GuideSelectedEvent(int guideId, String label) {
        mGuideId = guideId;
        mLabel = label;
    }

    public int getGuideId() {
        return mGuideId;
    }

    @Override
    public String getCategory() {
        return CATEGORY;
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    /**
     * Scans the constants for a matching id. For example, 5 yields BOOKS. An id not listed, such
     * as 0 or a negative number, yields UNKNOWN, and so does 8, since that is UNKNOWN's own id.
     */
    public static GuideSelectedEvent fromGuideId(int guideId) {
        GuideSelectedEvent[] events = GuideSelectedEvent.values();
        for (GuideSelectedEvent event : events) {
            if (event.getGuideId() == guideId) {
                return event;
            }
        }

        return UNKNOWN;
    }
}
