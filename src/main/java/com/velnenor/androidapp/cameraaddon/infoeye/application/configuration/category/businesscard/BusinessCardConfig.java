package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.businesscard;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

/**
 * Configuration for the business card category.
 * <p>
 * Used for parsing a part of the configuration file.
 */
@Immutable
public class BusinessCardConfig extends CategoryConfig {

    /**
     * Matched by the JSON key "tiles". Null if the category has no tiles object.
     */
    @SerializedName("tiles")
    private BusinessCardTileConfig businessCardTileConfig;

    /**
     * @return The business card tiles that are supported in this configuration.
     */
    public BusinessCardTileConfig getBusinessCardTileConfig() {
        return businessCardTileConfig;
    }

    /**
     * Configuration for each specified business card tile.
     * <p>
     * Used for parsing a part of the configuration file.
     */
    @Immutable
    public static class BusinessCardTileConfig {

        @SerializedName("business_card_info")
        private String businessCardInfoConfig;

        /**
         * The file key is all lowercase "linkedin", while the getter uses LinkedIn casing. Gson
         * matches keys case-sensitively, so "linkedIn" in the file would leave this null.
         */
        @SerializedName("linkedin")
        private String linkedInConfig;

        @SerializedName("feedback")
        private String feedbackConfig;

        /**
         * @return The configuration for tile business card info.
         */
        public String getBusinessCardInfoConfig() {
            return businessCardInfoConfig;
        }

        /**
         * @return The configuration for LinkedIn tile.
         */
        public String getLinkedInConfig() {
            return linkedInConfig;
        }

        /**
         * @return The configuration for tile feedback.
         */
        public String getFeedbackConfig() {
            return feedbackConfig;
        }
    }
}
