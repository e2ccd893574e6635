/*
 * Builds the tile views for one OCR result. Each @Provides method reads one setting from the OCR
 * tile configuration, picks a data source and tile provider for it, and returns an Observable of
 * view providers, or an empty Observable when the setting disables that tile. The activity,
 * configuration and result given to the constructor are shared by all methods.
 * feedbackDetectionType supplies the TEXT type that getFeedbackView receives as a parameter; the
 * other parameters must come from the graph this module adds to.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ocr.OcrConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr.OCRFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr.OcrInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.ImageSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.baidu.BaiduWebViewImageSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.googlewebview.GoogleWebViewImageSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ocrdetails.OcrInfoTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduTextSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebViewTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.Locale;

import javax.inject.Provider;

import rx.Observable;

/**
 * addsTo names the graph this module extends, so bindings it uses but does not provide are
 * expected there; injects lists OCRFragment as the class filled from it.
 */
@dagger.Module(addsTo = DetectionActivityModule.class,
        injects = OCRFragment.class)
public class OcrFragmentModule {

    /**
     * Passed as the first argument to every viewObservable call.
     */
    private final Activity activity;

    /**
     * Supplies the per-tile strings that select each branch below, such as "off", "google",
     * "baidu" or "cortica".
     */
    private final OcrConfig.OcrTileConfig configuration;

    /**
     * The OCR result whose text and query id feed the tiles' data.
     */
    private final OcrResult result;

    public OcrFragmentModule(Activity activity, OcrConfig.OcrTileConfig configuration, OcrResult result) {
        this.activity = activity;
        this.configuration = configuration;
        this.result = result;
    }

    /**
     * Only the exact lowercase "off" disables this tile. Any other value, including null or "OFF",
     * shows it; for example, "on" yields a viewObservable over the result with a new
     * OcrInfoTileProvider.
     */
    @OcrInfoView
    @Provides
    Observable<Provider<View>> provideOcrInfoTile() {
        Observable<Provider<View>> tileObs;
        final String tileConfig = this.configuration.getOcrInfoConfig();

        if ("off".equals(tileConfig)) {
            Logger.debug("Turned off");
            tileObs = Observable.empty();
        } else {
            Logger.debug("Using ocr info tile");
            tileObs = Observables.viewObservable(activity, new OcrInfoTileProvider(), result);
        }
        return tileObs;
    }

    /**
     * Matching is case-sensitive and there is no default engine. "google" selects Google Custom
     * Search, but "Google", null or an unknown name falls through to the last branch and yields an
     * empty Observable.
     */
    @TextSearchView
    @Provides
    Observable<Provider<View>> textSearchViewObservable(ApplicationSettings applicationSettings,
                                                        ElapsedTimer elapsedTimer, Analytics analytics, Internet internet) {
        Observable<Provider<View>> tileObs;
        final String tileConfig = configuration.getTextSearchConfig();

        if ("cortica".equals(tileConfig)) {
            Logger.debug("Using Cortica/Bing.");

            // The Cortica agent receives both the whole result and its text.
            final CorticaSearchWebDataAgent corticaSearchWebDataAgent =
                    new CorticaSearchWebDataAgent(result, result.getText());
            final CorticaSearchWebViewTileProvider tileProvider = new CorticaSearchWebViewTileProvider();

            tileObs = Observables.viewObservable(activity,
                    corticaSearchWebDataAgent,
                    tileProvider);

        } else if ("google".equals(tileConfig)) {
            Logger.debug("Using Google.");
            // The language code and the IP address are read when this binding is provided, not
            // later when the Observable is used.
            final String language = applicationSettings.getAppLanguage().getGoogleSearchLanguageCode();
            final GoogleCustomSearchDataAgent googleCustomSearchDataAgent =
                    new GoogleCustomSearchDataAgent(language, result.getText(),
                            internet.getIPAddress());
            final GoogleCustomSearchTileProvider tileProvider =
                    new GoogleCustomSearchTileProvider(analytics, elapsedTimer);
            tileObs = Observables.viewObservable(activity, googleCustomSearchDataAgent, tileProvider);
        } else if ("baidu".equals(tileConfig)) {
            Logger.debug("Using Baidu.");
            final BaiduTextSearchDataAgent baiduTextSearchDataAgent =
                    new BaiduTextSearchDataAgent(result.getText());
            final BaiduWebViewTextSearchTileProvider tileProvider =
                    new BaiduWebViewTextSearchTileProvider(analytics);
            tileObs = Observables.viewObservable(activity, baiduTextSearchDataAgent, tileProvider);
        } else {
            Logger.debug("Turned off.");
            tileObs = Observable.empty();
        }
        return tileObs;
    }

    /**
     * Unlike the text-search choice, this comparison ignores case, so "Baidu" selects the Baidu
     * provider. Null matches neither branch and disables the tile.
     */
    @ForImageSearch
    @Provides
    Observable<Provider<View>> imageSearchViewObservable(
            ApplicationSettings applicationSettings, Analytics analytics) {
        final Observable<Provider<View>> tileObs;
        final String tileConfig = this.configuration.getImageSearchConfig();
        if ("google".equalsIgnoreCase(tileConfig)) {
            // Both image-search branches build a new ImageSearch from the OCR text; only the
            // Google branch needs the app language code.
            final GoogleWebViewImageSearchTileProvider tileProvider =
                    new GoogleWebViewImageSearchTileProvider(
                            applicationSettings.getAppLanguage().getGoogleSearchLanguageCode(), analytics);
            tileObs = Observables.viewObservable(activity,
                    tileProvider,
                    new ImageSearch(result.getText()));
        } else if ("baidu".equalsIgnoreCase(tileConfig)) {
            tileObs = Observables.viewObservable(activity, new BaiduWebViewImageSearchTileProvider(analytics),
                    new ImageSearch(result.getText()));
        } else {
            Logger.debug("Turned off.");
            tileObs = Observable.empty();
        }
        return tileObs;
    }


    /**
     * Fixes the feedback type for this graph to TEXT, which reaches getFeedbackView through the
     * unqualified FeedbackDetectionType binding.
     */
    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        return FeedbackDetectionType.TEXT;
    }

    /**
     * Uses the same exact "off" rule as the OCR info tile. When the tile is on, feedback is posted
     * through a CorticaFeedbackPost built from the device id, the locale and a new Gson. The
     * Feedback item pairs the detection type with the result's query id.
     */
    @Provides
    @FeedbackView
    Observable<Provider<View>> getFeedbackView(
            final FeedbackDetectionType detectionType, ActiveDetectionTypes activeDetectionTypes,
            ElapsedTimer elapsedTimer, @DeviceId String deviceId, Analytics analytics,
            Locale locale, Bus bus) {
        String tileConfig = this.configuration.getFeedbackConfig();

        Observable<Provider<View>> tileObs;
        if ("off".equals(tileConfig)) {
            Logger.debug("Turned off");
            tileObs = Observable.empty();
        } else {
            Logger.debug("Turned on");
            FeedbackTileProvider provider = new FeedbackTileProvider(analytics,
                    elapsedTimer, activeDetectionTypes, bus,
                    new CorticaFeedbackPost(CorticaEndpoints.CORTICA, deviceId, locale, new Gson()));
            tileObs = Observables.viewObservable(activity, provider,
                    new Feedback(detectionType, result.getQueryId()));
        }
        return tileObs;
    }

}
