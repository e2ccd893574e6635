package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier annotation used to qualify OCR info view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface OcrInfoView {
}
