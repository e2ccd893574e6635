/*
 * Events for taps on the capture tips help bar. Each constant stores its full category, action and
 * label, and the getters return them unchanged.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * Events related to tapping the in-app capture tips help bar.
 */
public enum CaptureTipsEvent implements AnalyticsEvent {
    /**
     * The ten tip constants share category and action and differ only in the label naming the
     * recognition type. COVERAGE_INFO keeps the category but has its own action, coverage_info,
     * with the label click.
     */
    LANDMARK_TIP_CLICK("capture_tips", "tip_click", "landmark"),
    BOOK_TIP_CLICK("capture_tips", "tip_click", "book"),
    WINE_TIP_CLICK("capture_tips", "tip_click", "wine"),
    BARCODE_TIP_CLICK("capture_tips", "tip_click", "barcode"),
    QRCODE_TIP_CLICK("capture_tips", "tip_click", "qr_code"),
    OCR_TIP_CLICK("capture_tips", "tip_click", "ocr"),
    BUSINESS_CARD_TIP_CLICK("capture_tips", "tip_click", "business_card"),
    FOOD_TIP_CLICK("capture_tips", "tip_click", "food"),
    BRAND_TIP_CLICK("capture_tips", "tip_click", "brand"),
    PRODUCT_TIP_CLICK("capture_tips", "tip_click", "product"),
    COVERAGE_INFO("capture_tips", "coverage_info", "click");

    /**
     * Set once by the constructor and never reassigned, so each constant always reports the same
     * triple.
     */
    private String category;
    private String action;
    private String label;

    CaptureTipsEvent(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
