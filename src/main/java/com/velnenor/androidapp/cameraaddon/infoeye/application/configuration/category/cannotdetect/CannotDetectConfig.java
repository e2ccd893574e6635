package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.cannotdetect;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

/**
 * Configuration for the cannot detect category.
 *
 * <p>Used for parsing a part of the configuration file.</p>
 */
@Immutable
public class CannotDetectConfig extends CategoryConfig {

    /**
     * Fields here use the m prefix, unlike the sibling configs. Only the "tiles" key matters to
     * Gson, so the naming has no effect on parsing.
     */
    @SerializedName("tiles")
    private CannotDetectTileConfig mCannotDetectTileConfig;

    /**
     * @return The cannot detect tiles that are supported in this configuration.
     */
    public CannotDetectTileConfig getCannotDetectTileConfig() {
        // Null when the "tiles" key is missing from this category's section.
        return mCannotDetectTileConfig;
    }

    /**
     * Configuration for each specified cannot detect tile.
     *
     * <p>Used for parsing a part of the configuration file.</p>
     */
    @Immutable
    public static class CannotDetectTileConfig {
        /**
         * Each value is copied verbatim from the file. An absent key leaves the field null, and
         * the getter returns null.
         */
        @SerializedName("weather")
        private String mWeatherConfig;

        @SerializedName("nearby")
        private String mNearbyConfig;

        @SerializedName("capture_tips")
        private String mCaptureTipsConfig;

        @SerializedName("feedback")
        private String mFeedbackConfig;

        /**
         * @return The configuration for tile weather.
         */
        public String getWeatherConfig() {
            return mWeatherConfig;
        }

        /**
         * @return The configuration for cannot detect nearby tile.
         */
        public String getNearbyConfig() {
            return mNearbyConfig;
        }

        /**
         * @return The configuration for cannot detect capture tips tile.
         */
        public String getCaptureTipsConfig() {
            return mCaptureTipsConfig;
        }

        /**
         * @return The configuration for tile feedback.
         */
        public String getFeedbackConfig() {
            return mFeedbackConfig;
        }
    }
}
