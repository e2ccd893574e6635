/*
 * Supplies the bindings for the book result screen. Each tile (book info, reviews, similar books,
 * similar products, shopping and feedback) is exposed as an Observable of View providers under its
 * own qualifier, and the BookConfig tile settings decide per tile whether that Observable builds
 * views or is empty. The activity, tile configuration and detected BookResult are fixed at
 * construction and shared by every provider method. Data agents and tile providers are provided
 * separately so the view bindings can combine them through Observables.viewObservable. The book
 * info tile embeds a shopping view chosen from the same shopping setting.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookReviewsView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarBooksView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.book.BookConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookinfo.BookInfoTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads.BookReviewsDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads.BookReviewsTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.Feedback;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackDetectionType;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping.ShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.GoodReadsResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads.SimilarBooksDataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.similarbooks.goodreads.SimilarBooksTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.DeviceId;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.Observables;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.SimilarProductsTile;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.GsonXmlProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.xml.XmlParserImpl;
import com.velnenor.common.util.CollectionUtil;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import rx.Observable;

/**
 * Through addsTo, dependencies not provided here, such as Analytics or ElapsedTimer, are looked up
 * in the graph this module extends, declared with DetectionActivityModule; BookFragment is the
 * only injection target.
 */
@Module(addsTo = DetectionActivityModule.class, injects = { BookFragment.class })
public class BookFragmentModule {

    private final Activity activity;
    private final BookConfig.BookTileConfig configuration;
    // The detected book; every tile decision and data agent reads it, so one module instance
    // serves exactly one result.
    private final BookResult result;

    // The activity is used as the Context for every view and Observable built here.
    public BookFragmentModule(Activity activity, BookConfig.BookTileConfig config, BookResult result) {
        this.activity = activity;
        this.configuration = config;
        this.result = result;
    }

    // Book info
    @Provides
    TileProvider<BookResult> bookInfoTileProvider(final ApplicationSettings settings,
                                                  final Analytics analytics,
                                                  final ElapsedTimer elapsedTimer) {
        // The shopping setting, not a book info setting, decides whether the info tile embeds
        // shopping results.
        String tileConfig = configuration.getShoppingConfig();

        final Provider<View> shoppingViewProvider;
        // Example: the setting "ON" with a non-empty shopping list takes this branch, while a null
        // setting fails equalsIgnoreCase and falls through to the blank view.
        if ("on".equalsIgnoreCase(tileConfig) && !CollectionUtil.isEmpty(result.getShopping())) {
            shoppingViewProvider = new Provider<View>() {
                @Override
                public View get() {
                    // Evaluated lazily on each get(); it passes the shopping list through
                    // CollectionUtil.limit with 5 before building the ShoppingView for the BOOK
                    // category.
                    List<CorticaResult.PurchaseProduct> limit = CollectionUtil.limit(result.getShopping(), 5);
                    return new ShoppingView(activity, limit, analytics, DetectionCategory.BOOK, elapsedTimer);
                }
            };
        } else {
            // A plain empty View keeps the provider non-null, so BookInfoTileProvider receives a
            // view in both cases.
            shoppingViewProvider = new Provider<View>() {
                @Override
                public View get() {
                    return new View(activity);
                }
            };
        }

        return new BookInfoTileProvider(settings, shoppingViewProvider, elapsedTimer);
    }

    @BookInfoView
    @Provides
    Observable<Provider<View>> bookInfoView(TileProvider<BookResult> bookInfoTileProvider) {
        // Only "on", in any case, enables the tile; any other value, including null, yields an
        // empty Observable.
        if ("on".equalsIgnoreCase(configuration.getBookInfoConfig())) {
            return Observables.viewObservable(activity, bookInfoTileProvider, result);
        }
        return Observable.empty();
    }

    //Book reviews
    @Provides
    DataAgent<BookReviews> bookReviewsDataAgent() {
        // The reviews agent reads the module's BookResult; the reviews and similar-books agents
        // are built the same way, each with its own parser instance.
        return new BookReviewsDataAgent(result, new XmlParserImpl(new GsonXmlProvider()));
    }

    @Provides
    TileProvider<BookReviews> bookReviewsTileProvider(Analytics analytics) {
        return new BookReviewsTileProvider(analytics);
    }

    @BookReviewsView
    @Provides
    Observable<Provider<View>> bookReviewsView(DataAgent<BookReviews> dataAgent,
                                               TileProvider<BookReviews> tileProvider) {
        // Reviews are enabled only by the value "goodreads", compared ignoring case; "on" does not
        // enable them.
        if ("goodreads".equalsIgnoreCase(configuration.getBookReviewsConfig())) {
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        }
        return Observable.empty();
    }

    //Similar books
    @Provides
    DataAgent<List<GoodReadsResponse.Book>> dataAgent() {
        return new SimilarBooksDataAgent(result, new XmlParserImpl(new GsonXmlProvider()));
    }

    @Provides
    TileProvider<List<GoodReadsResponse.Book>> tileProvider(Analytics analytics) {
        // Unlike the book info, shopping and feedback tiles, this provider gets its own
        // ElapsedTimer with a new Clock rather than an injected one.
        return new SimilarBooksTileProvider(analytics, new ElapsedTimer(new Clock(), 500L));
    }

    @SimilarBooksView
    @Provides
    Observable<Provider<View>> viewProvider(DataAgent<List<GoodReadsResponse.Book>> dataAgent,
                                            TileProvider<List<GoodReadsResponse.Book>> tileProvider) {
        // Same rule as the reviews tile: only "goodreads", ignoring case, produces views.
        if ("goodreads".equalsIgnoreCase(configuration.getSimilarBooksConfig())) {
            return Observables.viewObservable(activity, dataAgent, tileProvider);
        }
        return Observable.empty();
    }

    @Provides
    DetectionCategory detectionCategory() {
        // Bound so that the shopping and similar-products providers receive the category through
        // injection.
        return DetectionCategory.BOOK;
    }

    // Similar products from Cortica
    @SimilarProductsView
    @Provides
    Observable<Provider<View>> similarProductsTile(final DetectionCategory category,
                                                   final ElapsedTimer elapsedTimer,
                                                   final Analytics analytics) {
        String tileConfig = configuration.getSimilarProductsConfig();

        Observable<Provider<View>> similarProducts;
        // Both the setting and a non-empty similar-products list are required; "on" with an empty
        // list still gives an empty Observable.
        if ("on".equalsIgnoreCase(tileConfig)
                && !CollectionUtil.isEmpty(result.getSimilarProducts())) {
            TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context c, CorticaResult r) {
                    // The tile reads similar products from the CorticaResult passed in, while the
                    // check above read them from the module's result.
                    return new SimilarProductsTile(c,
                            elapsedTimer,
                            r.getSimilarProducts(),
                            analytics,
                            category);
                }
            };
            similarProducts = Observables.viewObservable(activity, tileProvider, result);
        } else {
            similarProducts = Observable.empty();
        }

        return similarProducts;
    }

    // Shopping info from Cortica
    @ForShoppingView
    @Provides
    Observable<Provider<View>> shoppingTile(final DetectionCategory category,
                                            final ElapsedTimer elapsedTimer,
                                            final Analytics analytics) {
        Observable<Provider<View>> ads;
        // Same test as the shopping view inside bookInfoTileProvider, so when this tile is enabled
        // the book info tile embeds shopping results too.
        if ("on".equalsIgnoreCase(configuration.getShoppingConfig())
                && !CollectionUtil.isEmpty(result.getShopping())) {
            TileProvider<CorticaResult> tileProvider = new TileProvider<CorticaResult>() {
                @Override
                public View get(Context c, CorticaResult r) {
                    // The full shopping list is passed here, while the view embedded in the book
                    // info tile uses the limited list.
                    return new ShoppingTile(c, elapsedTimer, r.getShopping(), analytics, category);
                }
            };
            ads = Observables.viewObservable(activity, tileProvider, result);
        } else {
            ads = Observable.empty();
        }

        return ads;
    }

    @Provides
    FeedbackDetectionType feedbackDetectionType() {
        return FeedbackDetectionType.BOOK;
    }

    //Feedback
    @FeedbackView
    @Provides
    Observable<Provider<View>> getFeedbackView(FeedbackDetectionType detectionType,
            ActiveDetectionTypes categories,
            ElapsedTimer elapsedTimer,
            @DeviceId String deviceId,
            Analytics analytics,
            Locale locale,
            Bus eventBus) {
        String feedbackTileConfig = configuration.getFeedbackConfig();

        Observable<Provider<View>> feedbackObservable;
        // Unlike the other tiles, this check is case-sensitive and opts out rather than in: only
        // the exact value "off" disables feedback, so "OFF" or a null setting leaves it on.
        if ("off".equals(feedbackTileConfig)) {
            Logger.debug("Turned off");
            feedbackObservable = Observable.empty();
        } else {
            Logger.debug("Turned on");
            // The poster targets the CORTICA endpoint with the injected device id and locale, and
            // is given a new Gson instance.
            FeedbackTileProvider feedbackTileProvider = new FeedbackTileProvider(
                    analytics, elapsedTimer,
                    categories, eventBus,
                    new CorticaFeedbackPost(CorticaEndpoints.CORTICA,
                            deviceId, locale, new Gson()));

            // The feedback item pairs the injected detection type, BOOK from
            // feedbackDetectionType, with the result's query id.
            feedbackObservable = Observables.viewObservable(activity, feedbackTileProvider,
                                                new Feedback(detectionType, result.getQueryId()));
        }

        return feedbackObservable;
    }
}
