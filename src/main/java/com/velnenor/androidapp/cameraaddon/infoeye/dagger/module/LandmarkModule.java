/*
 * Supplies LandmarkFragment's tiles, each as an Observable of view providers chosen from a
 * per-tile configuration string, along with the Location, search terms and feedback detection type
 * those tiles use. The module holds the activity, tile configuration, landmark result and weather
 * data store from its constructor, and each provides method reads them when called. A recognized
 * config value picks a data agent and tile provider, or just a tile provider, which
 * Observables.viewObservable joins with the activity. A disabled or unrecognized config, or empty
 * result data where a tile needs it, yields Observable.empty(), so the consumer gets no emission
 * instead of a null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.landmark.LandmarkConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.ForRecommendedAppsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.LandmarkInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.landmarkinfo.tripadvisor.TripAdvisorTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor.NearbyTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor.TripAdvisorNearbyDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.NearbyActivitiesDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor.NearbyRestaurantsDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.baidu.BaiduRestaurantDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.baidu.BaiduRestaurantTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduTextSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebViewTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.AccuweatherDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherCache;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherIconMap;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.DataStore;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationTracker;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderChinaTask;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.china.GeoLocationChinaUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.RecommendedAppTile;
import com.velnenor.androidapp.cameraaddon.infoeye.view.SimilarProductsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.GsonXmlProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserImpl;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.StringUtil;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.List;
import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;

/**
 * addsTo makes this module extend the detection activity graph, so the dependencies it does not
 * provide itself, such as Analytics, ElapsedTimer, Locale and LocationTracker, must be bound
 * there.
 */
@dagger.Module(
        injects = LandmarkFragment.class,
        addsTo = DetectionActivityModule.class
)
public class LandmarkModule {
    /**
     * Passed to every Observables.viewObservable call and the source of Resources for the nearby
     * and weather tiles.
     */
    private final Activity activity;
    /**
     * Per-tile config strings; each provides method reads its own getter at call time, so the
     * value in effect is the one present when the binding is first requested.
     */
    private final LandmarkConfig.LandmarkTileConfig configuration;
    /**
     * The landmark detection result: the source of the Location, search terms, query id, location
     * id and the product and app lists.
     */
    private final LandmarkResult result;
    /**
     * Read only by the weather tile.
     */
    private final DataStore<Weather> weatherDataStore;

    /**
     * Stores all four values as given; none is checked for null here, so a null argument surfaces
     * only when a provides method reads it.
     */
    public LandmarkModule(final Activity activity,
            final LandmarkConfig.LandmarkTileConfig configuration, final LandmarkResult result,
            final DataStore<Weather> weatherDataStore) {
        this.activity = activity;
        this.configuration = configuration;
        this.result = result;
        this.weatherDataStore = weatherDataStore;
    }

    @Provides
    @Singleton
    Location location(final LocationTracker locationTracker) {
        // The Location comes from the tracker together with the detection result; @Singleton keeps
        // the first value for the life of the graph, so a later request does not recompute it.
        final LocationProvider provider = new LocationProvider(locationTracker);
        return provider.getLocation(result);
    }

    @Provides
    @LandmarkInfoView
    Observable<Provider<View>> landmarkInfoTile(final ApplicationSettings settings,
            final ElapsedTimer elapsedTimer, final Analytics analytics) {

        final Observable<Provider<View>> viewObservable;
        final String tileConfig = configuration.getLandmarkInfoConfig();
        // Only the exact lowercase string off disables this tile; null, OFF or any other value
        // turns it on.
        if ("off".equals(tileConfig)) {
            Logger.debug("Turned off for Landmark Info Tile");
            viewObservable = Observable.empty();

        } else {

            Logger.debug("Using TripAdvisor for Landmark Tile");

            // Passes the result itself as the tile data, with no data agent in between.
            viewObservable = Observables.viewObservable(activity, new TripAdvisorTileProvider(
                    settings, analytics, elapsedTimer), result);
        }

        return viewObservable;
    }

    @Provides
    @NearbyView
    Observable<Provider<View>> nearbyTile(final ElapsedTimer elapsedTimer,
            final Analytics analytics, final DisplayHelper displayHelper, final Location location,
            final Locale locale) {

        final Observable<Provider<View>> viewObservable;
        final String tileConfig = configuration.getNearbyConfig();
        Logger.debug("Tile Config for Nearby Tile: " + tileConfig);
        // Exact, case-sensitive match; a null or unknown value falls through to the final branch
        // and disables the tile.
        if ("tripadvisor".equals(tileConfig)) {
            Logger.debug("Using TripAdvisor for Nearby Tile");

            // Activities are looked up using the result's own location id, while restaurants use
            // only position and locale.
            final NearbyActivitiesDataAgent activitiesDataAgent = new NearbyActivitiesDataAgent(
                    location, locale, result.getLocationId());

            // The builder caps the restaurant list at ten entries.
            final NearbyRestaurantsDataAgent restaurantsDataAgent = new NearbyRestaurantsDataAgent
                    .Builder(location, locale).maxRestaurants(10).build();

            // Joins both agents into the single agent the tile observes, together with the same
            // Location.
            final TripAdvisorNearbyDataAgent dataAgent = new TripAdvisorNearbyDataAgent(location,
                    activitiesDataAgent, restaurantsDataAgent);

            final NearbyTileProvider tileProvider = new NearbyTileProvider(analytics, locale,
                    elapsedTimer);

            viewObservable = Observables.viewObservable(activity, dataAgent, tileProvider);
        } else if ("baidu".equals(tileConfig)) {
            Logger.debug("Using Baidu for Nearby Tile");

            // Needs the display helper and the activity's Resources, plus a geolocation helper
            // built from the same Location the agent receives.
            final BaiduRestaurantDataAgent dataAgent = new BaiduRestaurantDataAgent(displayHelper,
                    activity.getResources(), new GeoLocationChinaUtil(location), location);

            // The restaurant tile draws its map through this static map provider, which decodes
            // locations with the China-specific decoder task.
            final BaiduStaticMapTileProvider mapTileProvider = new BaiduStaticMapTileProvider(
                    new LocationDecoder(new LocationDecoderChinaTask()));
            final BaiduRestaurantTileProvider tileProvider = new BaiduRestaurantTileProvider(
                    mapTileProvider);

            viewObservable = Observables.viewObservable(activity, dataAgent, tileProvider);
        } else {
            Logger.debug("Turned off for Nearby Tile");
            viewObservable = Observable.empty();
        }
        return viewObservable;
    }

    @Provides
    @ForRecommendedAppsTile
    Observable<Provider<View>> recommendedAppsTileProvider(final ElapsedTimer elapsedTimer,
            final Analytics analytics) {
        final Observable<Provider<View>> observable;
        final String tileConfig = configuration.getRecommendedAppsConfig();

        // Keeps an app only when the app and its product page URL are non-null and the trimmed URL
        // passes StringUtil.isNotEmpty; a URL of only spaces trims to an empty string.
        CollectionUtil.Predicate<CorticaResult.DownloadApp> validAppFilter =
                new CollectionUtil.Predicate<CorticaResult.DownloadApp>() {
            @Override
            public boolean apply(CorticaResult.DownloadApp value) {
                return (value != null && value.getProductPageUrl() != null && StringUtil
                        .isNotEmpty(value.getProductPageUrl().trim()));
            }
        };

        // An empty source list becomes null instead of being filtered, so the following check sees
        // no apps either way.
        final List<CorticaResult.DownloadApp> recommendedApps = CollectionUtil.isEmpty(
                result.getRecommendedApps()) ? null : CollectionUtil.filter(
                result.getRecommendedApps(), validAppFilter);

        // Needs the value "on" in any letter case and at least one recommended app with a usable
        // product page URL in the result. A null config disables the tile.
        if ("on".equalsIgnoreCase(tileConfig)
                && !CollectionUtil.isEmpty(recommendedApps)) {

            // Ignores its CorticaResult argument and shows the filtered list captured above, so
            // apps without a usable URL never reach the tile.
            final TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context context, CorticaResult result) {
                    return new RecommendedAppTile(context, elapsedTimer, recommendedApps, analytics,
                            DetectionCategory.LANDMARK);
                }
            };
            observable = Observables.viewObservable(activity, tileProvider, result);
        } else {
            observable = Observable.empty();
        }
        return observable;
    }

    @Provides
    @WeatherView
    Observable<Provider<View>> weatherTile(final LocationTracker locationTracker,
            final Analytics analytics, final WeatherCache cache, final ElapsedTimer elapsedTimer,
            final Location location, final Locale locale) {

        final Observable<Provider<View>> viewObservable;
        final String tileConfig = configuration.getWeatherConfig();
        // Only this exact value turns the weather tile on; anything else, including null, yields
        // no tile.
        if ("accuweather".equals(tileConfig)) {
            Logger.debug("Using Accuweather for Weather Tile");
            // The data agent parses XML through a Gson-backed provider and receives the shared
            // WeatherCache from the graph along with position and locale.
            final AccuweatherDataAgent dataAgent = new AccuweatherDataAgent(new XmlParserImpl(
                    new GsonXmlProvider()), location, locale, cache);

            final WeatherTileProvider tileProvider = new WeatherTileProvider(analytics,
                    new WeatherHelper(activity.getResources(), new WeatherIconMap()), elapsedTimer);

            // Unlike the other tiles, this overload also receives the module's weather DataStore.
            viewObservable = Observables.viewObservable(activity, weatherDataStore, dataAgent,
                    tileProvider);
        } else {
            Logger.debug("Turned off for Weather Tile");
            viewObservable = Observable.empty();
        }
        return viewObservable;
    }

    @Provides
    @Named("SearchTerms")
    String searchTerms() {
        // Serves as the query for all three text search sources; every request reads the result's
        // name again.
        return result.getName();
    }

    @Provides
    @TextSearchView
    Observable<Provider<View>> textSearchViewObservable(final @Named("SearchTerms") String
            searchTerms, final ApplicationSettings settings, final ElapsedTimer elapsedTimer,
            final Analytics analytics, final Internet internet) {

        final Observable<Provider<View>> viewObservable;
        final String tileConfig = configuration.getTextSearchConfig();
        // The three sources are matched exactly and case-sensitively; any other value, including
        // null, yields no tile.
        if ("cortica".equals(tileConfig)) {
            Logger.debug("Using Cortica/Bing for Text Search.");
            // This source takes the whole result as well as the terms and uses neither analytics
            // nor the timer.
            viewObservable = Observables.viewObservable(activity,
                    new CorticaSearchWebDataAgent(result, searchTerms),
                    new CorticaSearchWebViewTileProvider());
        } else if ("google".equals(tileConfig)) {
            Logger.debug("Using Google for Text Search.");
            // The language code comes from the app language setting, and the device IP address
            // from Internet is handed to the agent.
            final GoogleCustomSearchDataAgent dataAgent = new GoogleCustomSearchDataAgent(settings
                    .getAppLanguage().getGoogleSearchLanguageCode(), searchTerms,
                    internet.getIPAddress());
            final GoogleCustomSearchTileProvider tileProvider = new GoogleCustomSearchTileProvider(
                    analytics, elapsedTimer);
            viewObservable = Observables.viewObservable(activity, dataAgent, tileProvider);
        } else if ("baidu".equals(tileConfig)) {
            Logger.debug("Using Baidu for Text Search.");
            final BaiduTextSearchDataAgent dataAgent = new BaiduTextSearchDataAgent(searchTerms);
            final BaiduWebViewTextSearchTileProvider tileProvider =
                    new BaiduWebViewTextSearchTileProvider(analytics);
            viewObservable = Observables.viewObservable(activity, dataAgent, tileProvider);
        } else {
            Logger.debug("Turned off for Text Search.");
            viewObservable = Observable.empty();
        }
        return viewObservable;

    }

    @Provides
    @SimilarProductsView
    Observable<Provider<View>> similarProductsViewProvider(final Analytics analytics,
            final ElapsedTimer elapsedTimer) {

        final Observable<Provider<View>> observable;
        final String tileConfig = configuration.getSimilarProductsConfig();
        // Captured before the check and handed to the tile, so the tile shows this list rather
        // than reading the result again.
        final List<CorticaResult.PurchaseProduct> similarProducts = result.getSimilarProducts();
        // Disabled only when the config equals off ignoring case; a null config leaves the tile on
        // whenever the result has similar products.
        if (!"off".equalsIgnoreCase(tileConfig)
                && !CollectionUtil.isEmpty(result.getSimilarProducts())) {
            final TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context context, CorticaResult result) {
                    return new SimilarProductsTile(context, elapsedTimer, similarProducts, analytics,
                            DetectionCategory.LANDMARK);
                }
            };
            observable = Observables.viewObservable(activity, tileProvider, result);
        } else {
            observable = Observable.empty();
        }
        return observable;
    }

    @Provides
    @ForShoppingView
    Observable<Provider<View>> shoppingTileProvider(final Analytics analytics,
            final ElapsedTimer elapsedTimer) {

        final Observable<Provider<View>> observable;
        final String tileConfig = configuration.getShoppingConfig();
        // Used only for the emptiness check; the tile reads its list separately.
        final List<CorticaResult.PurchaseProduct> shopping = result.getShopping();
        if (!"off".equalsIgnoreCase(tileConfig) && !CollectionUtil.isEmpty(shopping)) {
            final TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context context, CorticaResult result) {
                    // result here is the method argument, which shadows the field, so the tile
                    // takes its shopping list from the CorticaResult that viewObservable passes
                    // in.
                    return new ShoppingTile(context, elapsedTimer, result.getShopping(), analytics,
                            DetectionCategory.LANDMARK);
                }
            };
            observable = Observables.viewObservable(activity, tileProvider, result);
        } else {
            observable = Observable.empty();
        }
        return observable;
    }

    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        // Fixed for this module; bound without a qualifier and consumed by getFeedbackView through
        // the graph.
        return FeedbackDetectionType.LANDMARK;
    }

    @Provides
    @FeedbackView
    Observable<Provider<View>> getFeedbackView(final FeedbackDetectionType detectionType,
            final ActiveDetectionTypes categories, final ElapsedTimer elapsedTimer,
            final @DeviceId String deviceId, final Analytics analytics, final Locale locale,
            final Bus eventBus) {

        final Observable<Provider<View>> viewObservable;
        final String config = configuration.getFeedbackConfig();
        // Exact match on off, as for the landmark info tile; null or any other value enables
        // feedback.
        if ("off".equals(config)) {
            Logger.debug("Turned off for Feedback Tile");
            viewObservable = Observable.empty();
        } else {
            Logger.debug("Turned on for Feedback Tile");
            // The post object gets a fixed endpoint, the device id, the locale and a new Gson
            // instance built on each call.
            final FeedbackTileProvider tileProvider = new FeedbackTileProvider(analytics,
                    elapsedTimer, categories, eventBus, new CorticaFeedbackPost(
                            CorticaEndpoints.CORTICA, deviceId, locale, new Gson()));

            // The tile data pairs the detection type with the result's query id, tying any
            // feedback to this detection.
            viewObservable = Observables.viewObservable(activity, tileProvider, new Feedback(
                    detectionType, result.getQueryId()));
        }
        return viewObservable;
    }
}
