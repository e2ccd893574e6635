package com.velnenor.androidapp.cameraaddon.infoeye.analytics.event;

/**
 * GA events for Background share results and not exactly related with search.
 */
public enum ShareHeroImageEvent implements AnalyticsEvent {

    /**
     * When landmarks are shared
     */
    LANDMARK("sharing_landmark"),
    /**
     * When books are shared
     */
    BOOK("sharing_book"),
    /**
     * When wines are shared
     */
    WINE("sharing_wine"),
    /**
     * When barcodes are shared
     */
    BARCODE("sharing_barcode"),
    /**
     * When QRCodes are shared
     */
    QRCODE("sharing_qrcode"),
    /**
     * When Text is shared
     */
    OCR("sharing_ocr"),
    /**
     * When Business cards are shared
     */
    BUSINESS_CARD("sharing_business_card"),
    /**
     * When accessed background sharing screen but there are no results.
     */
    NO_RESULT("sharing_no_result"),
    /**
     * When the event does not fit the criteria above.
     */
    INVALID("sharing_invalid_event");

    /**
     * All constants share this category and the fixed label "shared"; only the action differs
     * between them.
     */
    private static final String SHARE_HERO_CATEGORY = "share_hero_image";
    private String mAction;

    ShareHeroImageEvent(String action) {
        mAction = action;
    }

    /**
     * Returns the category for this event
     * @return Category name ( share_hero_image )
     * @see AnalyticsEvent#getCategory()
     */
    @Override
    public String getCategory() {
        return SHARE_HERO_CATEGORY;
    }

    /**
     * Returns the action for this event
     * @return Action name for this event
     * @see AnalyticsEvent#getAction()
     */
    @Override
    public String getAction() {
        return mAction;
    }

    /**
     * Returns the label for this event
     * @return Label name for this event
     * @see AnalyticsEvent#getLabel()
     */
    @Override
    public String getLabel() {
        return "shared";
    }

    /**
     * gets the applicable event for this action name
     * @param action action name
     * @return the applicable event for this action name, or INVALID if none matches
     */
    public static ShareHeroImageEvent fromAction(String action) {
        for (ShareHeroImageEvent event : values()) {
            // The match ignores case, so "SHARING_BOOK" finds BOOK. A null action matches nothing,
            // because equalsIgnoreCase returns false for null. The string "sharing_invalid_event"
            // matches INVALID itself.
            if (event.getAction().equalsIgnoreCase(action)) {
                return event;
            }
        }

        // Unknown actions fall back to INVALID instead of throwing, so callers always get an event
        // they can report.
        return INVALID;
    }

}
