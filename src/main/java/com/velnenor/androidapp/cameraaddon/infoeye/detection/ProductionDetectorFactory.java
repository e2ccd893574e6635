/*
 * Builds each engine's result stream, moving the work onto the scheduler from
 * schedulers.newThread() and closing the stream after a fixed time window: 12 seconds for barcode,
 * QR and business card, 15 for OCR, 20 for Cortica. The business card, OCR and Cortica detectors
 * are injected and reused across calls, while the two Zxing detectors are created fresh per call.
 * The Cortica path first converts the bitmap with ImageManipulations.corticaBitmap and only then
 * subscribes the detector, so its 20-second window starts after the conversion.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection;

import android.graphics.Bitmap;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBCRDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyOCRDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica.CorticaDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.ZxingBarcodeDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.ZxingQRDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.media.ImageManipulations;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.SchedulerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProductionDetectorFactory implements DetectorFactory {
    private final SchedulerFactory schedulers;
    private final AbbyyBCRDetector businessCardDetector;
    private final AbbyyOCRDetector ocrDetector;
    private final CorticaDetector corticaDetector;

    public ProductionDetectorFactory(SchedulerFactory schedulers, AbbyyBCRDetector businessCardDetector,
            AbbyyOCRDetector ocrDetector, CorticaDetector corticaDetector) {
        this.schedulers = schedulers;
        this.businessCardDetector = businessCardDetector;
        this.ocrDetector = ocrDetector;
        this.corticaDetector = corticaDetector;
    }

    @Override
    public Observable<DetectionResult> barcode(Bitmap bitmap, String eventId) {
        // take with a duration passes results through until 12 seconds after subscription, then
        // completes the stream, so a late result is dropped rather than reported as an error.
        return new ZxingBarcodeDetector().detect(bitmap, eventId)
                .subscribeOn(schedulers.newThread()).take(12, TimeUnit.SECONDS);
    }

    @Override
    public Observable<DetectionResult> qrCode(Bitmap bitmap, String eventId) {
        return new ZxingQRDetector().detect(bitmap, eventId)
                .subscribeOn(schedulers.newThread()).take(12, TimeUnit.SECONDS);
    }

    @Override
    public Observable<DetectionResult> cortica(final Bitmap bitmap, final String eventId) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
                                     @Override
                                     public void call(Subscriber<? super Bitmap> subscriber) {
                                         // Runs on whichever thread subscribes, since the outer
                                         // Observable has no subscribeOn; only the inner detector
                                         // stream is moved to the new-thread scheduler.
                                         ImageManipulations imageManipulations = new ImageManipulations();
                                         Logger.debug("VanGogh: "
                                                 + String.format("Image size in cortica [w, h] = [%d, %d] ",
                                                 bitmap.getWidth(), bitmap.getHeight()));
                                         Bitmap bitmapAfter = imageManipulations.corticaBitmap(bitmap);
                                         Logger.debug("VanGogh: "
                                                 + String.format("Image size in cortica after [w, h] = [%d, %d] ",
                                                 bitmapAfter.getWidth(), bitmapAfter.getHeight()));
                                        // Exactly one converted bitmap is emitted before
                                        // completion, so flatMap produces a single detector
                                        // subscription per subscriber.
                                        subscriber.onNext(bitmapAfter);
                                         subscriber.onCompleted();
                                     }
                                 }
        ).flatMap(new Func1<Bitmap, Observable<DetectionResult>>() {
             @Override
             public Observable<DetectionResult> call(Bitmap bitmap) {
                 // The bitmap here is the converted one from the call parameter, which shadows the
                 // original; eventId is the outer final parameter.
                 return corticaDetector.detect(bitmap, eventId)
                         .subscribeOn(schedulers.newThread())
                         .take(20, TimeUnit.SECONDS);
             }

         });
    }

    @Override
    public Observable<DetectionResult> businessCard(Bitmap bitmap, String eventId) {
        return businessCardDetector.detect(bitmap, eventId)
                .subscribeOn(schedulers.newThread()).take(12, TimeUnit.SECONDS);
    }

    @Override
    public Observable<DetectionResult> ocr(Bitmap bitmap, String eventId) {
        // OCR gets a longer 15-second window than the other Abbyy engine.
        return ocrDetector.detect(bitmap, eventId)
                .subscribeOn(schedulers.newThread()).take(15, TimeUnit.SECONDS);
    }

}
