/*
 * Maps one entry of the "configurations" array: a code, several resource URLs, and a nested
 * config_data object. The object_categories section of config_data holds one settings object per
 * detection category. The category getters reach through two private nested classes,
 * ConfigurationData and CategoryConfigs, so callers never deal with that nesting. Every category
 * getter dereferences both mConfigurationData and its category holder, so config_data and
 * object_categories must both be present in the JSON. A single missing category only makes its own
 * getter return null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.BarcodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.book.BookConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.businesscard.BusinessCardConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.cannotdetect.CannotDetectConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.landmark.LandmarkConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ocr.OcrConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.qrcode.QrCodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.wine.WineConfig;

import javax.annotation.concurrent.Immutable;

/**
 * Used to read the configurations part of the configuration file.
 */
@Immutable
public class Configuration {

    /**
     * Value of the JSON "code" key; nothing in this class interprets it.
     */
    @SerializedName("code")
    private String mCode;

    /**
     * This URL and the ones below are returned exactly as read; nothing here validates or parses
     * them.
     */
    @SerializedName("config_file_url")
    private String mConfigurationFileUrl;

    @SerializedName("provider_file_url")
    private String mProviderFileUrl;

    @SerializedName("ocr_assets_url")
    private String mOcrAssetsUrl;

    @SerializedName("coverage_url")
    private String mCoverageUrl;

    @SerializedName("npam_countries_url")
    private String npamCountriesUrl;

    @SerializedName("cortica_url")
    private String corticaUrl;

    /**
     * Null if config_data is absent, in which case every category getter below throws
     * NullPointerException.
     */
    @SerializedName("config_data")
    private ConfigurationData mConfigurationData;

    public String getCode() {
        return mCode;
    }

    public String getConfigurationFileUrl() {
        return mConfigurationFileUrl;
    }

    public String getProviderFileUrl() {
        return mProviderFileUrl;
    }

    public String getOcrAssetsUrl() {
        return mOcrAssetsUrl;
    }

    public String getCoverageUrl() {
        return  mCoverageUrl;
    }

    public String getNpamCountriesUrl() {
        return npamCountriesUrl;
    }

    public String getCorticaUrl() {
        return corticaUrl;
    }

    /**
     * Every category getter follows the same path, config_data then object_categories, and returns
     * null when only that category's key is missing.
     */
    public OcrConfig getOcrConfig() {
        return mConfigurationData.getCategoryConfigs().getOcrConfig();
    }

    public WineConfig getWineConfig() {
        return mConfigurationData.getCategoryConfigs().getWineConfig();
    }

    public LandmarkConfig getLandmarkConfig() {
        return mConfigurationData.getCategoryConfigs().getLandmarkConfig();
    }

    public BookConfig getBookConfig() {
        return mConfigurationData.getCategoryConfigs().getBookConfig();
    }

    public BarcodeConfig getBarcodeConfig() {
        return mConfigurationData.getCategoryConfigs().getBarcodeConfig();
    }

    public QrCodeConfig getQrCodeConfig() {
        return mConfigurationData.getCategoryConfigs().getQrCodeConfig();
    }

    public BusinessCardConfig getBusinessCardConfig() {
        return mConfigurationData.getCategoryConfigs().getBusinessCardConfig();
    }

    public BrandConfig getBrandConfig() {
        return mConfigurationData.getCategoryConfigs().getBrandConfig();
    }

    public ProductConfig getProductConfig() {
        return mConfigurationData.getCategoryConfigs().getProductConfig();
    }

    public CannotDetectConfig getCannotDetectConfig() {
        return mConfigurationData.getCategoryConfigs().getCannotDetectConfig();
    }

    /**
     * Follows the same two-step path as the other category getters.
     */
    public FoodConfig getFoodConfig() { return mConfigurationData.getCategoryConfigs().getFoodConfig(); }

    /**
     * Private because it only mirrors the JSON nesting. Gson still creates and fills it through
     * reflection.
     */
    @Immutable
    private static class ConfigurationData {

        @SerializedName("object_categories")
        private CategoryConfigs mCategoryConfigs;

        public CategoryConfigs getCategoryConfigs() {
            return mCategoryConfigs;
        }

        /**
         * One field per object_categories key. Gson ignores any keys in that object that have no
         * matching field here.
         */
        @Immutable
        private static class CategoryConfigs {

                @SerializedName("ocr")
                private OcrConfig ocrConfig;

                @SerializedName("wine")
                private WineConfig wineConfig;

                @SerializedName("landmark")
                private LandmarkConfig landmarkConfig;

                @SerializedName("book")
                private BookConfig bookConfig;

                @SerializedName("barcode")
                private BarcodeConfig barcodeConfig;

                @SerializedName("qrcode")
                private QrCodeConfig qrCodeConfig;

                @SerializedName("businesscard")
                private BusinessCardConfig businessCardConfig;

                @SerializedName("brand")
                private BrandConfig brandConfig;

                @SerializedName("product")
                private ProductConfig productConfig;

                @SerializedName("cannotdetect")
                private CannotDetectConfig cannotDetectConfig;

                @SerializedName("food")
                private FoodConfig foodConfig;

                /**
                 * These accessors are private, but Configuration can still call them because Java
                 * grants access to private members across nested classes of the same top-level
                 * class.
                 */
                private OcrConfig getOcrConfig() {
                    return ocrConfig;
                }

                private WineConfig getWineConfig() {
                    return wineConfig;
                }

                private LandmarkConfig getLandmarkConfig() {
                    return landmarkConfig;
                }

                private BookConfig getBookConfig() {
                    return bookConfig;
                }

                private BarcodeConfig getBarcodeConfig() {
                    return barcodeConfig;
                }

                private QrCodeConfig getQrCodeConfig() {
                    return qrCodeConfig;
                }

                private BusinessCardConfig getBusinessCardConfig() {
                    return businessCardConfig;
                }

                private BrandConfig getBrandConfig() {
                    return brandConfig;
                }

                private ProductConfig getProductConfig() {
                    return productConfig;
                }

                private CannotDetectConfig getCannotDetectConfig() {
                    return cannotDetectConfig;
                }

                /**
                 * This getter alone is public, but since CategoryConfigs is private, it is still
                 * usable only from within Configuration.
                 */
                public FoodConfig getFoodConfig() {
                    return foodConfig;
                }

        }

    }

}
