/*
 * Stand-in for the ABBYY Mobile OCR 4 engine (com.abbyy.mobile.ocr4), which no package registry
 * serves and whose licence file is not part of this project. Only the members the app calls are
 * here. Engine.createInstance refuses every licence, so no engine is ever made and the OCR and
 * business-card detectors take their error path.
 */
package com.abbyy.mobile.ocr4;

import java.util.Set;

/**
 * Settings of one recognition run.
 */
public class RecognitionConfiguration {

    public enum RecognitionMode {
        FULL
    }

    private int imageResolution;
    private int imageProcessingOptions;
    private RecognitionMode recognitionMode;
    private Set<RecognitionLanguage> recognitionLanguages;

    public void setImageResolution(int imageResolution) {
        this.imageResolution = imageResolution;
    }

    public void setImageProcessingOptions(int imageProcessingOptions) {
        this.imageProcessingOptions = imageProcessingOptions;
    }

    public void setRecognitionMode(RecognitionMode recognitionMode) {
        this.recognitionMode = recognitionMode;
    }

    public void setRecognitionLanguages(Set<RecognitionLanguage> recognitionLanguages) {
        this.recognitionLanguages = recognitionLanguages;
    }
}
