/*
 * Visitor that turns a detection result into the fragment that displays it. Each visit overload
 * passes the matching fragment class and the result to ResultFragment.newInstance and stores what
 * comes back in one field. get returns that stored fragment. A caller therefore makes a result
 * accept this visitor first and calls get afterwards. Because the class is a @Singleton, that one
 * field is shared by every holder of the instance, and each visit replaces the fragment left by
 * the one before.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Fragment;

import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.businesscard.BusinessCardFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.food.FoodFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr.OCRFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.product.ProductFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineBottleFragment;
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
 * Constructs the fragments showing the results for different detection results.
 */
@Singleton
public class FragmentProvider implements DetectionResultVisitor, Provider<Fragment> {

    /**
     * This holds the fragment built by the most recent visit. It is null until the first visit
     * call.
     */
    private Fragment fragment;

    @Override
    public Fragment get() {
        // Nothing is built here. Repeated calls return the same instance until the next visit, and
        // before any visit this returns null.
        return fragment;
    }

    @Override
    public void visit(final BarCodeResult result) {
        // A bar code result maps to BarCodeFragment. The result is handed to the factory, which
        // packages it with the fragment class.
        fragment = ResultFragment.newInstance(BarCodeFragment.class, result);
    }

    @Override
    public void visit(final BookResult result) {
        fragment = ResultFragment.newInstance(BookFragment.class, result);
    }

    @Override
    public void visit(final LandmarkResult result) {
        fragment = ResultFragment.newInstance(LandmarkFragment.class, result);
    }

    @Override
    public void visit(final OcrResult result) {
        // The Ocr result type maps to the OCRFragment class; their names differ in case, but they
        // form the pair used here.
        fragment = ResultFragment.newInstance(OCRFragment.class, result);
    }

    @Override
    public void visit(final BusinessCardResult result) {
        fragment = ResultFragment.newInstance(BusinessCardFragment.class, result);
    }

    @Override
    public void visit(final QRCodeResult result) {
        fragment = ResultFragment.newInstance(QRCodeFragment.class, result);
    }

    @Override
    public void visit(final WineBottleResult result) {
        // The result type and fragment class both carry the WineBottle name, not just Wine.
        fragment = ResultFragment.newInstance(WineBottleFragment.class, result);
    }

    @Override
    public void visit(final CannotDetectResult result) {
        // Even a failed detection yields a fragment, so a visit with a CannotDetectResult still
        // leaves get() returning non-null.
        fragment = ResultFragment.newInstance(CannotDetectFragment.class, result);
    }

    @Override
    public void visit(final BrandResult result) {
        fragment = ResultFragment.newInstance(BrandFragment.class, result);
    }

    @Override
    public void visit(final ProductResult result) {
        fragment = ResultFragment.newInstance(ProductFragment.class, result);
    }

    @Override
    public void visit(final FoodResult result) {
        // Food results map to FoodFragment, following the same one-class-per-result-type pattern
        // as every overload above.
        fragment = ResultFragment.newInstance(FoodFragment.class, result);
    }
}
