package com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Enum for holding detection categories and matching icons for the camera UI.
 * Only detection results with icons should be included here.
 */
public enum DetectionCategory {

    LANDMARK("landmark", R.drawable.theme_e_landmark_icon),
    WINE("wine", R.drawable.theme_e_wine_icon),
    BOOK("book", R.drawable.theme_e_book_icon),
    BRAND("brand", R.drawable.theme_e_logo_icon),
    BARCODE("barcode", R.drawable.theme_e_barcode_icon),
    QR_CODE("qr_code", R.drawable.theme_e_qr_icon),
    BUSINESS_CARD("business_card", R.drawable.theme_e_business_card_icon),
    TEXT("ocr", R.drawable.theme_e_ocr_icon),
    /**
     * The only entry without an icon. Resource id 0 is never a valid Android resource.
     */
    CANNOT_DETECT("cannot_detect", 0),
    PRODUCT("product", R.drawable.theme_e_product_icon),
    FOOD("food", R.drawable.theme_e_food_icon);

    /**
     * Some names differ from the constant names, e.g. TEXT is "ocr". Lookups by name must use
     * getCategoryName(), not name().
     */
    private String mCategory;
    private int mRibbonIconResId;

    /**
     * Creates DetectionCategory.
     * @param category Detection category name.
     * @param ribbonIconId Icon associated with category.
     */
    DetectionCategory(String category, int ribbonIconId) {
        mCategory = category;
        mRibbonIconResId = ribbonIconId;
    }

    public String getCategoryName() {
        return mCategory;
    }

    public int getRibbonIconResId() {
        return mRibbonIconResId;
    }
}
