/*
 * Answers, for each detection category, whether its results should be shown, by reading the
 * show-result flag from the matching category config of the main Configuration. Wines alone also
 * consult the regional RroConfiguration, so a wine result needs both sources to allow it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

public class RroActiveDetectionTypes extends AbstractActiveDetectionTypes {
    private final Configuration configuration;
    private final RroConfiguration rroConfiguration;

    public RroActiveDetectionTypes(final Configuration configuration,
            final RroConfiguration rroConfiguration) {
        this.configuration = configuration;
        this.rroConfiguration = rroConfiguration;
    }

    @Override
    public boolean showBarcodes() {
        return configuration.getBarcodeConfig().isResultShown();
    }

    @Override
    public boolean showBrands() {
        return configuration.getBrandConfig().isResultShown();
    }

    @Override
    public boolean showProducts() {
        return configuration.getProductConfig().isResultShown();
    }

    @Override
    public boolean showFoods() {
        return configuration.getFoodConfig().isResultShown();
    }

    @Override
    public boolean showBooks() {
        return configuration.getBookConfig().isResultShown();
    }

    @Override
    public boolean showBusinessCards() {
        return configuration.getBusinessCardConfig().isResultShown();
    }

    @Override
    public boolean showCannotDetect() {
        return configuration.getCannotDetectConfig().isResultShown();
    }

    @Override
    public boolean showLandmarks() {
        return configuration.getLandmarkConfig().isResultShown();
    }

    @Override
    public boolean showOcr() {
        return configuration.getOcrConfig().isResultShown();
    }

    @Override
    public boolean showQrCodes() {
        return configuration.getQrCodeConfig().isResultShown();
    }

    /**
     * Starts from the wine config's flag and ANDs it with the first show_wine entry in the
     * regional list; the break means only that first match counts. With no such entry the wine
     * config decides alone: wine config true and show_wine false gives false, while wine config
     * true and no entry gives true.
     */
    @Override
    public boolean showWines() {
        boolean show = configuration.getWineConfig().isResultShown();
        for (final RroConfiguration.BooleanValue value : rroConfiguration.getBooleanList()) {
            if ("show_wine".equals(value.getName())) {
                // Disable wines if either config file says so.
                show = value.isTrue() && show;
                break;
            }
        }
        return show;
    }
}
