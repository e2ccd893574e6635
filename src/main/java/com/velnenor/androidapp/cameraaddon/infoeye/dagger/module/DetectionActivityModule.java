package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.DetectionActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoint;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.DetectorFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.ProductionDetectorFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Sauron;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyBCRDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy.AbbyyOCRDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica.CorticaDetector;
import com.velnenor.androidapp.cameraaddon.infoeye.history.Base64Encoder;
import com.velnenor.androidapp.cameraaddon.infoeye.history.DateFormatter;
import com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.EventIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.SHA1Hasher;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.ProductionSchedulerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.SchedulerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.view.listener.AcceptanceListener;
import com.squareup.otto.Bus;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.X509TrustManager;

import retrofit.Endpoint;

/**
 * A dependency injection module for detection activity.
 */
@Module(addsTo = InfoEyeApplicationModule.class,
        includes = {GsonModule.class, ApiModule.class, NpamModule.class},
        injects = DetectionActivity.class)
public class DetectionActivityModule {

    private final InfoEyeApplication application;

    /**
     * Creates a module for  {@link DetectionActivity}.
     *
     * @param application The main application class.
     */
    public DetectionActivityModule(final InfoEyeApplication application) {
        this.application = application;
    }

    /**
     * Provides a configuration class for tiles.
     *
     * @return The provider.
     * @see TileConfigurationProvider
     */
    @Provides
    @Singleton
    TileConfigurationProvider provideTileConfigurationProvider() {
        // Both arguments are read once, when the singleton is first built; @Singleton keeps that
        // instance for the life of the graph, so later calls on the application do not reach it.
        return new TileConfigurationProvider(application.getConfiguration(),
                application.shouldTurnMapsOff());
    }

    /**
     * Provides event id factory for history.
     *
     * @return The provider.
     * @see EventIdFactory
     */
    @Provides
    @Singleton
    EventIdFactory eventIdFactory() {
        // These collaborators are built here rather than injected, so they cannot be replaced
        // through the graph. This singleton owns its own hasher and encoder, separate from the
        // ones in DeviceIdFactory.
        return new EventIdFactory(
                new DateFactory(),
                new DateFormatter(),
                new SHA1Hasher(),
                new Base64Encoder()
        );
    }

    /**
     * Provides device id factory for history.
     *
     * @return the provider.
     * @see DeviceIdFactory
     */
    @Provides
    @Singleton
    DeviceIdFactory provideDeviceIdFactory() {
        // The SHA1Hasher and Base64Encoder made here are separate instances from the ones inside
        // EventIdFactory.
        return new DeviceIdFactory(new SHA1Hasher(), new Base64Encoder());
    }

    /**
     * Provides the necessary informations about the device for sending to the server.
     *
     * @param contentResolver device content resolver.
     * @param locationTracker single location tracker for accessing the current device location.
     * @param appVersion the application version.
     * @param locale default locale for the device.
     * @param deviceIdFactory device id factory for history.
     * @param telephonyManager      Telephony Manager to get the telephone data from the device.
     * @return the provider.
     * @see DeviceInfo
     */
    @Provides
    @Singleton
    DeviceInfo provideDeviceInfo(final ContentResolver contentResolver,
                                 final LocationTracker locationTracker,
                                 @ApplicationVersionNumber final String appVersion,
                                 final Locale locale,
                                 final DeviceIdFactory deviceIdFactory,
                                 TelephonyManager telephonyManager) {
        // DeviceInfo gets the result of one locationTracker.get() call, made when this singleton
        // is first built. It does not get the tracker, so every later user of DeviceInfo shares
        // that one result. The constructor order differs from this method's parameter order.
        return new DeviceInfo(contentResolver, appVersion, locale, deviceIdFactory,
                locationTracker.get(), telephonyManager);
    }

    /**
     * Provides a factory for creating data store for Landmarks location contextual analysis
     *
     * @return the provider.
     * @see com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory
     */
    @Provides
    @Singleton
    DataStoreFactory dataStoreFactory() {
        return new DataStoreFactory();
    }

    /**
     * Provides a detector for identifying input photos.
     *
     * @param detectorFactory detector factory for creating the detector.
     * @return the detector for photos.
     * @see Detector
     */
    @Provides
    public Detector theAllSeeingInfoEye(final DetectorFactory detectorFactory) {
        // This binding has no scope, so each injection of Detector builds a new Sauron with a new
        // DetectorFactory, and so new OCR, business card and Cortica detectors. The active
        // detection types are read from the application each time.
        return new Sauron(detectorFactory, application.getRroActiveDetectionTypes());
    }

    /**
     * Provides a factory for creating detectors for photos.
     *
     * @param schedulerFactory
     *      Scheduler factory for creating thread to receive and run tasks.
     * @param businessCardDetector  AbbyyBCRDetector.
     * @param ocrDetector           AbbyyOCRDetector.
     * @param corticaDetector       CorticaDetector.
     * @return The factory.
     * @see DetectorFactory
     */
    @Provides
    public DetectorFactory detectorFactory(final SchedulerFactory schedulerFactory,
                                           final AbbyyBCRDetector businessCardDetector,
                                           final AbbyyOCRDetector ocrDetector,
                                           final CorticaDetector corticaDetector) {
        // This binding has no scope. Every call creates a fresh scheduler factory and fresh
        // detectors; none are shared between factories.
        return new ProductionDetectorFactory(schedulerFactory, businessCardDetector,
                ocrDetector, corticaDetector);
    }

    /**
     * Provides a detector for finding text in input photos.
     *
     * @param assetManager  AssetManager.
     * @param ocrDictionaryHelper   OcrDictionaryHelper.
     * @param applicationSettings   ApplicationSettings.
     * @return The detector.
     * @see AbbyyOCRDetector
     */
    @Provides
    public AbbyyOCRDetector ocrDetector(final AssetManager assetManager,
                                        final OcrDictionaryHelper ocrDictionaryHelper,
                                        final ApplicationSettings applicationSettings) {
        // The language index is read when the detector is created. A later change of app language
        // only reaches detectors built after it.
        return new AbbyyOCRDetector(assetManager, ocrDictionaryHelper,
                applicationSettings.getAppLanguage().getLanguageIndex(),
                applicationSettings);
    }

    /**
     * Provides a detector for finding business cards in input photos.
     *
     * @param assetManager          Asset manager.
     * @param ocrDictionaryHelper   OcrDictionaryHelper.
     * @param applicationSettings   ApplicationSettings.
     * @return The detector.
     * @see AbbyyBCRDetector
     */
    @Provides
    public AbbyyBCRDetector businessCardDetector(final AssetManager assetManager,
                                                 final OcrDictionaryHelper ocrDictionaryHelper,
                                                 final ApplicationSettings applicationSettings) {
        // The language index is read at creation, as for the OCR detector, so a language change
        // only reaches detectors built after it.
        return new AbbyyBCRDetector(assetManager, ocrDictionaryHelper,
                applicationSettings.getAppLanguage().getLanguageIndex(), applicationSettings);
    }

    /**
     * Provides a detector for recognizing objects and faces in input photos.
     *
     * @param context          Application context.
     * @param deviceInfo       Metadata to send as extended info about the device to the server.
     * @param trustManager     Trust manager holds the trusted root certificates for the endpoint.
     * @param endpoint         Target server API.
     * @param npToket          NpToket for logging in to rro me
     * @param analytics        Analytics tracker.
     * @param bus              Event bus.
     * @return The detector.
     * @see CorticaDetector
     */
    @Provides
    public CorticaDetector corticaDetector(@ForApplication final Context context,
                                           final DeviceInfo deviceInfo,
                                           final Lazy<X509TrustManager> trustManager,
                                           @CorticaEndpoint final Endpoint endpoint,
                                           final NpToket npToket,
                                           final Analytics analytics,
                                           final Bus bus) {
        // The trust manager is passed on as a Lazy, so it is not built until CorticaDetector asks
        // for it. Each detector gets its own Clock. The constructor takes npToket before endpoint,
        // unlike this method's parameter order.
        return new CorticaDetector(context, deviceInfo, npToket, endpoint, trustManager,
                new Clock(), analytics, bus);
    }

    // This binding has no scope, so each request creates a new ProductionSchedulerFactory.
    @Provides
    public SchedulerFactory schedulerFactory() {
        return new ProductionSchedulerFactory();
    }

    @Provides
    DataUsageWrapper provideDataUsageWrapper(final ApplicationSettings settings,
                                             final Bus eventBus,
                                             final GooglePlayUtil googlePlayUtil,
                                             @ForApplication final Context context) {
        // Both callbacks are empty, so accepting or declining triggers no action from this module.
        // Any effect comes from DataUsageWrapper and settings.
        AcceptanceListener acceptanceListener = new AcceptanceListener() {
            @Override
            public void onAccept() {
            }

            @Override
            public void onDecline() {
            }
        };
        // Each wrapper gets its own DataUsageDialog, because this binding has no scope.
        return new DataUsageWrapper(settings, new DataUsageDialog(), acceptanceListener, eventBus,
                googlePlayUtil);
    }

    // The application is taken from the graph here, not from the field. The country string must be
    // bound under exactly @Named("AppUpdateCountry"), or linking fails.
    @Provides
    ApplicationUpdate applicationUpdate(final ApplicationConfiguration configuration,
                                        final InfoEyeApplication application,
                                        @Named("AppUpdateCountry")
                                        final String appUpdateCountry) {
        return new ApplicationUpdate(configuration,
                application.getPackageInfo(),
                appUpdateCountry); }
}
