/*
 * Stand-in for the ABBYY Mobile OCR 4 engine (com.abbyy.mobile.ocr4), which no package registry
 * serves and whose licence file is not part of this project. Only the members the app calls are
 * here. Engine.createInstance refuses every licence, so no engine is ever made and the OCR and
 * business-card detectors take their error path.
 */
package com.abbyy.mobile.ocr4;

import java.util.List;

public final class Engine {

    private Engine() {
    }

    /**
     * The native engine library is not present; nothing is loaded.
     */
    public static void loadNativeLibrary(String path) {
    }

    /**
     * Checks the licence before making the engine. The licence check of this stand-in never
     * passes, so this always throws.
     */
    public static void createInstance(List<DataSource> dataSources, FileLicense license,
            DataFilesExtensions extensions) {
        throw new SecurityException("Licence refused: " + license);
    }

    /**
     * @throws IllegalStateException always: createInstance never makes an engine.
     */
    public static Engine getInstance() {
        throw new IllegalStateException("Engine is not created");
    }

    public RecognitionManager getRecognitionManager(RecognitionConfiguration configuration) {
        throw new IllegalStateException("Engine is not created");
    }

    /**
     * File name extensions of the dictionary, pattern and keyword data files.
     */
    public static final class DataFilesExtensions {
        private final String dictionaries;
        private final String patterns;
        private final String keywords;

        public DataFilesExtensions(String dictionaries, String patterns, String keywords) {
            this.dictionaries = dictionaries;
            this.patterns = patterns;
            this.keywords = keywords;
        }
    }
}
