/*
 * Supplies the tiles shown on the screen for a result that could not be detected, each as an
 * Observable of view providers. The tiles are weather, nearby places, capture tips and feedback.
 * The graph built with this module is added to DetectionActivityModule's graph, so parameters that
 * no method here provides are resolved from that parent graph. Each tile method reads a string
 * from the tile configuration to pick a data source and tile provider, or returns an empty
 * Observable to leave the tile out. The constructor arguments are shared state: the activity gives
 * resources and the Observables context, the result gives the feedback query id, and the data
 * store is used only by weather.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.cannotdetect.CannotDetectConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.CannotDetectFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect.ForCaptureTips;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips.CaptureTips;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips.CaptureTipsTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor.NearbyTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor.TripAdvisorNearbyDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivitiesDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor.NearbyRestaurantsDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.baidu.BaiduRestaurantDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.baidu.BaiduRestaurantTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.AccuweatherDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherIconMap;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CannotDetectResult;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.DataStore;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderChinaTask;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.china.GeoLocationChinaUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.GsonXmlProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserImpl;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.Locale;

import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Dependency injection module for the cannot-detect fragment.
 */
@dagger.Module(
        addsTo = DetectionActivityModule.class,
        injects = CannotDetectFragment.class
)
public class CannotDetectModule {
    /**
     * Passed to every Observables.viewObservable call, and its resources feed the weather helper
     * and the restaurant agent for the second nearby option.
     */
    private final Activity activity;
    /**
     * Per-tile strings from this config decide, each time a provider method runs, which source
     * each tile uses or whether it is turned off.
     */
    private final CannotDetectConfig.CannotDetectTileConfig configuration;
    /**
     * Read only in getFeedbackView, for its query id.
     */
    private final CannotDetectResult result;
    /**
     * Used only on the weather path, where it is handed to Observables.viewObservable along with
     * the data agent.
     */
    private final DataStore<Weather> dataStore;


    public CannotDetectModule(Activity activity, CannotDetectConfig.CannotDetectTileConfig configuration, CannotDetectResult result, DataStore<Weather> dataStore) {
        this.activity = activity;
        this.configuration = configuration;
        this.result = result;
        this.dataStore = dataStore;
    }

    /**
     * Scoped as a singleton, so the tracker is read once for this graph. Later tiles reuse that
     * Location even if the tracker later updates.
     */
    @Singleton
    @Provides
    Location location(LocationTracker locationTracker) {
        return locationTracker.get();
    }

    @WeatherView
    @Provides
    Observable<Provider<View>> weatherTile(
            LocationTracker locationTracker, Analytics analytics, WeatherCache weatherCache,
            ElapsedTimer elapsedTimer, Location location, Locale locale) {
        String weatherConfig = configuration.getWeatherConfig();
        final Observable<Provider<View>> view;
        // Calling equals on the literal means a null config simply takes the else branch, so a
        // missing weather setting turns the tile off instead of throwing.
        if ("accuweather".equals(weatherConfig)) {
            Logger.debug("Using Accuweather");
            AccuweatherDataAgent dataAgent = new AccuweatherDataAgent(new XmlParserImpl(new GsonXmlProvider()), location, locale, weatherCache);
            WeatherTileProvider tileProvider = new WeatherTileProvider(analytics,
                    new WeatherHelper(activity.getResources(), new WeatherIconMap()), elapsedTimer);

            // Only this tile passes the data store, while the other view observables are built
            // from an agent and a provider alone.
            view = Observables.viewObservable(activity, dataStore, dataAgent, tileProvider);
        } else {
            Logger.debug("Turned off");
            // Observable.empty() completes at once without emitting, so subscribers get no view
            // provider and no weather tile appears.
            view = Observable.empty();
        }
        return view;
    }

    @NearbyView
    @Provides
    Observable<Provider<View>> nearbyTile(
            final ElapsedTimer elapsedTimer, final Analytics analytics, DisplayHelper displayHelper, Location location, Locale locale) {
        String nearbyConfig = configuration.getNearbyConfig();
        final Observable<Provider<View>> view;
        // The nearby setting has two recognised values. Null or any other string falls through to
        // the empty Observable at the end.
        if ("tripadvisor".equals(nearbyConfig)) {
            Logger.debug("Using TripAdvisor");
            NearbyActivitiesDataAgent activitiesDataAgent = new NearbyActivitiesDataAgent(location, locale, 0L);
            // The restaurant agent is capped at 10 results through its builder, and the combined
            // agent below merges it with the activities agent.
            NearbyRestaurantsDataAgent restaurantsDataAgent = new NearbyRestaurantsDataAgent.Builder(location, locale).maxRestaurants(10).build();
            TripAdvisorNearbyDataAgent dataAgent = new TripAdvisorNearbyDataAgent(location, activitiesDataAgent, restaurantsDataAgent);
            NearbyTileProvider tileProvider = new NearbyTileProvider(analytics, locale, elapsedTimer);
            view = Observables.viewObservable(activity, dataAgent, tileProvider);
        } else if ("baidu".equals(nearbyConfig)) {
            Logger.debug("Using Baidu");
            // This option uses a different chain: a China-specific location utility for the data,
            // and a static map tile provider wrapped by the restaurant tile provider.
            BaiduRestaurantDataAgent dataAgent = new BaiduRestaurantDataAgent(displayHelper, activity.getResources(), new GeoLocationChinaUtil(location), location);
            BaiduStaticMapTileProvider tileProvider = new BaiduStaticMapTileProvider(new LocationDecoder(new LocationDecoderChinaTask()));

            view = Observables.viewObservable(activity, dataAgent, new BaiduRestaurantTileProvider(tileProvider));
        } else {
            Logger.debug("Turned off");
            view = Observable.empty();
        }
        return view;
    }

    @ForCaptureTips
    @Provides
    Observable<Provider<View>> captureTipsViewObservable(ActiveDetectionTypes activeDetectionTypes, DisplayHelper displayHelper, Configuration config, ElapsedTimer elapsedTimer, Analytics analytics, Locale locale) {
        String captureTipsConfig = configuration.getCaptureTipsConfig();
        final Observable<Provider<View>> view;
        // The defaults are reversed here: only the exact string "off" disables capture tips. A
        // null or unrecognised value enables the tile, unlike weather and nearby.
        if ("off".equals(captureTipsConfig)) {
            Logger.debug("Turned off");
            view = Observable.empty();
        } else {
            CaptureTipsTileProvider tileProvider = new CaptureTipsTileProvider(locale, analytics, activeDetectionTypes, displayHelper, config, elapsedTimer);
            Logger.debug("Using Capture Tips");
            view = Observables.viewObservable(activity, tileProvider, new CaptureTips());
        }
        return view;
    }

    /**
     * Always returns OTHER, and getFeedbackView receives this value as its detectionType.
     */
    @Provides FeedbackDetectionType feedbackDetectionType() {
        return FeedbackDetectionType.OTHER;
    }

    @FeedbackView
    @Provides
    Observable<Provider<View>> getFeedbackView(
            FeedbackDetectionType detectionType,
            ActiveDetectionTypes activeDetectionTypes,
            ElapsedTimer elapsedTimer,
            @DeviceId String deviceId,
            Analytics analytics,
            Locale locale,
            Bus eventBus) {

        final Observable<Provider<View>> view;
        String feedbackType = configuration.getFeedbackConfig();

        // As with capture tips, only "off" turns feedback off, so a null setting leaves the tile
        // on.
        if ("off".equals(feedbackType)) {
            Logger.debug("Turned off");
            view = Observable.empty();
        } else {
            Logger.debug("Turned on");
            FeedbackTileProvider tileProvider = new FeedbackTileProvider(analytics, elapsedTimer, activeDetectionTypes, eventBus,
                    new CorticaFeedbackPost(CorticaEndpoints.CORTICA, deviceId, locale, new Gson()));
            // The result's query id is bound into the Feedback data, so feedback is sent against
            // the query that produced this result.
            view = Observables.viewObservable(activity, tileProvider, new Feedback(detectionType, result.getQueryId()));
        }

        return view;
    }

}
