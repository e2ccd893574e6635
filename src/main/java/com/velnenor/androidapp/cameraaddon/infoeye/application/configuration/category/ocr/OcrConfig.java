package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ocr;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

/**
 * Configuration for the OCR category.
 * <p>
 * Used for parsing a part of the configuration file.
 */
@Immutable
public class OcrConfig extends CategoryConfig {

    /**
     * Filled from the "tiles" key. Null if the OCR section has none.
     */
    @SerializedName("tiles")
    private OcrTileConfig ocrTileConfig;

    /**
     * @return The OCR tiles that are supported in this configuration.
     */
    public OcrTileConfig getOcrTileConfig() {
        return ocrTileConfig;
    }

    /**
     * Configuration for each specified OCR tile.
     * <p>
     * Used for parsing a part of the configuration file.
     */
    @Immutable
    public static class OcrTileConfig {

        /**
         * Each key below is matched exactly and case-sensitively. A missing or misspelled key
         * leaves its string null rather than failing the parse.
         */
        @SerializedName("ocr_info")
        private String ocrInfoConfig;

        @SerializedName("text_search")
        private String textSearchConfig;

        @SerializedName("image_search")
        private String imageSearchConfig;

        @SerializedName("feedback")
        private String feedbackConfig;

        /**
         * @return The configuration for tile OCR info.
         */
        public String getOcrInfoConfig() {
            return ocrInfoConfig;
        }

        /**
         * @return The configuration for tile OCR text search.
         */
        public String getTextSearchConfig() {
            return textSearchConfig;
        }

        /**
         * @return The configuration for tile OCR image search.
         */
        public String getImageSearchConfig() {
            return imageSearchConfig;
        }

        /**
         * @return The configuration for tile OCR feedback.
         */
        public String getFeedbackConfig(){
            return feedbackConfig;
        }
    }
}
