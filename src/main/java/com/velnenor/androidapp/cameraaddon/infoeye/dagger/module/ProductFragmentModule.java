/*
 * Supplies the product screen's tiles to ProductFragment through a Dagger graph that extends the
 * detection activity's graph. The constructor stores the activity, the tile configuration and the
 * detection result, and the provider methods read only these fields and their injected arguments.
 * Each observable provider reads one configuration string and then returns either an empty
 * Observable, which means the tile is off, or an observable of view providers built by
 * Observables.viewObservable. Smaller providers (category, feedback type, search terms) feed the
 * tile providers through injection.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ProductConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ProductInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.product.ProductFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ProductInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduTextSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebViewTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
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

import rx.Observable;

/**
 * Dependencies not provided here, such as Analytics, ElapsedTimer and Bus, must be available from
 * the graph this one is added to.
 */
@dagger.Module(
        addsTo = DetectionActivityModule.class,
        injects = ProductFragment.class)
public class ProductFragmentModule {

    private final Activity mActivity;

    private final ProductConfig.ProductTileConfig mConfiguration;

    private final ProductResult mResult;

    public ProductFragmentModule(Activity activity, ProductConfig.ProductTileConfig configuration, ProductResult result) {
        mActivity = activity;
        mConfiguration = configuration;
        mResult = result;
    }

    @ProductInfoView
    @Provides
    Observable<Provider<View>> brandInfoTile(final Analytics analytics,
                                             final ElapsedTimer elapsedTimer) {
        // Only the text "off", in any letter case, disables this tile. A null config or any other
        // value, such as "on", enables it.
        String configuration = mConfiguration.getProductInfoConfig();
        // The shopping list is passed through CollectionUtil.limit with 5 before the configuration
        // is checked, so this runs even when the tile is off.
        List<CorticaResult.PurchaseProduct> shopping =
                CollectionUtil.limit(mResult.getShopping(), 5);

        Observable<Provider<View>> result;
        if ("off".equalsIgnoreCase(configuration)) {
            result = Observable.empty();
        } else {
            // One ShoppingView is built per call and captured by the tile provider, so every
            // ProductInfoTile made by that provider shares it.
            final ShoppingView shoppingView =
                    new ShoppingView(
                        mActivity,
                        shopping,
                        analytics,
                        DetectionCategory.PRODUCT,
                        elapsedTimer
                    );

            TileProvider<ProductResult> tileProvider =
                    new TileProvider<ProductResult>() {
                        @Override
                        public View get(Context context,
                                        ProductResult productResult) {
                            // The tile takes its result from the productResult handed in when the
                            // view is created, while the shared shopping view was built from
                            // mResult.
                            return new ProductInfoTile(
                                    context,
                                    elapsedTimer,
                                    shoppingView,
                                    analytics,
                                    productResult,
                                    DetectionCategory.PRODUCT);
                        }
                    };

            // Argument order here is activity, tile provider, data; the text search branches use
            // the order activity, data agent, tile provider.
            result = Observables.viewObservable(mActivity, tileProvider, mResult);
        }

        return result;
    }

    @Provides
    DetectionCategory detectionCategory() {
        // Injected into similarProductsTile as its category, whereas brandInfoTile passes
        // DetectionCategory.PRODUCT directly.
        return DetectionCategory.PRODUCT;
    }

    @SimilarProductsView
    @Provides
    Observable<Provider<View>> similarProductsTile(final DetectionCategory category,
                                                   final ElapsedTimer elapsedTimer,
                                                   final Analytics analytics) {
        final String config = mConfiguration.getSimilarProductsConfig();
        final List<CorticaResult.PurchaseProduct> items = mResult.getSimilarProducts();
        final Observable<Provider<View>> result;
        // Unlike the product info tile, this tile is opt-in: it shows only when the config is "on"
        // in any case and the result has similar products. A null config, "off" or an empty list
        // each give an empty observable.
        if (!"on".equalsIgnoreCase(config) || CollectionUtil.isEmpty(items)) {
            result = Observable.empty();
        } else {
            TileProvider<CorticaResult> tileProvider =
                    new TileProvider<CorticaResult>() {
                        @Override
                        public View get(Context context, CorticaResult item) {
                            // Reads the similar products from the item passed in at view creation,
                            // while the emptiness check above used mResult's list.
                            return new SimilarProductsTile(context, elapsedTimer, item.getSimilarProducts(), analytics, category);
                        }
                    };
            result = Observables.viewObservable(mActivity, tileProvider, mResult);
        }
        return result;
    }

    @Named("SearchTerms")
    @Provides
    String searchTerms() {
        // This title becomes the query text for every text search data agent below.
        return mResult.getTitle();
    }

    @TextSearchView
    @Provides
    Observable<Provider<View>> textSearchViewObservable(
            @Named("SearchTerms") String searchTerms,
            ApplicationSettings settings,
            final ElapsedTimer elapsedTimer,
            final Analytics analytics,
            Internet internet) {
        // Matching here is exact and case-sensitive, unlike the product info and similar products
        // tiles, so "Google" or a null config falls through to the empty branch.
        String productSearchConfig = (mConfiguration).getTextSearchConfig();
        Observable<Provider<View>> result;
        if ("cortica".equals(productSearchConfig)) {
            Logger.debug("Using Cortica/Bing.");
            result = Observables.viewObservable(
                    mActivity,
                    new CorticaSearchWebDataAgent(mResult, searchTerms),
                    new CorticaSearchWebViewTileProvider()
            );
        } else if ("google".equals(productSearchConfig)) {
            Logger.debug("Using Google.");
            // The language code, search terms and IP address are read once, when the observable is
            // provided, and stay fixed in the data agent.
            GoogleCustomSearchDataAgent dataAgent =
                    new GoogleCustomSearchDataAgent(settings.getAppLanguage()
                            .getGoogleSearchLanguageCode(), searchTerms,
                            internet.getIPAddress());
            GoogleCustomSearchTileProvider tileProvider =
                    new GoogleCustomSearchTileProvider(analytics, elapsedTimer);

            result = Observables.viewObservable(mActivity, dataAgent, tileProvider);
        } else if ("baidu".equals(productSearchConfig)) {
            Logger.debug("Using Baidu.");
            result = Observables.viewObservable(
                    mActivity,
                    new BaiduTextSearchDataAgent(searchTerms),
                    new BaiduWebViewTextSearchTileProvider(analytics)
            );
        } else {
            Logger.debug("Turned off.");
            result = Observable.empty();
        }

        return result;
    }

    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        // Injected as the detectionType parameter of getFeedbackView and stored in the Feedback
        // data.
        return FeedbackDetectionType.PRODUCT;
    }

    @FeedbackView
    @Provides
    Observable<Provider<View>> getFeedbackView(
            final FeedbackDetectionType detectionType,
            final ActiveDetectionTypes categories,
            final ElapsedTimer elapsedTimer,
            @DeviceId final String deviceId,
            final Analytics analytics,
            final Locale locale,
            final Bus eventBus) {
        String feedbackConfig = (mConfiguration).getFeedbackConfig();
        Observable<Provider<View>> result;
        // Only the exact, case-sensitive "off" disables feedback, so "OFF" or a null config leaves
        // it on.
        if ("off".equals(feedbackConfig)) {
            Logger.debug("Turned off");
            result = Observable.empty();
        } else {
            Logger.debug("Turned on");
            // The tile provider posts through CorticaEndpoints.CORTICA with this device's id and
            // locale, using a new Gson made on each call. The Feedback data carries the detection
            // type and the result's query id.
            result = Observables.viewObservable(
                    mActivity,
                    new FeedbackTileProvider(
                            analytics,
                            elapsedTimer,
                            categories,
                            eventBus,
                            new CorticaFeedbackPost(
                                    CorticaEndpoints.CORTICA,
                                    deviceId,
                                    locale,
                                    new Gson()
                            )
                    ),
                    new Feedback(detectionType, mResult.getQueryId())
            );
        }
        return result;
    }
}
