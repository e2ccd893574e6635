/*
 * Exposes the application's configuration objects, and single values read from them, to Dagger for
 * injection by type or by @Named key. ApplicationConfiguration, RroConfiguration and Configuration
 * are taken from InfoEyeApplication, and each named string, integer or boolean is read from one of
 * those objects or from the application itself on every request. SignatureUtil and
 * PublicKeyProvider are the only @Singleton providers. InfoEyeApplication and Resources are not
 * provided here, which is why the module is declared incomplete.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.res.Resources;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.PublicKeyProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.RroConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Module responsible for providing configuration
 */
@dagger.Module(complete = false, library = true)
public class ConfigurationModule {

    /**
     * Information from ApplicationConfiguration.class
     *
     * @param application instance of InfoEyeApplication
     * @return applicationConfiguration
     */
    @Provides
    ApplicationConfiguration applicationConfiguration(final InfoEyeApplication application) {
        // Nothing is cached, so each injection returns whatever instance the application holds at
        // that time.
        return application.getApplicationConfiguration();
    }

    /**
     * Information from RroConfiguration.class
     *
     * @param application instance of InfoEyeApplication
     * @return rroConfiguration
     */
    @Provides
    RroConfiguration rroConfiguration(final InfoEyeApplication application) {
        return application.getRroConfiguration();
    }

    /**
     * Information from Configuration.class
     *
     * @param application instance of InfoEyeApplication
     * @return configuration
     */
    @Provides
    Configuration configuration(final InfoEyeApplication application) {
        return application.getConfiguration();
    }

    /**
     * Provide signatureUtil
     *
     * @return signatureUtil
     */
    @Provides
    @Singleton
    SignatureUtil signatureUtil() {
        // @Singleton makes the graph reuse this one instance, including the one handed to
        // publicKeyProvider.
        return new SignatureUtil();
    }

    /**
     * Picks the test or the release public key depending on the application configuration.
     *
     * @param resources      Resources from Context
     * @param signatureUtil  SignatureUtil passed to the provider
     * @param configuration  Information from ApplicationConfiguration.class
     * @return publicKeyProvider
     */
    @Provides
    @Singleton
    PublicKeyProvider publicKeyProvider(final Resources resources, final SignatureUtil signatureUtil,
                                        final ApplicationConfiguration configuration) {
        // When getTestPublicKey() is true the provider reads R.raw.test_public_key, otherwise
        // R.raw.public_key. Because the result is a singleton, changing the flag later does not
        // change the key already in the graph.
        if (configuration.getTestPublicKey()) {
            return new PublicKeyProvider(resources, R.raw.test_public_key, signatureUtil);
        } else {
            return new PublicKeyProvider(resources, R.raw.public_key, signatureUtil);
        }
    }

    @Provides
    @Named("OcrAssetsUrl")
    String ocrAssetsUrl(Configuration configuration) {
        return configuration.getOcrAssetsUrl();
    }

    @Provides
    @Named("ConfigFileUrl")
    String configFileUrl(Configuration configuration){
        return configuration.getConfigurationFileUrl();
    }

    @Provides
    @Named("CoverageUrl")
    String provideCoverageUrl(final Configuration configuration) {
        return configuration.getCoverageUrl();
    }

    @Provides
    @Named("NpamCountriesUrl")
    String provideNpamCountriesUrl(final Configuration configuration) {
        return configuration.getNpamCountriesUrl();
    }

    @Provides
    @Named("UpdateFrequency")
    Integer provideUpdateFrequency(final ApplicationConfiguration configuration) {
        // Read from ApplicationConfiguration on every request, so injection sites see the value
        // current at injection time.
        return configuration.getUpdateFrequencyDays();
    }

    @Provides
    @Named("ConfigVersion")
    Integer provideConfigVersion(final ApplicationConfiguration configuration) {
        return configuration.getConfigurationVersion();
    }

    @Provides
    ActiveDetectionTypes provideDetectionCategories(final InfoEyeApplication application) {
        // Returned as is from the application, without going through RroConfiguration.
        return application.getRroActiveDetectionTypes();
    }

    @Provides
    @Named("DataChargesDisclaimer")
    Boolean dataChargesDisclaimer(final RroConfiguration configuration) {
        return configuration.shouldShowDataChargesDisclaimer();
    }

    @Provides
    @Named("AppUpdateCountry")
    String provideAppUpdateCountry(final InfoEyeApplication application) {
        // Returns "CN" when isChinaPhone() is true and an empty string otherwise, so consumers
        // always receive a non-null value.
        return application.isChinaPhone() ? "CN" : "";
    }

    @Provides
    @Named("TurnMapsOff")
    Boolean provideTurnMapsOff(final InfoEyeApplication application) {
        // Boxed as Boolean to match the java.lang.Boolean key under which it is registered.
        return application.shouldTurnMapsOff();
    }
}
