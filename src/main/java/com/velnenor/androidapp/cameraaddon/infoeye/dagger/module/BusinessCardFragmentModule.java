/*
 * Supplies the tile views shown for one business card detection. The constructor captures an
 * activity, a tile configuration and a detection result. Each of the three view providers first
 * checks its own config string. If that string is "off", the provider returns an empty Observable;
 * otherwise it wraps a tile provider in an Observable of View providers for that activity. The
 * LinkedIn tile and its search data share one singleton LinkedInAuthentication. That object is
 * built from preferences and a callback URL read from resources.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.businesscard.BusinessCardConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.businesscard.BusinessCardFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo.BusinessCardInfoTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo.BusinessCardInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInView;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;

@Module(
        injects = {
                BusinessCardFragment.class
        },
        addsTo = DetectionActivityModule.class
)
public class BusinessCardFragmentModule {

    // These three fields are fixed at construction and read by every provider, so one module
    // instance always describes a single result.
    private final Activity activity;
    private final BusinessCardResult result;
    private final BusinessCardConfig.BusinessCardTileConfig configuration;

    public BusinessCardFragmentModule(Activity activity, BusinessCardConfig.BusinessCardTileConfig configuration, BusinessCardResult result) {
        this.activity = activity;
        this.configuration = configuration;
        this.result = result;
    }

    @Provides
    @BusinessCardInfoView
    Observable<Provider<View>> viewObservable(
            Analytics analytics,
            ElapsedTimer timer
    ) {
        // The check uses "off".equals, so a null or any other value, including "OFF" with
        // different case, leaves the tile enabled.
        String businessCardInfoConfig = configuration.getBusinessCardInfoConfig();
        if ("off".equals(businessCardInfoConfig)) {
            Logger.debug("Turned off");
            // The empty Observable completes without emitting any View provider, so no business
            // card info tile appears.
            return Observable.empty();
        }
        return Observables.viewObservable(activity, new BusinessCardInfoTileProvider(analytics, timer), result);
    }

    @Provides
    @Named("linkedin_callback") String provideLinkedInCallbackUrl(Resources resources) {
        return resources.getString(R.string.linkedInResultsScheme) + "://" +
                resources.getString(R.string.linkedInResultsCallbackHost);
    }

    @Provides
    @Singleton LinkedInAuthentication provideLinkedInAuthentication(
            SharedPreferences sharedPreferences,
            @Named("linkedin_callback") String callbackUrl
    ) {
        return new LinkedInAuthentication(sharedPreferences, callbackUrl);
    }

    @Provides
    @LinkedInView
    Observable<Provider<View>> observable(
            LinkedInAuthentication authentication,
            Analytics analytics,
            ElapsedTimer elapsedTimer,
            Bus bus
    ) {
        // The same "off" rule as the info tile applies, but it is read from the separate LinkedIn
        // config value.
        String config = configuration.getLinkedInConfig();
        if ("off".equals(config)) {
            Logger.debug("Turned off");
            return Observable.empty();
        }
        // The search agent receives name, company and location fields from the result, while the
        // tile provider receives the bus. Both are given the same authentication instance.
        return Observables.viewObservable(activity,
                new LinkedInSearchDataAgent(authentication, analytics,
                        result.firstName(),
                        result.lastName(),
                        result.getCompany(),
                        result.getCountry(),
                        result.getZipCode(),
                        result.getCity()),
                new LinkedInTileProvider(
                        authentication,
                        elapsedTimer,
                        analytics,
                        bus)
        );
    }

    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        return FeedbackDetectionType.BUSINESS_CARD;
    }

    @Provides
    @FeedbackView
    Observable<Provider<View>> getFeedbackView(
            FeedbackDetectionType detectionType,
            ActiveDetectionTypes categories,
            ElapsedTimer elapsedTimer,
            @DeviceId String deviceId,
            Analytics analytics,
            Locale locale,
            Bus eventBus
    ) {
        // When this value is "off", none of the feedback objects below are constructed.
        String feedbackConfig = configuration.getFeedbackConfig();
        if ("off".equals(feedbackConfig)) {
            Logger.debug("Turned off");
            return Observable.empty();
        }
        // Only this provider logs the enabled case.
        Logger.debug("Turned on");
        // A new Gson and feedback post are built on each call, and the post is tied to the
        // result's query id through Feedback.
        return Observables.viewObservable(activity,
                new FeedbackTileProvider(analytics, elapsedTimer, categories,
                        eventBus,
                        new CorticaFeedbackPost(CorticaEndpoints.CORTICA, deviceId, locale, new Gson())),
                new Feedback(detectionType, result.getQueryId()));
    }
}
