/*
 * Contract for turning one bitmap plus a draft id into an asynchronous stream of detection
 * results.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection;

import android.graphics.Bitmap;

import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;

import rx.Observable;

public interface Detector {
    Observable<DetectionResult> detect(Bitmap image, String draftId);
}
