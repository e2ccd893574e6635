/*
 * Maps each detection result type to a tab drawable through double dispatch. A caller has a result
 * accept this visitor, the matching visit overload stores the drawable id, and the caller then
 * reads it back with get(). The id lives in one mutable field shared by both steps, so visit must
 * come before get. As a singleton, the instance keeps whatever the last visited result left.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CannotDetectResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor.DetectionResultVisitor;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * A visitor to help defining which icon resource to be used for a given
 * {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult}.
 */
@Singleton
public class IconProvider implements DetectionResultVisitor, Provider<Integer> {

    /**
     * Zero is not a valid Android resource id, so it marks the absence of an icon.
     */
    private static final int NO_ICON_RES = 0;

    /**
     * Holds 0 until the first visit, since int fields default to zero, and each later visit
     * overwrites it.
     */
    private int mIconResId;

    @Override
    public void visit(BarCodeResult result) {
        mIconResId = R.drawable.tab_barcode;
    }

    @Override
    public void visit(BookResult result) {
        mIconResId = R.drawable.tab_books_media;
    }

    @Override
    public void visit(LandmarkResult result) {
        mIconResId = R.drawable.tab_landmark;
    }

    @Override
    public void visit(OcrResult result) {
        mIconResId = R.drawable.tab_ocr;
    }

    @Override
    public void visit(BusinessCardResult result) {
        mIconResId = R.drawable.tab_businesscard;
    }

    @Override
    public void visit(QRCodeResult result) {
        mIconResId = R.drawable.tab_qr;
    }

    @Override
    public void visit(WineBottleResult result) {
        mIconResId = R.drawable.tab_wine;
    }

    @Override
    public void visit(CannotDetectResult result) {
        // A result that could not be classified gets no icon rather than a fallback drawable.
        mIconResId = NO_ICON_RES;
    }

    @Override
    public void visit(BrandResult result) {
        mIconResId = R.drawable.tab_brand;
    }

    @Override
    public void visit(ProductResult result) {
        mIconResId = R.drawable.tab_product;
    }

    @Override
    public void visit(FoodResult result) {
        mIconResId = R.drawable.tab_food;
    }

    @Override
    public Integer get() {
        // Autoboxes the stored id; the value reflects only the most recent visit call.
        return mIconResId;
    }
}
