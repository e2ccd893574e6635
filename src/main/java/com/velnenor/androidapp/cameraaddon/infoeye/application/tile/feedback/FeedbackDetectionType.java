/*
 * Lists the kinds of detection a feedback tile can show. Each constant has a lowercase key string
 * and resource ids for its description text, its "other detected" text and its icon. These values
 * are fixed per constant and read through plain getters.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Enum for the different feedback tile types
 */
public enum FeedbackDetectionType {
    WINE("wine",R.string.feedbackTileTypeWine, R.string.feedbackTileOtherDetectedWine, R.drawable.feedback_wine),
    BOOK("book", R.string.feedbackTileTypeBook, R.string.feedbackTileOtherDetectedBooks,R.drawable.feedback_book),
    FOOD("food", R.string.feedbackTileTypeFood,R.string.feedbackTileOtherDetectedFood,R.drawable.feedback_food),
    LANDMARK("landmark", R.string.feedbackTileTypeLandmark, R.string.feedbackTileOtherDetectedLandmark, R.drawable.feedback_landmark),
    BARCODE("barcode", R.string.feedbackTileTypeBarcode,R.string.feedbackTileOtherDetectedBarcode,R.drawable.feedback_barcode),
    QR_CODE("qrcode", R.string.feedbackTileTypeQRCode, R.string.feedbackTileOtherDetectedQRCode,R.drawable.feedback_qr),
    /**
     * The key for TEXT is "ocr", not "text", so code matching keys to constants must use "ocr".
     * Its description string also comes from a detectionType resource rather than a
     * feedbackTileType one.
     */
    TEXT("ocr", R.string.detectionTypeText, R.string.feedbackTileOtherDetectedText,R.drawable.feedback_ocr),
    BUSINESS_CARD("business_card", R.string.feedbackTileTypeBusinessCard, R.string.feedbackTileOtherDetectedBusinessCard,R.drawable.feedback_bizcard),
    BRAND("brand", R.string.feedbackTileTypeBrand, R.string.feedbackTileOtherDetectedBrand,R.drawable.feedback_logo),
    PRODUCT("product", R.string.feedbackTileTypeProduct, R.string.feedbackTileOtherDetectedProduct,R.drawable.feedback_product),
    /**
     * OTHER uses the same string resource for both its description and its other text.
     */
    OTHER("other", R.string.feedbackTileOtherObject, R.string.feedbackTileOtherObject,R.drawable.feedback_other);

    private final int mDescriptionStringId;
    private final int mOtherStringId;
    private final int mIconDrawableId;
    /**
     * Key returned by getDetectionType. It differs from name() in case for every constant, and in
     * spelling for QR_CODE ("qrcode") and TEXT ("ocr"), so it cannot be derived from the enum
     * name.
     */
    private final String mDetectionType;

    /**
     * Constructor for feedbacktiletypes
     * @param descriptionStringId resource id of description text
     * @param otherStringId resource id of description_detected text
     * @param iconDrawableId resource id of drawable for that type
     */
    FeedbackDetectionType(String detectionType, int descriptionStringId, int otherStringId, int iconDrawableId) {
        // Arguments come in the order each constant lists them: the key, then the description,
        // other and icon resource ids.
        mDetectionType = detectionType;
        this.mDescriptionStringId = descriptionStringId;
        this.mOtherStringId = otherStringId;
        this.mIconDrawableId = iconDrawableId;
    }

    public int getDescriptionStringId() {
        return mDescriptionStringId;
    }

    public int getOtherStringId() {
        return mOtherStringId;
    }

    public int getIconDrawableId() {
        return mIconDrawableId;
    }

    public String getDetectionType() {
        return mDetectionType;
    }
}
