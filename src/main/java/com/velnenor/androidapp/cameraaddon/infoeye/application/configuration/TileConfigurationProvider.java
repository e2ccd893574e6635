/*
 * Hands each result fragment the tile configuration of its category, taken from the main
 * Configuration, with one getTileConfig overload per fragment type picked by the argument's
 * compile-time type. When the provider is built with turnMapsOff, the cannot-detect, landmark and
 * wine tile configs come back inside wrappers that force their nearby tile to "off" and forward
 * the remaining getters they override to the wrapped config. The other categories are returned
 * exactly as stored.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.BarcodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.book.BookConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.businesscard.BusinessCardConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.cannotdetect.CannotDetectConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.landmark.LandmarkConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ocr.OcrConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.qrcode.QrCodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.wine.WineConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode.BarCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book.BookFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.businesscard.BusinessCardFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.food.FoodFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr.OCRFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.product.ProductFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineBottleFragment;

public class TileConfigurationProvider {
    private final Configuration configuration;
    /**
     * Fixed at construction; when true, the three map-related tile configs are wrapped on every
     * lookup.
     */
    private final boolean turnMapsOff;

    public TileConfigurationProvider(final Configuration configuration, final boolean turnMapsOff) {
        this.configuration = configuration;
        this.turnMapsOff = turnMapsOff;
    }

    public String getCountryCode() {
        return configuration.getCode();
    }

    public BarcodeConfig.BarcodeTileConfig getTileConfig(final BarCodeFragment fragment) {
        return configuration.getBarcodeConfig().getBarcodeTileConfig();
    }

    public BookConfig.BookTileConfig getTileConfig(final BookFragment fragment) {
        return configuration.getBookConfig().getBookTileConfig();
    }

    public BusinessCardConfig.BusinessCardTileConfig getTileConfig(final BusinessCardFragment fragment) {
        return configuration.getBusinessCardConfig().getBusinessCardTileConfig();
    }

    /**
     * Looks up the stored cannot-detect tile config and, with maps off, returns a fresh
     * MapsOffCannotDetectTileConfig around it, so each call yields a new wrapper and this code
     * does not modify the stored config.
     */
    public CannotDetectConfig.CannotDetectTileConfig getTileConfig(final CannotDetectFragment fragment) {
        CannotDetectConfig.CannotDetectTileConfig cannotDetectTileConfig = configuration.getCannotDetectConfig()
                .getCannotDetectTileConfig();
        if (turnMapsOff) {
            cannotDetectTileConfig = new MapsOffCannotDetectTileConfig(cannotDetectTileConfig);
        }
        return cannotDetectTileConfig;
    }

    /**
     * Same pattern as the cannot-detect lookup: with maps off, the landmark config comes back
     * wrapped so its nearby tile reads "off" while info, weather, text search and feedback still
     * come from the stored config.
     */
    public LandmarkConfig.LandmarkTileConfig getTileConfig(final LandmarkFragment fragment) {
        LandmarkConfig.LandmarkTileConfig landmarkTileConfig = configuration.getLandmarkConfig()
                .getLandmarkTileConfig();
        if (turnMapsOff) {
            landmarkTileConfig = new MapsOffLandmarkTileConfig(landmarkTileConfig);
        }
        return landmarkTileConfig;
    }

    public OcrConfig.OcrTileConfig getTileConfig(final OCRFragment fragment) {
        return configuration.getOcrConfig().getOcrTileConfig();
    }

    public QrCodeConfig.QrCodeTileConfig getTileConfig(final QRCodeFragment fragment) {
        return configuration.getQrCodeConfig().getQrCodeTileConfig();
    }

    /**
     * With maps off, the wine config is wrapped so the nearby winery tile reads "off"; wine info,
     * text search, food pairing and feedback are forwarded.
     */
    public WineConfig.WineTileConfig getTileConfig(final WineBottleFragment fragment) {
        WineConfig.WineTileConfig wineTileConfig = configuration.getWineConfig().getWineTileConfig();
        if (turnMapsOff) {
            wineTileConfig = new MapsOffWineTileConfig(wineTileConfig);
        }
        return wineTileConfig;
    }

    /**
     * Brand, product and food tile configs are never wrapped, so the maps flag has no effect on
     * them.
     */
    public BrandConfig.BrandTileConfig getTileConfig(final BrandFragment fragment) {
        return configuration.getBrandConfig().getBrandTileConfig();
    }

    public ProductConfig.ProductTileConfig getTileConfig(final ProductFragment fragment) {
        return configuration.getProductConfig().getProductTileConfig();
    }

    public FoodConfig.FoodTileConfig getTileConfig(final FoodFragment fragment) {
        return configuration.getFoodConfig().getFoodTileConfig();
    }

    /**
     * Decorator that subclasses the tile config type so it can stand in wherever that type is
     * expected, while its answers come from mTileConfig. A getter of the base type that is not
     * overridden here is not forwarded and answers from this object's own inherited state, so a
     * getter added to the base type needs a delegating override here too.
     */
    static class MapsOffCannotDetectTileConfig extends CannotDetectConfig.CannotDetectTileConfig {
        private final CannotDetectConfig.CannotDetectTileConfig mTileConfig;

        MapsOffCannotDetectTileConfig(final CannotDetectConfig.CannotDetectTileConfig tileConfig) {
            mTileConfig = tileConfig;
        }

        @Override
        public String getWeatherConfig() {
            return mTileConfig.getWeatherConfig();
        }

        /**
         * Forced to "off" whatever the wrapped config says, hiding the nearby tile when maps are
         * turned off.
         */
        @Override
        public String getNearbyConfig() {
            return "off";
        }

        @Override
        public String getCaptureTipsConfig() {
            return mTileConfig.getCaptureTipsConfig();
        }

        @Override
        public String getFeedbackConfig() {
            return mTileConfig.getFeedbackConfig();
        }
    }

    /**
     * Same decorator pattern as MapsOffCannotDetectTileConfig, applied to wine tiles; it needs the
     * same care when the base type gains getters.
     */
    static class MapsOffWineTileConfig extends WineConfig.WineTileConfig {
        private final WineConfig.WineTileConfig mTileConfig;

        MapsOffWineTileConfig(final WineConfig.WineTileConfig tileConfig) {
            mTileConfig = tileConfig;
        }

        @Override
        public String getWineInfoConfig() {
            return mTileConfig.getWineInfoConfig();
        }

        /**
         * Always "off", so the nearby winery tile is hidden regardless of the wrapped value.
         */
        @Override
        public String getNearbyWineryConfig() {
            return "off";
        }

        @Override
        public String getTextSearchConfig() {
            return mTileConfig.getTextSearchConfig();
        }

        @Override
        public String getFoodPairingConfig() {
            return mTileConfig.getFoodPairingConfig();
        }

        @Override
        public String getFeedbackConfig() {
            return mTileConfig.getFeedbackConfig();
        }
    }

    /**
     * Decorator for landmark tiles, built like the other two; only the nearby getter differs from
     * the wrapped config.
     */
    static class MapsOffLandmarkTileConfig extends LandmarkConfig.LandmarkTileConfig {
        private final LandmarkConfig.LandmarkTileConfig mTileConfig;

        MapsOffLandmarkTileConfig(final LandmarkConfig.LandmarkTileConfig tileConfig) {
            mTileConfig = tileConfig;
        }

        @Override
        public String getLandmarkInfoConfig() {
            return mTileConfig.getLandmarkInfoConfig();
        }

        /**
         * Always "off"; weather and the other getters still reflect the wrapped config.
         */
        @Override
        public String getNearbyConfig() {
            return "off";
        }

        @Override
        public String getWeatherConfig() {
            return mTileConfig.getWeatherConfig();
        }

        @Override
        public String getTextSearchConfig() {
            return mTileConfig.getTextSearchConfig();
        }

        @Override
        public String getFeedbackConfig() {
            return mTileConfig.getFeedbackConfig();
        }
    }
}
