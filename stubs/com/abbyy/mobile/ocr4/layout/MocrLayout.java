/*
 * Stand-in for the ABBYY Mobile OCR 4 engine (com.abbyy.mobile.ocr4), which no package registry
 * serves and whose licence file is not part of this project. Only the members the app calls are
 * here. Engine.createInstance refuses every licence, so no engine is ever made and the OCR and
 * business-card detectors take their error path.
 */
package com.abbyy.mobile.ocr4.layout;

import java.util.List;

/**
 * Recognized text as blocks of lines; toString gives the whole text.
 */
public interface MocrLayout {
    List<MocrTextBlock> getTextBlocks();
}
