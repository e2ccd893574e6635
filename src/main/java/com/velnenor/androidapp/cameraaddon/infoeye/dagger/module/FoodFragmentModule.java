/*
 * Supplies the tiles for a food detection. Each qualified provider turns one setting of the food
 * tile configuration into an Observable of View providers, and returns an empty Observable when
 * the setting turns the tile off or, for the result-driven tiles, when the needed list is empty.
 * The constructor's three arguments are shared state read by the tile methods: the activity is
 * passed to every Observables.viewObservable call, and the FoodResult supplies titles, lists and
 * ids. Four small providers (Location, DetectionCategory, search terms and FeedbackDetectionType)
 * feed the tile providers through the graph. All other parameters must come from the graph that
 * this module is added to.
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
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.RestaurantsNearbyView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.FoodConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.FoodInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.ForRecipes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.food.FoodFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.foodinfo.FoodInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.Restaurant;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor.NearbyRestaurantsDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.MappedNearbyRestaurantsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.baidu.BaiduRestaurantDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.map.baidu.BaiduRestaurantTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.recipes.RecipesTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduTextSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebViewTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic.BaiduStaticMapTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataValidator;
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
import com.velnenor.androidapp.cameraaddon.infoeye.view.SimilarProductsTile;
import com.velnenor.common.util.CollectionUtil;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.util.List;
import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;

/**
 * With addsTo, this module extends the graph of DetectionActivityModule, so parameters such as
 * Analytics, ElapsedTimer and Locale are resolved there.
 */
@dagger.Module(addsTo = DetectionActivityModule.class, injects = FoodFragment.class)
public class FoodFragmentModule {

    /**
     * Passed as the first argument to every Observables.viewObservable call and used for resources
     * by the Baidu restaurant agent.
     */
    private final Activity activity;

    /**
     * The detection result behind every tile. Several methods declare a local also named result,
     * and those methods reach this field through this.result or FoodFragmentModule.this.result.
     */
    private final FoodResult result;

    /**
     * Each tile method reads exactly one getter from this object to choose its branch.
     */
    private final FoodConfig.FoodTileConfig configuration;

    /**
     * The arguments are stored without checks, and a null one only fails when a provider method
     * uses it.
     */
    public FoodFragmentModule(Activity activity, FoodConfig.FoodTileConfig configuration, FoodResult result) {
        this.activity = activity;
        this.result = result;
        this.configuration = configuration;
    }

    @Provides
    @Singleton
    Location location(LocationTracker locationTracker) {
        return locationTracker.get();
    }

    @Provides
    @FoodInfoView
    Observable<Provider<View>> brandInfoViewProvider(final Analytics analytics) {
        // A null setting does not throw here, because "on".equalsIgnoreCase(null) is false, so the
        // method returns the empty Observable.
        String tileConfig = configuration.getFoodInfoConfig();

        Observable<Provider<View>> result;

        if ("on".equalsIgnoreCase(tileConfig)) {
            TileProvider<FoodResult> foodInfoTileProvider = new TileProvider<FoodResult>() {
                @Override
                public View get(Context context, FoodResult foodResult) {
                    // The tile always receives DetectionCategory.FOOD directly rather than the
                    // injected DetectionCategory binding.
                    return new FoodInfoTile(context, analytics, foodResult, DetectionCategory.FOOD);
                }
            };
            // The whole FoodResult field is the tile data, so this tile has no emptiness test of
            // its own.
            result = Observables.viewObservable(activity, foodInfoTileProvider, FoodFragmentModule.this.result);
        } else {
            // An empty Observable completes without emitting, so the fragment receives no view for
            // this slot.
            result = Observable.empty();
        }
        return result;
    }

    @Provides
    @ForRecipes
    Observable<Provider<View>> recipesViewProvider(final Analytics analytics, final ElapsedTimer elapsedTimer) {
        String tileConfig = configuration.getRecipesConfig();
        // This line runs before the local result is declared, so result here is still the
        // FoodResult field.
        List<CorticaResult.Recipe> recipeList = CollectionUtil.limit(result.getRecipes(), 5);

        Observable<Provider<View>> result;
        // Both conditions must hold. For example, a setting of "ON" with an empty recipe list
        // still falls through to the empty branch.
        if ("on".equalsIgnoreCase(tileConfig) && CollectionUtil.isNotEmpty(recipeList)) {
            TileProvider<List<CorticaResult.Recipe>> recipesTileProvider = new TileProvider<List<CorticaResult.Recipe>>() {
                @Override
                public View get(Context context, List<CorticaResult.Recipe> recipes) {
                    return new RecipesTile(context, recipes, analytics, elapsedTimer);
                }
            };
            // The tile receives the list returned by limit with 5, the same list that was just
            // checked, not the full recipe list.
            result = Observables.viewObservable(activity, recipesTileProvider, recipeList);
        } else {
            result = Observable.empty();
        }
        return result;
    }

    @Provides
    @RestaurantsNearbyView
    Observable<Provider<View>> viewObservable(DisplayHelper displayHelper, final Analytics analytics, final Locale locale, Location location) {

        // The setting selects one of three branches: "on" (any case), "baidu" (any case), or
        // anything else, which means off.
        String tileConfig = configuration.getRestaurantsNearbyConfig();

        Observable<Provider<View>> result;

        if ("on".equalsIgnoreCase(tileConfig)) {

            // The agent is built from the injected singleton Location and Locale, with a maximum
            // of 15 restaurants, filtered by the cuisine taken from the FoodResult field.
            NearbyRestaurantsDataAgent dataAgent =
                    new NearbyRestaurantsDataAgent.Builder(location, locale)
                            .maxRestaurants(15)
                            .cuisines(FoodFragmentModule.this.result.getCuisine())
                            .build();

            // The validator's verdict is whatever CollectionUtil.isEmpty reports, negated, so an
            // empty restaurant list counts as invalid data.
            DataValidator<List<Restaurant>> dataValidator = new DataValidator<List<Restaurant>>() {
                @Override
                public boolean isValid(List<Restaurant> data) {
                    return !CollectionUtil.isEmpty(data);
                }
            };

            TileProvider<List<Restaurant>> mapTileProvider = new TileProvider<List<Restaurant>>() {
                @Override
                public View get(Context context, List<Restaurant> restaurants) {
                    return new MappedNearbyRestaurantsTile(context, analytics, locale, restaurants);
                }
            };

            // This is the four-argument overload, with a data agent and validator before the tile
            // provider. The Baidu branch below uses the three-argument form without a validator.
            result = Observables.viewObservable(activity, dataAgent, dataValidator, mapTileProvider);

        } else if ("baidu".equalsIgnoreCase(tileConfig)) {
            // The converter and the agent both receive the same Location, and displayHelper is
            // used only on this branch.
            GeoLocationChinaUtil converter = new GeoLocationChinaUtil(location);
            BaiduRestaurantDataAgent dataAgent = new BaiduRestaurantDataAgent(displayHelper, activity.getResources(), converter, location);
            // The tile provider wraps a static-map provider, which in turn wraps a LocationDecoder
            // built around a LocationDecoderChinaTask.
            BaiduRestaurantTileProvider mapTileProvider = new BaiduRestaurantTileProvider(new BaiduStaticMapTileProvider(new LocationDecoder(new LocationDecoderChinaTask())));

            result = Observables.viewObservable(activity, dataAgent, mapTileProvider);

        } else {
            result = Observable.empty();
        }

        return result;
    }

    /**
     * Feeds the DetectionCategory parameter of similarProductsTile and shoppingTile through the
     * graph.
     */
    @Provides
    DetectionCategory detectionCategory() {
        return DetectionCategory.FOOD;
    }

    @Provides
    @SimilarProductsView
    Observable<Provider<View>> similarProductsTile(final DetectionCategory category, final ElapsedTimer elapsedTimer, final Analytics analytics) {
        String tileConfig = configuration.getSimilarProductsConfig();

        // The local here is named object, so result still means the FoodResult field throughout
        // this method.
        List<CorticaResult.PurchaseProduct> similarProducts = result.getSimilarProducts();

        Observable<Provider<View>> object;

        // The emptiness test uses the field's list, which decides whether a tile is offered at
        // all.
        if ("on".equalsIgnoreCase(tileConfig) && !CollectionUtil.isEmpty(similarProducts)) {
            TileProvider<CorticaResult> similarProductsTileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context context, CorticaResult result) {
                    // Inside the provider, result is the anonymous method's parameter. It is the
                    // same FoodResult passed as data below, so the tile re-reads
                    // getSimilarProducts from it.
                    return new SimilarProductsTile(context, elapsedTimer, result.getSimilarProducts(), analytics, category);
                }
            };
            // Passing the FoodResult as the CorticaResult data compiles only because FoodResult is
            // assignable to CorticaResult.
            object = Observables.viewObservable(activity, similarProductsTileProvider, result);
        } else {
            object = Observable.empty();
        }
        return object;
    }

    @Provides
    @ForShoppingView
    Observable<Provider<View>> shoppingTile(final DetectionCategory category, final ElapsedTimer elapsedTimer, final Analytics analytics) {
        Observable<Provider<View>> result;

        // The local result shadows the field, so this.result is needed to reach the FoodResult for
        // the shopping list.
        if ("on".equalsIgnoreCase(configuration.getShoppingConfig()) && !CollectionUtil.isEmpty(this.result.getShopping())) {
            TileProvider<CorticaResult> shoppingTileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context context, CorticaResult result) {
                    return new ShoppingTile(context, elapsedTimer, result.getShopping(), analytics, category);
                }
            };
            // Like the similar-products tile, the shopping tile receives the whole FoodResult and
            // reads getShopping from it again when the view is built.
            result = Observables.viewObservable(activity, shoppingTileProvider, this.result);
        } else {
            result = Observable.empty();
        }
        return result;
    }

    @Named("SearchTerms")
    @Provides
    String searchTerms() {
        return result.getTitle();
    }

    @TextSearchView
    @Provides
    Observable<Provider<View>> textSearchViewObservable(@Named("SearchTerms") String searchTerms,
                                                        ApplicationSettings settings,
                                                        ElapsedTimer elapsedTimer,
                                                        Analytics analytics,
                                                        Internet internet) {
        // Unlike the other tiles, the comparisons here are case-sensitive, so "Google" selects no
        // engine and the tile is off.
        String tileConfig = configuration.getTextSearchConfig();

        Observable<Provider<View>> result;

        if ("cortica".equals(tileConfig)) {
            Logger.debug("Using Cortica/Bing.");
            // Here this.result is the FoodResult field, passed to the agent together with the
            // search terms.
            result = Observables.viewObservable(activity,
                    new CorticaSearchWebDataAgent(this.result, searchTerms), new CorticaSearchWebViewTileProvider());

        } else if ("google".equals(tileConfig)) {

            Logger.debug("Using Google.");
            // The Google agent's query combines the app language's search language code, the
            // search terms and the device IP address from Internet.
            GoogleCustomSearchDataAgent dataAgent = new GoogleCustomSearchDataAgent(
                    settings.getAppLanguage().getGoogleSearchLanguageCode(),
                    searchTerms,
                    internet.getIPAddress());

            GoogleCustomSearchTileProvider tileProvider = new GoogleCustomSearchTileProvider(
                    analytics, elapsedTimer);

            result = Observables.viewObservable(activity, dataAgent, tileProvider);
        } else if ("baidu".equals(tileConfig)) {
            Logger.debug("Using Baidu.");

            // The Baidu agent takes only the search terms, and its tile provider takes only
            // Analytics.
            BaiduTextSearchDataAgent baiduTextSearchDataAgent = new BaiduTextSearchDataAgent(searchTerms);
            BaiduWebViewTextSearchTileProvider tileProvider = new BaiduWebViewTextSearchTileProvider(analytics);
            result = Observables.viewObservable(activity, baiduTextSearchDataAgent, tileProvider);
        } else {
            // Any other value, null included, reaches this branch because none of the three equals
            // checks match.
            Logger.debug("Turned off.");
            result = Observable.empty();
        }
        return result;
    }

    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        return FeedbackDetectionType.FOOD;
    }

    @Provides
    @FeedbackView
    Observable<Provider<View>> getFeedbackView(FeedbackDetectionType detectionType,
                                               ActiveDetectionTypes categories,
                                               ElapsedTimer elapsedTimer,
                                               @DeviceId String deviceId,
                                               Analytics analytics,
                                               Locale locale,
                                               Bus eventBus) {
        String feedbackConfiguration = configuration.getFeedbackConfig();

        Observable<Provider<View>> feedbackView;
        // Feedback is off only for the exact string "off". A null or differently-cased setting
        // falls to the else branch and shows the tile.
        if ("off".equals(feedbackConfiguration)) {
            Logger.debug("Turned off");
            feedbackView = Observable.empty();
        } else {
            Logger.debug("Turned on");
            // The provider posts feedback through a CorticaFeedbackPost that is built with the
            // endpoint constant, device id, locale and a new Gson instance.
            FeedbackTileProvider tileProvider = new FeedbackTileProvider(analytics, elapsedTimer, categories, eventBus,
                    new CorticaFeedbackPost(CorticaEndpoints.CORTICA, deviceId, locale, new Gson()));
            // The tile data pairs the injected detection type with the FoodResult's query id.
            feedbackView = Observables.viewObservable(activity, tileProvider, new Feedback(detectionType, result.getQueryId()));
        }
        return feedbackView;
    }
}
