package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.qrcode;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.CategoryConfig;

import javax.annotation.concurrent.Immutable;

/**
 * QR Code Category configuration.
 *
 */
@Immutable
public class QrCodeConfig extends CategoryConfig {

    /**
     * Gson reads this from "tiles", and it stays null when the key is absent.
     */
    @SerializedName("tiles")
    private QrCodeTileConfig mQrCodeTileConfig;

    /**
     * @return The qr code tiles that are supported in this configuration.
     */
    public QrCodeTileConfig getQrCodeTileConfig() {
        return mQrCodeTileConfig;
    }

    /**
     * Configuration for each specified QR code tile.
     * <p>
     * Used for parsing a part of the configuration file.
     */
    @Immutable
    public static class QrCodeTileConfig {

        /**
         * The space before the closing parenthesis is outside the string, so the key is exactly
         * "qr_code_info".
         */
        @SerializedName("qr_code_info" )
        private String mQrCodeInfoConfig;

        @SerializedName("feedback")
        private String mFeedbackConfig;

        /**
         * @return The configuration for qr code info tile.
         */
        public String getQrCodeInfoConfig() {
            return mQrCodeInfoConfig;
        }

        /**
         * @return The configuration for tile feedback.
         */
        public String getFeedbackConfig() {
            return mFeedbackConfig;
        }
    }
}
