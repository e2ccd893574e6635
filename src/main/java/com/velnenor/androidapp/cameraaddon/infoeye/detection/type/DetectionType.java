package com.velnenor.androidapp.cameraaddon.infoeye.detection.type;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum for the different InfoEye detection types.
 */
public enum DetectionType {

    /**
     * All-zero resources make this the only non-displayable type. Its ids must never be passed to
     * resource lookups, since 0 is not a valid resource id.
     */
    CANNOT_DETECT(0, 0, 0, 0),
    /**
     * Declaration order is the order getDisplayableValues returns, so reordering these entries
     * reorders the UI list.
     */
    BARCODE(R.string.detectionTypeBarcode, R.layout.guide_barcode, R.drawable.guide_icon_bar, R.drawable.tip_icon_barcode_selector),
    QR_CODE(R.string.detectionTypeQRCode, R.layout.guide_qrcode, R.drawable.guide_icon_qr, R.drawable.tip_icon_qr_selector),
    OCR(R.string.detectionTypeText, R.layout.guide_ocr, R.drawable.guide_icon_text, R.drawable.tip_icon_ocr_selector),
    LANDMARK(R.string.detectionTypeLandmark, R.layout.guide_landmark, R.drawable.guide_icon_lm, R.drawable.tip_icon_landmark_selector),
    BOOK(R.string.detectionTypeBooksMedia, R.layout.guide_generic, R.drawable.guide_icon_media, R.drawable.tip_icon_book_selector),
    WINE(R.string.detectionTypeWine, R.layout.guide_wine, R.drawable.guide_icon_wine, R.drawable.tip_icon_wine_selector),
    BUSINESS_CARD(R.string.detectionTypeBusinessCard, R.layout.guide_businesscard, R.drawable.guide_icon_bc, R.drawable.tip_icon_bizcard_selector),
    FOOD(R.string.detectionTypeFood, R.layout.guide_generic, R.drawable.guide_icon_food, R.drawable.tip_icon_food_selector),
    BRAND(R.string.detectionTypeLogos, R.layout.guide_generic, R.drawable.guide_icon_logos, R.drawable.tip_icon_logo_selector),
    PRODUCT(R.string.detectionTypeProducts, R.layout.guide_product, R.drawable.guide_icon_products, R.drawable.tip_icon_product_selector);

    /**
     * These are assigned only by the constructor and never change afterwards.
     */
    private int displayStringId;
    private int guideLayoutId;
    private int iconId;
    private int detectionIconSelectorId;


    /**
     * Create a new {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType}.
     *
     * @param displayStringId       The resource ID of the display string for this type.
     * @param guideLayoutId         The resource ID of the guide layout for this type.
     * @param iconId                The resource ID of the icon resource for this type.
     * @param detectionIconSelectorId The resource ID of the drawable control guide button
     *                                for this type in the top banner.
     */
    DetectionType(int displayStringId, int guideLayoutId, int iconId, int detectionIconSelectorId) {
        this.displayStringId = displayStringId;
        this.guideLayoutId = guideLayoutId;
        this.iconId = iconId;
        this.detectionIconSelectorId = detectionIconSelectorId;
    }


    /**
     * @return the resource ID of the display string for this type.
     */
    public int getDisplayStringId() {
        return displayStringId;
    }


    /**
     * @return the resource ID of the guide layout for this type.
     */
    public int getGuideLayoutId() {
        return guideLayoutId;
    }


    /**
     * @return the resource ID of the icon resource for this type.
     */
    public int getIconId() {
        return iconId;
    }


    /**
     * @return the resource ID of the drawable control guide button for this type in the top banner.
     */
    public int getDetectionIconSelectorId() {
        return detectionIconSelectorId;
    }


    /**
     * @return true if the detection type is string-displayable, otherwise false.
     */
    public boolean isDisplayable() {
        // A zero string id is how a type is marked as having no label. The other resource fields
        // are not checked.
        return displayStringId != 0;
    }


    /**
     * @return a list with the displayable detection type values.
     * <p/>
     * The values will be ordered in the same order as the declaration of the enum values.
     */
    public static List<DetectionType> getDisplayableValues() {
        final DetectionType[] allTypes = values();
        // The capacity assumes exactly one non-displayable type: 11 values gives 10. It is only a
        // size hint, and the list still grows if more types are hidden.
        final ArrayList<DetectionType> returnValue = new ArrayList<DetectionType>(allTypes.length - 1);

        for (final DetectionType detectionType : allTypes) {
            if (detectionType.isDisplayable()) {
                returnValue.add(detectionType);
            }
        }

        return returnValue;
    }
}
