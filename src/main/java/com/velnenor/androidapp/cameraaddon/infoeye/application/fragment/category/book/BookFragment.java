/*
 * Shows the tiles for a book detection result. getModules returns one BookFragmentModule built
 * from the activity, the book tile configuration and the result. onActivityCreated records the
 * detection, subscribes to five injected tile observables and keeps each subscription. Every
 * emitted view provider becomes a view placed at the index of its Tile ordinal. onDestroy cancels
 * all subscriptions.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.book;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.BookReviewsView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarBooksView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.book.BookConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BookResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fragment for showing book result tiles.
 */
public class BookFragment extends ResultFragment<BookResult> {
    /**
     * The overview tile.
     */
    @Inject
    @BookInfoView
    Observable<Provider<View>> bookInfoObservable;
    /**
     * The reviews tile.
     */
    @BookReviewsView
    @Inject
    Observable<Provider<View>> bookReviewsObservable;
    /**
     * The similar books tile.
     */
    @Inject
    @SimilarBooksView
    Observable<Provider<View>> similarBooksObservable;
    /**
     * The similar products tile.
     */
    @Inject
    @SimilarProductsView
    Observable<Provider<View>> similarProductsObservable;
    /**
     * The shopping tile.
     */
    @Inject
    @ForShoppingView
    Observable<Provider<View>> shoppingObservable;
    /**
     * The feedback tile.
     */
    @Inject
    @FeedbackView
    Observable<Provider<View>> feedbackObservable;
    /**
     * The analytics module.
     */
    @Inject
    Analytics analytics;

    /**
     * All the subscriptions.
     */
    private final List<Subscription> subscriptions = new ArrayList<Subscription>();

    @Override
    public List<Object> getModules() {
        // getContract and getResult are inherited from ResultFragment, so both must be usable
        // whenever the modules are requested.
        final TileConfigurationProvider configurationProvider = getContract()
                .getTileConfigurationProvider();
        final BookConfig.BookTileConfig config = configurationProvider.getTileConfig(this);

        // Arrays.asList gives a fixed-size list, so callers cannot add or remove modules from it.
        return Arrays.<Object>asList(new BookFragmentModule(getActivity(), config, getResult()));
    }

    @Override
    public int getNumberOfTiles() {
        // Returns five, one per Tile constant; adding a constant raises the count.
        return Tile.values().length;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The detection is recorded before any tile loads; analytics must already be injected here
        // or this call throws a NullPointerException.
        analytics.detectionResultReceived(DetectionEvent.BOOK);

        // Subscription order does not set the layout. SIMILAR_BOOKS is subscribed before
        // SIMILAR_PRODUCTS, yet its ordinal 3 places it after ordinal 2.
        subscriptions.add(loadView(bookInfoObservable, Tile.BOOK_INFO));
        subscriptions.add(loadView(bookReviewsObservable, Tile.BOOK_REVIEWS));
        subscriptions.add(loadView(similarBooksObservable, Tile.SIMILAR_BOOKS));
        subscriptions.add(loadView(similarProductsObservable, Tile.SIMILAR_PRODUCTS));
        subscriptions.add(loadView(feedbackObservable, Tile.FEEDBACK));
    }

    /**
     * Performs the loading of the view (ie. tile).
     * <p>
     * Runs the subscription on {@link Schedulers#io()} thread and observes on the main thread.
     * </p>
     *
     * @param observable The view observable.
     * @param tile       The tile type.
     * @return The subscription.
     */
    Subscription loadView(final Observable<Provider<View>> observable, final Tile tile) {
        // subscribeOn moves the observable's work to the io scheduler, while bindFragment ties
        // delivery to this fragment as its documentation describes.
        return AndroidObservable.bindFragment(this, observable)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Provider<View>>() {
                    @Override
                    public void call(final Provider<View> viewProvider) {
                        addView(viewProvider, tile);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops pending tile loads from reaching addView
        // while the fragment is torn down.
        for (final Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        // Clearing drops references to the cancelled subscriptions.
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Adds the result tile to this result fragment.
     *
     * @param viewProvider The {@link View} provider.
     * @param tile         The tile type.
     */
    void addView(final Provider<View> viewProvider, final Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // Provider.get builds the view on delivery, not on the io thread. The ordinal is the slot:
        // FEEDBACK, ordinal 4, goes to index 4.
        addViewAtIndex(viewProvider.get(), tile.ordinal());
    }

    /*package*/ enum Tile {
        /**
         * Declaration order fixes each tile's index through ordinal(), so reordering constants
         * moves tiles.
         */
        BOOK_INFO,
        BOOK_REVIEWS,
        SIMILAR_PRODUCTS,
        SIMILAR_BOOKS,
        FEEDBACK,
    }
}
