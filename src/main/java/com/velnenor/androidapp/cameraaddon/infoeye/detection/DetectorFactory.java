/*
 * Exposes one stream-producing entry point per detection engine, each taking the same bitmap and
 * id, so a coordinator can choose, combine and time-limit engines independently of how each one is
 * built.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection;

import android.graphics.Bitmap;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;

import rx.Observable;

public interface DetectorFactory {
    Observable<DetectionResult> barcode(Bitmap image, String draftId);
    Observable<DetectionResult> qrCode(Bitmap image, String draftId);
    Observable<DetectionResult> cortica(Bitmap image, String draftId);
    Observable<DetectionResult> businessCard(Bitmap image, String draftId);
    Observable<DetectionResult> ocr(Bitmap image, String draftId);
}
