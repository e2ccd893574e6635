/*
 * Stand-in for the ABBYY Mobile OCR 4 engine (com.abbyy.mobile.ocr4), which no package registry
 * serves and whose licence file is not part of this project. Only the members the app calls are
 * here. Engine.createInstance refuses every licence, so no engine is ever made and the OCR and
 * business-card detectors take their error path.
 */
package com.abbyy.mobile.ocr4;

import android.graphics.Bitmap;

import com.abbyy.mobile.ocr4.layout.MocrBusinessCard;
import com.abbyy.mobile.ocr4.layout.MocrLayout;
import com.abbyy.mobile.ocr4.layout.MocrPrebuiltLayoutInfo;

/**
 * Runs recognitions with one configuration. Only an engine hands these out.
 */
public interface RecognitionManager {

    enum RotationType {
    }

    interface RecognitionCallback {
        boolean onRecognitionProgress(int progress, int warningCode);

        void onRotationTypeDetected(RotationType rotationType);

        void onPrebuiltWordsInfoReady(MocrPrebuiltLayoutInfo info);
    }

    MocrLayout recognizeText(Bitmap image, RecognitionCallback callback);

    MocrBusinessCard recognizeBusinessCard(Bitmap image, RecognitionCallback callback);

    void close();
}
