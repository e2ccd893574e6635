/*
 * Supplies the view tiles for a detected wine bottle. Each tile method reads one string switch
 * from the wine tile configuration and either hands a tile provider and its data to
 * Observables.viewObservable or returns an empty Observable, so that tile yields no view. All
 * methods share the activity, configuration and detection result set in the constructor, so a
 * module instance serves one fragment and one result. The location method is a singleton, which
 * gives every consumer in the graph one location, while DetectionCategory and
 * FeedbackDetectionType are fixed to the wine values and feed the shopping, similar-products and
 * feedback tiles.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.wine.WineConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.FoodPairingView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineBottleFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine.WineInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodpairing.FoodPairingTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.baidu.BaiduWineryDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.baidu.BaiduWineryTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.google.GoogleWineryDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbywinery.google.GoogleWineryTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduTextSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebViewTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.wineinfo.WineInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.googlemapview.GoogleMapTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderChinaTask;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderTaskUnitedStates;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.china.GeoLocationChinaUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.SimilarProductsTile;
import com.velnenor.common.util.CollectionUtil;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.List;
import java.util.Locale;

import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The Dagger module for the fragment that hosts the wine detection tiles.
 */
@dagger.Module(
        addsTo = DetectionActivityModule.class,
        injects = WineBottleFragment.class
)
public class WineFragmentModule {

    /**
     * Supplies resources and strings, and is the host passed to every viewObservable call.
     */
    private final Activity activity;

    /**
     * Holds one string switch per tile, and those values are compared when each provider method
     * runs, not at construction.
     */
    private final WineConfig.WineTileConfig configuration;

    /**
     * The one detection result that every tile reads, and also the input to the location lookup.
     */
    private final WineBottleResult result;

    /**
     * The constructor.
     *
     * @param activity The {@code WineBottleFragment}'s activity.
     * @param configuration The configuration for the wine bottle detection types.
     * @param result The wine bottle result.
     */
    public WineFragmentModule(Activity activity,
            WineConfig.WineTileConfig configuration,
            WineBottleResult result) {
        this.activity = activity;
        this.configuration = configuration;
        this.result = result;
    }

    /**
     * Provided as a singleton so that every tile of this module gets the same location.
     *
     * @param provider The location provider.
     * @return The location.
     */
    @Provides
    @Singleton
    Location location(LocationProvider provider) {
        // Passes the detection result to the provider; because of @Singleton the lookup runs once
        // and its value is reused.
        return provider.getLocation(result);
    }

    @WineInfoView
    @Provides
    Observable<Provider<View>> wineInfoView(final ElapsedTimer elapsedTimer) {
        // A null, or any value other than on in any letter case, leaves the tile off, because
        // equalsIgnoreCase returns false for a null argument.
        String config = configuration.getWineInfoConfig();
        if ("on".equalsIgnoreCase(config)) {
            // The anonymous provider builds the tile when it gets a context and a result, and it
            // captures elapsedTimer, which is why that parameter is final.
            TileProvider<WineBottleResult> tileProvider = new TileProvider<WineBottleResult>() {
                @Override
                public View get(Context context, WineBottleResult wineBottleResult) {
                    return new WineInfoTile(context, wineBottleResult, elapsedTimer);
                }
            };
            return Observables.viewObservable(activity, tileProvider, result);
        } else {
            // An empty stream emits no view and completes.
            return Observable.empty();
        }
    }

    @NearbyView
    @Provides
    Observable<Provider<View>> nearbyWineries(ApplicationSettings applicationSettings,
            Analytics analytics,
            DisplayHelper displayHelper,
            Location location,
            Locale locale) {
        // Both on and google select the Google path, baidu selects Baidu, and every other value,
        // null included, turns the tile off; the comparison ignores case, so GOOGLE or Baidu also
        // match.
        String config = configuration.getNearbyWineryConfig();
        if ("on".equalsIgnoreCase(config) ||
                "google".equalsIgnoreCase(config)) {
            Logger.debug("Using Google");
            // The language code comes from the app language setting, while the injected locale is
            // used only by the address decoder below.
            String language = applicationSettings.getAppLanguage().getGoogleMapsLanguageCode();
            // Map requests are sized to the full display size.
            Point mapSize = displayHelper.getDisplaySize();
            String search = activity.getResources().getString(R.string.winery);
            String nearbyTitle = activity.getResources().getString(R.string.nearbyWineries);

            GoogleWineryDataAgent dataAgent = new GoogleWineryDataAgent(location, mapSize, search,
                    language, nearbyTitle);
            // Map tiles sit on a decoder chain in which GoogleMapTileProvider uses a
            // LocationDecoder backed by the United States decoding task with the injected locale.
            GoogleWineryTileProvider tileProvider = new GoogleWineryTileProvider(
                    new GoogleMapTileProvider(analytics, displayHelper,
                            new LocationDecoder(new LocationDecoderTaskUnitedStates(locale))));
            return Observables.viewObservable(activity, dataAgent, tileProvider);

        } else if ("baidu".equalsIgnoreCase(config)) {
            Logger.debug("Using Baidu");
            // The Baidu path uses a GeoLocationChinaUtil built from the same location and the
            // China decoding task, and it leaves applicationSettings and locale unused.
            BaiduWineryDataAgent dataAgent = new BaiduWineryDataAgent(activity, displayHelper,
                    new GeoLocationChinaUtil(location), location);
            BaiduWineryTileProvider tileProvider = new BaiduWineryTileProvider(
                    new BaiduStaticMapTileProvider(new LocationDecoder(
                            new LocationDecoderChinaTask())));
            return Observables.viewObservable(activity, dataAgent, tileProvider);

        } else {
            Logger.debug("Tile is off");
            return Observable.empty();
        }

    }

    @FoodPairingView
    @Provides
    Observable<Provider<View>> nearbyWineries(Analytics analytics) {
        // Reads the food pairing switch even though the method shares its name with the
        // nearby-wineries method; Dagger tells the two apart by the FoodPairingView qualifier.
        String config = configuration.getFoodPairingConfig();
        if ("on".equalsIgnoreCase(config)) {
            // The data passed is the result's food pairing list, while the tile provider holds the
            // result and analytics.
            return Observables.viewObservable(activity, new FoodPairingTileProvider(result, analytics),
                    result.getFoodPairings());
        } else {
            return Observable.empty();
        }
    }

    @TextSearchView
    @Provides
    Observable<Provider<View>> textSearchViewObservable(ApplicationSettings appSettings,
            ElapsedTimer elapsedTimer,
            Analytics analytics,
            Internet internet) {

        String config = configuration.getTextSearchConfig();
        // Computed before the switch, so it runs even when the tile ends up off.
        String searchQuery = result.getSearchQuery(activity);

        // Unlike the other tiles, these checks use equals, so case matters: Google or CORTICA fall
        // through to off, and so does null.
        if ("cortica".equals(config)) {
            Logger.debug("Using Cortica/Bing.");
            return Observables.viewObservable(activity, new CorticaSearchWebDataAgent(result, searchQuery),
                    new CorticaSearchWebViewTileProvider());
        } else if ("google".equals(config)) {
            Logger.debug("Using Google.");
            String queryLang = appSettings.getAppLanguage().getGoogleSearchLanguageCode();

            // The client IP is read when this provider method runs and is passed to the search
            // agent.
            String clientIp = internet.getIPAddress();
            GoogleCustomSearchDataAgent dataAgent = new GoogleCustomSearchDataAgent(queryLang, searchQuery,
                    clientIp);
            GoogleCustomSearchTileProvider tileProvider = new GoogleCustomSearchTileProvider(analytics,
                    elapsedTimer);
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        } else if ("baidu".equals(config)) {
            Logger.debug("Using Baidu.");
            return Observables.viewObservable(activity, new BaiduTextSearchDataAgent(searchQuery),
                    new BaiduWebViewTextSearchTileProvider(analytics));
        } else {
            Logger.debug("Turned off.");
            return Observable.empty();
        }
    }

    @Provides
    DetectionCategory detectionCategory() {
        // Fixed to WINE, and injected into similarProductsTile and shoppingTile as their category.
        return DetectionCategory.WINE;
    }

    @SimilarProductsView
    @Provides
    Observable<Provider<View>> similarProductsTile(final DetectionCategory category,
            final ElapsedTimer elapsedTimer,
            final Analytics analytics) {
        String config = configuration.getSimilarProductsConfig();
        // The list is read here only for the emptiness check, and the tile reads it again from the
        // result handed to its provider.
        List<CorticaResult.PurchaseProduct> similarProducts = result.getSimilarProducts();

        // Both conditions must hold: the switch is on in any letter case, and the result has at
        // least one similar product; otherwise the stream is empty and no tile provider is built.
        if ("on".equalsIgnoreCase(config)
                && !CollectionUtil.isEmpty(similarProducts)) {
            TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context context, CorticaResult result) {
                    return new SimilarProductsTile(context, elapsedTimer,
                            result.getSimilarProducts(), analytics, category);
                }
            };
            return Observables.viewObservable(activity, tileProvider, result);
        } else {
            return Observable.empty();
        }
    }

    @ForShoppingView
    @Provides
    Observable<Provider<View>> shoppingTile(final DetectionCategory category,
            final ElapsedTimer elapsedTimer,
            final Analytics analytics) {
        String config = configuration.getShoppingConfig();

        // Same rule as for similar products: the switch is on in any letter case and the shopping
        // list is not empty.
        if ("on".equalsIgnoreCase(config) && !CollectionUtil.isEmpty(result.getShopping())) {
            TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context context, CorticaResult result) {
                    // Here result is the method parameter, which shadows the field.
                    return new ShoppingTile(context, elapsedTimer, result.getShopping(), analytics,
                            category);
                }
            };
            return Observables.viewObservable(activity, tileProvider, result);
        } else {
            return Observable.empty();
        }
    }

    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        // Fixed to WINE, and it becomes the detection type stored in the Feedback object.
        return FeedbackDetectionType.WINE;
    }

    @FeedbackView
    @Provides
    Observable<Provider<View>> getFeedbackView(FeedbackDetectionType detectionType,
            ActiveDetectionTypes categories,
            ElapsedTimer elapsedTimer,
            @DeviceId String deviceId,
            Analytics analytics,
            Locale locale,
            Bus eventBus) {
        Observable<Provider<View>> feedbackViewTile;
        String config = configuration.getFeedbackConfig();
        // The default is reversed here: only the exact lowercase off disables feedback, so null,
        // OFF or any other value turns it on.
        if ("off".equals(config)) {
            Logger.debug("Turned off");
            feedbackViewTile = Observable.<Provider<View>>empty();
        } else {
            Logger.debug("Turned on");
            // Each call creates its own Gson and CorticaFeedbackPost aimed at
            // CorticaEndpoints.CORTICA, carrying the device id and locale.
            FeedbackTileProvider tileProvider = new FeedbackTileProvider(analytics, elapsedTimer,
                    categories, eventBus, new CorticaFeedbackPost(CorticaEndpoints.CORTICA,
                    deviceId, locale, new Gson()));
            // The feedback data pairs the wine detection type with the result's query id.
            Feedback feedback = new Feedback(detectionType, result.getQueryId());
            feedbackViewTile = Observables.viewObservable(activity, tileProvider, feedback);
        }
        return feedbackViewTile;
    }

}
