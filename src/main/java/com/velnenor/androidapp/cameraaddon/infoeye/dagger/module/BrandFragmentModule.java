/*
 * Builds the tile views for one brand detection result. Each tile provider method checks one
 * setting in BrandTileConfig and either returns an empty observable or wraps a tile provider, or a
 * data agent with a tile provider, in Observables.viewObservable tied to the module's activity.
 * The activity, configuration and BrandResult are fixed by the constructor and read by every tile
 * provider, so one module instance serves one result. Some provided values feed others:
 * detectionCategory gives the product tiles their category, searchTerms gives the text-search tile
 * the result title, and feedbackDetectionType tags the feedback tile.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.BrandInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.BrandConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand.BrandFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.brandinfo.BrandInfoTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduTextSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu.BaiduWebViewTextSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica.CorticaSearchWebViewTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.SimilarProductsTile;
import com.velnenor.common.util.CollectionUtil;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import java.util.List;
import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;

/**
 * Dependency injection module for {@link BrandFragment}.
 */
@Module(addsTo = DetectionActivityModule.class, injects = BrandFragment.class)
public class BrandFragmentModule {

    /**
     * Passed to every viewObservable call, and held for as long as the graph holds this module.
     */
    private final Activity activity;

    /**
     * Per-tile settings. Each provider reads its own getter only when it is called, so the choice
     * is fixed into the observable it returns.
     */
    private final BrandConfig.BrandTileConfig configuration;

    /**
     * The detection being shown; it supplies the similar products, shopping entries, title and
     * query id.
     */
    private final BrandResult result;

    public BrandFragmentModule(Activity activity, BrandConfig.BrandTileConfig configuration, BrandResult result) {
        this.activity = activity;
        this.configuration = configuration;
        this.result = result;
    }

    @Provides
    @BrandInfoView
    Observable<Provider<View>> brandInfoViewProvider(final Analytics analytics) {
        // Only "on", in any letter case, enables the tile: "ON" passes, while "off", any other
        // text or null gives the empty observable, since equalsIgnoreCase with a null argument is
        // false.
        String tileConfig = configuration.getBrandInfoConfig();
        if ("on".equalsIgnoreCase(tileConfig)) {
            TileProvider<BrandResult> tileProvider = new TileProvider<BrandResult>() {
                @Override
                public View get(Context context, BrandResult result) {
                    // Uses the result handed to get, which shadows the module field, and fixes the
                    // category to BRAND instead of taking the injected DetectionCategory.
                    return new BrandInfoTile(context, analytics, result, DetectionCategory.BRAND);
                }
            };
            return Observables.viewObservable(activity, tileProvider, result);
        }
        return Observable.empty();
    }

    @Provides
    DetectionCategory detectionCategory() {
        // Both product tiles receive this value through their category parameter.
        return DetectionCategory.BRAND;
    }

    @Provides
    @SimilarProductsView
    Observable<Provider<View>> similarProductsTile(final DetectionCategory category,
        final ElapsedTimer elapsedTimer, final Analytics analytics) {
        String tileConfig = configuration.getSimilarProductsConfig();
        List<CorticaResult.PurchaseProduct> similarProducts = result.getSimilarProducts();
        // Both conditions are checked once, when the binding is requested. With the setting "On"
        // but no similar products, for example, the tile is skipped and an empty observable is
        // returned.
        if (!"on".equalsIgnoreCase(tileConfig) || CollectionUtil.isEmpty(similarProducts)) {
            return Observable.empty();
        }

        TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
            @Override
            public View get(Context context, CorticaResult result) {
                // Reads the products again from the result passed to get, not from the list
                // checked above.
                return new SimilarProductsTile(context,
                    elapsedTimer,
                    result.getSimilarProducts(),
                    analytics,
                    category);
            }
        };
        return Observables.viewObservable(activity, tileProvider, result);
    }

    @Provides
    @ForShoppingView
    Observable<Provider<View>> shoppingTile(final DetectionCategory category,
        final ElapsedTimer elapsedTimer, final Analytics analytics) {
        // Mirrors the similar-products guard, using the shopping setting and the shopping list;
        // failing either check gives the empty observable.
        if (!"on".equalsIgnoreCase(configuration.getShoppingConfig())
            || CollectionUtil.isEmpty(result.getShopping())) {
            return Observable.empty();
        }

        TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
            @Override
            public View get(Context context, CorticaResult result) {
                return new ShoppingTile(context,
                    elapsedTimer,
                    result.getShopping(),
                    analytics,
                    category);
            }
        };

        return Observables.viewObservable(activity, tileProvider, result);
    }

    @Provides @Named("SearchTerms")
    String searchTerms() {
        // Feeds the SearchTerms parameter of textSearchViewObservable.
        return result.getTitle();
    }

    @Provides @TextSearchView
    Observable<Provider<View>> textSearchViewObservable(@Named("SearchTerms") String searchTerms,
                           ApplicationSettings settings,
                           ElapsedTimer elapsedTimer,
                           Analytics analytics,
                           Internet internet) {
        Observable<Provider<View>> tileViewObservable;
        String tileConfig = configuration.getTextSearchConfig();
        // Unlike the on/off checks above, these comparisons are exact and case-sensitive: a
        // setting of "Google" matches no branch and falls through to the turned-off case.
        if ("cortica".equals(tileConfig)) {
            Logger.debug("Using Cortica/Bing.");

            tileViewObservable = Observables.viewObservable(
                    activity,
                    new CorticaSearchWebDataAgent(result, searchTerms),
                    new CorticaSearchWebViewTileProvider());

        } else if ("google".equals(tileConfig)) {
            Logger.debug("Using Google.");

            // The language code and IP address are read once, when the observable is provided, and
            // then fixed into the data agent.
            String langCode = settings.getAppLanguage().getGoogleSearchLanguageCode();
            String ipAddress = internet.getIPAddress();

            GoogleCustomSearchDataAgent dataAgent =
                    new GoogleCustomSearchDataAgent(langCode, searchTerms, ipAddress);
            GoogleCustomSearchTileProvider tileProvider =
                    new GoogleCustomSearchTileProvider(analytics, elapsedTimer);
            // Passes the data agent before the tile provider, the same order the other two search
            // branches use.
            tileViewObservable = Observables.viewObservable(activity, dataAgent, tileProvider);

        } else if ("baidu".equals(tileConfig)) {
            Logger.debug("Using Baidu.");

            tileViewObservable = Observables.viewObservable(
                    activity,
                    new BaiduTextSearchDataAgent(searchTerms),
                    new BaiduWebViewTextSearchTileProvider(analytics));

        } else {
            Logger.debug("Turned off.");

            // Any unmatched value, including null, ends here, since equals on a literal with a
            // null argument is false.
            tileViewObservable = Observable.empty();
        }

        return tileViewObservable;
    }

    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        // Consumed by getFeedbackView, which pairs it with the result's query id.
        return FeedbackDetectionType.BRAND;
    }

    @Provides @FeedbackView
    Observable<Provider<View>> getFeedbackView(
        FeedbackDetectionType detectionType,
        ActiveDetectionTypes categories,
        ElapsedTimer elapsedTimer,
        @DeviceId String deviceId,
        Analytics analytics,
        Locale locale,
        Bus eventBus) {

        String tileConfig = configuration.getFeedbackConfig();

        Observable<Provider<View>> tileViewObservable;
        // Only the exact string "off" disables feedback. "OFF", an empty string or null all take
        // the enabled branch, the opposite default to the "on" checks above.
        if ("off".equals(tileConfig)) {
            Logger.debug("Turned off");
            tileViewObservable = Observable.empty();
        } else {
            Logger.debug("Turned on");
            // A new Gson and a new feedback poster are built each time this binding is provided.
            FeedbackTileProvider tileProvider =
                new FeedbackTileProvider(
                    analytics,
                    elapsedTimer,
                    categories,
                    eventBus,
                    new CorticaFeedbackPost(
                        CorticaEndpoints.CORTICA,
                        deviceId,
                        locale,
                        new Gson()));
            // The Feedback value pairs the brand detection type with this result's query id.
            tileViewObservable =
                Observables.viewObservable(
                    activity,
                    tileProvider,
                    new Feedback(detectionType, result.getQueryId()));
        }

        return tileViewObservable;
    }

}
