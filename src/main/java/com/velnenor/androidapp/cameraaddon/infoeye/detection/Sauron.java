/*
 * Runs every enabled detection engine on one bitmap and merges their results into a single
 * filtered stream. Barcode and QR run side by side; the business card engine runs first and OCR
 * only if it emits nothing, keeping just one of their results; Cortica always runs. The merged
 * stream passes through a stateful filter that lets at most one result per category through and
 * lets OCR through only while no other category has been counted. The outcome is bounded to 20
 * seconds and falls back to a CannotDetectResult when nothing passes.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection;

import android.graphics.Bitmap;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CannotDetectResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.ConcatObservable;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class Sauron implements Detector {
    private final DetectorFactory detectors;
    private final ActiveDetectionTypes categories;

    public Sauron(DetectorFactory detectors, ActiveDetectionTypes categories) {
        this.detectors = detectors;
        this.categories = categories;
    }

    @Override
    public Observable<DetectionResult> detect(Bitmap bitmap, String eventId) {
        Observable<DetectionResult> zxing = Observable.merge(barcodes(bitmap, eventId), qrCodes(bitmap, eventId));
        // concat subscribes to the OCR stream only after the business card stream completes, and
        // take(1) unsubscribes after the first item, so a business card result keeps OCR from ever
        // running; an empty or timed-out business card stream hands over to OCR.
        Observable<DetectionResult> abbyy = Observable
                .concat(businessCards(bitmap, eventId), ocr(bitmap, eventId))
                .take(1);
        // merge subscribes to all three sources at once and interleaves their results in arrival
        // order, which is the order the filter below judges them in, so a category's first arrival
        // wins.
        Observable<DetectionResult> cluster = filterClusterResults(
                Observable.merge(zxing, cortica(bitmap, eventId), abbyy));
        Observable<DetectionResult> observable = ConcatObservable.from(cluster).asObservable();
        // The 20-second window is counted from subscription of the whole pipeline and can cut off
        // engines whose own windows are still open; defaultIfEmpty supplies CannotDetectResult
        // only when no result passed before completion.
        return observable
                .take(20, TimeUnit.SECONDS)
                .defaultIfEmpty(new CannotDetectResult());
    }


    Observable<DetectionResult> barcodes(Bitmap bitmap, String eventId) {
        // A disabled category yields an empty stream, so merge and concat skip it and the engine
        // is never called.
        if (!categories.showBarcodes()) {
            return Observable.empty();
        }
        // The null check guards only the size log; a null bitmap is still handed to the factory.
        if (bitmap != null) {
            debugImageSize(bitmap, "Barcode");
        }
        return detectors.barcode(bitmap, eventId);
    }

    Observable<DetectionResult> qrCodes(Bitmap bitmap, String eventId) {
        if (!categories.showQrCodes()) {
            return Observable.empty();
        }
        if (bitmap != null) {
            debugImageSize(bitmap, "QRCode ");
        }
        return detectors.qrCode(bitmap, eventId);
    }

    Observable<DetectionResult> businessCards(Bitmap bitmap, String eventId) {
        if (!categories.showBusinessCards()) {
            return Observable.empty();
        }
        if (bitmap != null) {
            debugImageSize(bitmap, "BizCard");
        }
        return detectors.businessCard(bitmap, eventId);
    }

    Observable<DetectionResult> ocr(Bitmap bitmap, String eventId) {
        if (!categories.showOcr()) {
            return Observable.empty();
        }
        if (bitmap != null) {
            debugImageSize(bitmap, "OCR    ");
        }
        return detectors.ocr(bitmap, eventId);
    }

    private void debugImageSize(Bitmap bitmap, String detector){
        Logger.debug(String.format("%s Image Size [w, h] = [%d, %d]", detector, bitmap.getWidth(), bitmap.getHeight()));
    }

    /**
     * Cortica has no category switch here; it always runs and its results are gated only in
     * filterClusterResults.
     */
    Observable<DetectionResult> cortica(Bitmap bitmap, String eventId) {
        return detectors.cortica(bitmap, eventId);
    }

    /**
     * The filter function and its counters are created once per call, so they are shared by every
     * subscription to the returned Observable and persist across them.
     */
    Observable<DetectionResult> filterClusterResults(Observable<DetectionResult> observable) {
        return observable.filter(new Func1<DetectionResult, Boolean>() {

            // Each counter records whether its category has been claimed; a value of 1 closes that
            // category to later results.
            private int qrCount;
            private int barcodeCount;
            private int bookCount;
            private int landmarkCount;
            private int wineCount;
            private int brandCount;
            private int productCount;
            private int foodCount;
            private int businessCardCount;


            @Override
            public Boolean call(DetectionResult result) {
                // The first QR or barcode result sets its counter even when the category is
                // disabled; those engines do not run then. Branch order decides the category of a
                // result that matches more than one type.
                Boolean resultWillBeShown = false;
                if (isQrCodeResult(result) && qrCount < 1) {
                    Logger.debug("showing result QR Code");
                    resultWillBeShown = categories.showQrCodes();
                    qrCount++;
                } else if (isBarcodeResult(result) && barcodeCount < 1) {
                    Logger.debug("showing result barcode");
                    resultWillBeShown = categories.showBarcodes();
                    barcodeCount++;
                } else if (isBookResult(result) && bookCount < 1) {
                    Logger.debug("showing result book");
                    resultWillBeShown = categories.showBooks();
                    if (resultWillBeShown) bookCount++;
                } else if (isLandmarkResult(result) && landmarkCount < 1) {
                    Logger.debug("showing result landmark");
                    resultWillBeShown = categories.showLandmarks();
                    if (resultWillBeShown) landmarkCount++;
                } else if (isBrandResult(result) && brandCount < 1) {
                    Logger.debug("showing result brand");
                    resultWillBeShown = categories.showBrands();
                    if (resultWillBeShown) brandCount++;
                } else if (isProductResult(result) && productCount < 1) {
                    Logger.debug("showing result product");
                    resultWillBeShown = categories.showProducts();
                    if (resultWillBeShown) productCount++;
                } else if (isFoodResult(result) && foodCount < 1) {
                    Logger.debug("showing result food");
                    resultWillBeShown = categories.showFoods();
                    if (resultWillBeShown) foodCount++;
                } else if (isWineResult(result) && wineCount < 1) {
                    Logger.debug("showing result wine");
                    resultWillBeShown = categories.showWines();
                    if (resultWillBeShown) wineCount++;
                } else if (isBCResult(result) && businessCardCount < 1) {
                    Logger.debug("showing result bc result");
                    resultWillBeShown = categories.showBusinessCards();
                    if (resultWillBeShown) businessCardCount++;
                } else if (isOcrResult(result) && noResultsYet(bookCount) && noResultsYet(landmarkCount) && noResultsYet(brandCount) && noResultsYet(productCount) && noResultsYet(foodCount) && noResultsYet(wineCount) && noResultsYet(businessCardCount) && noResultsYet(qrCount) && noResultsYet(barcodeCount)) {//TODO: Ocr is handled like this perhaps there should be a cleaner approach
                    Logger.debug("showing result ocr result");
                    resultWillBeShown = categories.showOcr();
                } else {
                    // Reached for a repeat of an already claimed category, an OCR result after
                    // another category was claimed, or a type matching none of the checks.
                    Logger.debug("filtering result");
                }
                return resultWillBeShown;
            }

            private boolean noResultsYet(int resultCounter) {
                return resultCounter == 0;
            }

            // isAssignableFrom on the runtime class matches the type and its subclasses, like
            // instanceof; a null result would throw on getClass.
            private boolean isQrCodeResult(DetectionResult result) {
                return QRCodeResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isBarcodeResult(DetectionResult result) {
                return BarCodeResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isBookResult(DetectionResult result) {
                return BookResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isLandmarkResult(DetectionResult result) {
                return LandmarkResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isWineResult(DetectionResult result) {
                return WineBottleResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isBrandResult(DetectionResult result) {
                return BrandResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isProductResult(DetectionResult result) {
                return ProductResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isFoodResult(DetectionResult result) {
                return FoodResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isBCResult(DetectionResult result) {
                return BusinessCardResult.class.isAssignableFrom(result.getClass());
            }

            private boolean isOcrResult(DetectionResult result){
                return OcrResult.class.isAssignableFrom(result.getClass());
            }

        });

  }

}
