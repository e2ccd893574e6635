/*
 * Object recognition outcome events that carry only an action per constant, under one shared
 * category and with no label.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to object recognition.
 */
public enum DetectionEvent implements AnalyticsEvent {
    LANDMARK("cortica_landmark"), BOOK("cortica_book"), BRAND("cortica_brand"),
    WINE("cortica_wine"), PRODUCT("cortica_product"), FOOD("cortica_food"), BARCODE("zxing_barcode"),
    QRCODE("zxing_qrcode"), OCR("aabbyy_ocr"),BUSINESS_CARD("aabbyy_business_card"),
    NO_RESULT("no_result"), UNIQUE_DETECTION("unique_detection");

    /**
     * Public and also returned by KooabaDetectionError, so service errors are filed under the same
     * category as detection results.
     */
    public static final String CATEGORY = "object_detection";

    private String mAction;

    DetectionEvent(String action) {
        mAction = action;
    }

    @Override
    public String getCategory() {
        return CATEGORY;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public String getLabel() {
        // Always null for every constant, so code that records these events has to accept a
        // missing label.
        return null;
    }
}
