package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.content.ContentResolver;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.qrcode.QrCodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRCodeFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode.QRInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.qrcodeinfo.QrCodeInfoTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.details.QRDetailsActionVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.history.Base64Encoder;
import com.velnenor.androidapp.cameraaddon.infoeye.history.DeviceIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.SHA1Hasher;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Module adding available providers to QR code fragment.
 */
@Module(addsTo = InfoEyeApplicationModule.class,
        includes = {NpamModule.class, CorticaApiModule.class},
        injects = QRCodeFragment.class)
public class QrCodeFragmentModule {

    // All three are fixed at construction. Every view this module provides is tied to this
    // activity, this tile configuration and this initial result.
    private final Activity activity;
    private final QrCodeConfig.QrCodeTileConfig configuration;
    private final QRCodeResult result;

    /**
     * Constructor of this module.
     *
     * @param activity      hosting activity
     * @param configuration tile configuration of the fragment
     * @param result        initial result
     */
    public QrCodeFragmentModule(Activity activity, QrCodeConfig.QrCodeTileConfig configuration,
            QRCodeResult result) {
        this.activity = activity;
        this.configuration = configuration;
        this.result = result;
    }

    /**
     * Provides the sender of tags to Cortica service.
     *
     * @param cortica    Cortica API
     * @param npToket    NP token
     * @param deviceInfo Device information
     * @return tag sender
     */
    @Provides
    CorticaTagSender corticaTagSender(Cortica cortica, NpToket npToket, DeviceInfo deviceInfo) {
        // The constructor takes its arguments in a different order from this method's parameters:
        // token first, then the activity.
        return new CorticaTagSender(npToket, activity, cortica, deviceInfo);
    }

    /**
     * Provides the singleton device ID factory using SHA-1 hashing and Base64 encoding.
     *
     * @return singleton deviceIdFactory
     */
    @Provides
    @Singleton
    DeviceIdFactory provideDeviceIdFactory() {
        // Singleton scope gives one factory for the graph. The hasher and encoder are created once
        // along with it.
        return new DeviceIdFactory(new SHA1Hasher(), new Base64Encoder());
    }

    /**
     * Provides the singleton device info.
     *
     * @param contentResolver  Android Content Resolver
     * @param locationTracker  Location Tracker
     * @param appVersion       Application version
     * @param locale           Locale (language/country)
     * @param deviceIdFactory  Device ID factory
     * @param telephonyManager Telephony manager
     * @return Device information
     */
    @Provides
    @Singleton
    DeviceInfo provideDeviceInfo(ContentResolver contentResolver, LocationTracker locationTracker,
            @ApplicationVersionNumber String appVersion, Locale locale,
            DeviceIdFactory deviceIdFactory, TelephonyManager telephonyManager) {

        // Because this is a singleton, locationTracker.get() is called only when the first
        // DeviceInfo is built. Later instances would see the same captured value, since this
        // method is not called again.
        return new DeviceInfo(contentResolver,
                appVersion,
                locale,
                deviceIdFactory,
                locationTracker.get(),
                telephonyManager);
    }

    /**
     * Provides View showing QR code details, or nothing if turned off in configuration.
     *
     * @return QR code details info view
     */
    @QRInfoView
    @Provides
    Observable<Provider<View>> providesQRInfoViewObservable() {
        Observable<Provider<View>> view;
        String qrInfoTileConfig = configuration.getQrCodeInfoConfig();
        // Only the exact lowercase "off" disables the tile. Null, empty or "OFF" all turn it on,
        // and calling equals on the literal keeps a null setting from throwing.
        if ("off".equals(qrInfoTileConfig)) {
            Logger.debug("Turned off");
            // An empty observable completes without emitting, so no QR info view is produced.
            view = Observable.empty();
        } else {
            Logger.debug("Turned on");
            view = Observables.viewObservable(activity,
                    new QrCodeInfoTileProvider(new QRDetailsActionVisitor(activity)), result);
        }
        return view;
    }

    /**
     * Provides detection type handled by this fragment (for feedback tile).
     *
     * @return feedback type
     */
    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        // The value is fixed here and reaches getFeedbackView through the graph, so feedback from
        // this fragment is always tagged as QR code.
        return FeedbackDetectionType.QR_CODE;
    }

    /**
     * Provides View collecting user feedback, or nothing if turned off in configuration.
     *
     * @param type           Feedback detection type
     * @param categories     Currently configured categories
     * @param elapsedTimer   Elapsed timer
     * @param deviceId       Device ID
     * @param analytics      Analytics
     * @param locale         Locale (language/country)
     * @param eventBus       Event bus
     * @return feedback view
     */
    @FeedbackView
    @Provides
    Observable<Provider<View>> getFeedbackView(FeedbackDetectionType type,
            ActiveDetectionTypes categories, ElapsedTimer elapsedTimer, @DeviceId String deviceId,
            Analytics analytics, Locale locale, Bus eventBus) {

        Observable<Provider<View>> observable;

        String feedbackConfig = configuration.getFeedbackConfig();
        // This follows the same rule as the info tile: only exact "off" disables feedback, and a
        // null setting leaves it on.
        if ("off".equals(feedbackConfig)) {
            Logger.debug("Turned off");
            observable = Observable.empty();
        } else {
            Logger.debug("Turned on");
            // The binding is unscoped, so each call builds a new provider, poster and Gson.
            FeedbackTileProvider feedbackTileProvider = new FeedbackTileProvider(analytics, elapsedTimer, categories,
                    eventBus, new CorticaFeedbackPost(CorticaEndpoints.CORTICA, deviceId, locale, new Gson()));
            // The query ID comes from the result given at construction. result must be non-null
            // whenever feedback is on, otherwise this call throws.
            observable = Observables.viewObservable(activity,
                    feedbackTileProvider, new Feedback(type, result.getQueryId()));
        }
        return observable;
    }

}
