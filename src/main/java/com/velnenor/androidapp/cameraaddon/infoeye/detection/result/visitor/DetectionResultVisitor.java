package com.velnenor.androidapp.cameraaddon.infoeye.detection.result.visitor;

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

/**
 * Visitor interface for detection results.
 */
public interface DetectionResultVisitor {

    /**
     * Visit and process a barcode detection result.
     *
     * @param result The barcode result.
     */
    void visit(BarCodeResult result);

    /**
     * Visit and process a book detection result.
     *
     * @param bookResult The book result.
     */
    void visit(BookResult bookResult);

    /**
     * Visit and process a brand detection result.
     *
     * @param brandResult The brand result.
     */
    void visit(BrandResult brandResult);

    /**
     * Visit and process a business card detection result.
     *
     * @param businessCardResult The business card result.
     */
    void visit(BusinessCardResult businessCardResult);

    /**
     * Visit and process an unknown detection result.
     *
     * @param cannotDetectResult The cannot detect result.
     */
    void visit(CannotDetectResult cannotDetectResult);

    /**
     * Visit and process a food detection result.
     *
     * @param foodResult The food result.
     */
    void visit(FoodResult foodResult);

    /**
     * Visit and process a landmark detection result.
     *
     * @param landmarkResult The landmark result.
     */
    void visit(LandmarkResult landmarkResult);

    /**
     * Visit and process an OCR detection result.
     *
     * @param ocrResult The OCR (text detection) result.
     */
    void visit(OcrResult ocrResult);

    /**
     * Visit and process a product detection result.
     *
     * @param productResult The product result.
     */
    void visit(ProductResult productResult);

    /**
     * Visit and process a QR code detection result.
     *
     * @param qrCodeResult The QR code result.
     */
    void visit(QRCodeResult qrCodeResult);

    /**
     * Visit and process a wine bottle detection result.
     *
     * @param wineBottleResult The wine bottle result.
     */
    void visit(WineBottleResult wineBottleResult);

}
