/*
 * Shows the tiles for a brand detection result. getModules returns one BrandFragmentModule built
 * from the activity, the brand tile configuration and the result. onActivityCreated records a
 * brand detection and subscribes to all five injected tile observables, keeping each subscription.
 * Each emitted view provider is turned into a view and placed at its Tile ordinal. onDestroy
 * cancels the subscriptions.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.brand;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.BrandInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.BrandConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BrandFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BrandResult;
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
 * Fragment for showing brand result tiles.
 */
public class BrandFragment extends ResultFragment<BrandResult> {
    /** The overview tile. */
    @Inject @BrandInfoView Observable<Provider<View>> brandInfoObservable;
    /** The similar products tile. */
    @Inject @SimilarProductsView Observable<Provider<View>> similarProductsObservable;
    /** The shopping tile. */
    @Inject @ForShoppingView Observable<Provider<View>> shoppingObservable;
    /** The text search tile. */
    @Inject @TextSearchView Observable<Provider<View>> textSearchObservable;
    /** The feedback tile. */
    @Inject @FeedbackView Observable<Provider<View>> feedbackObservable;
    /** The analytics module. */
    @Inject Analytics analytics;

    /** All the subscriptions. */
    private final List<Subscription> subscriptions = new ArrayList<Subscription>();

    /*package*/ enum Tile { BRAND_INFO, SHOPPING, SIMILAR_PRODUCTS, TEXT_SEARCH, FEEDBACK }

    @Override
    public int getNumberOfTiles() {
        // Returns five: BRAND_INFO, SHOPPING, SIMILAR_PRODUCTS, TEXT_SEARCH and FEEDBACK, indexed
        // 0 to 4 by ordinal.
        return Tile.values().length;
    }

    @Override
    public List<Object> getModules() {
        // getContract and getResult come from ResultFragment; the provider's configuration for
        // this fragment is passed to the module together with the activity and result.
        final TileConfigurationProvider configurationProvider = getContract()
                .getTileConfigurationProvider();
        final BrandConfig.BrandTileConfig config = configurationProvider.getTileConfig(this);

        // The list is fixed-size, so it cannot be extended after it is returned.
        return Arrays.<Object>asList(new BrandFragmentModule(getActivity(), config, getResult()));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injected fields must be set before this runs; a null analytics or observable field would
        // throw a NullPointerException here or below.
        analytics.detectionResultReceived(DetectionEvent.BRAND);

        // Subscriptions follow enum order, but each tile's position comes from its ordinal rather
        // than from when its view arrives. TEXT_SEARCH always lands at index 3.
        subscriptions.add(loadView(brandInfoObservable, Tile.BRAND_INFO));
        subscriptions.add(loadView(shoppingObservable, Tile.SHOPPING));
        subscriptions.add(loadView(similarProductsObservable, Tile.SIMILAR_PRODUCTS));
        subscriptions.add(loadView(textSearchObservable, Tile.TEXT_SEARCH));
        subscriptions.add(loadView(feedbackObservable, Tile.FEEDBACK));
    }

    /**
     * Performs the loading of the view (ie. tile).
     * <p>
     * Runs the subscription on {@link Schedulers#io()} thread and observes on the main thread.
     * </p>
     *
     * @param observable The view observable.
     * @param tile The tile type.
     * @return The subscription.
     */
    Subscription loadView(final Observable<Provider<View>> observable, final Tile tile) {
        // subscribeOn puts the observable's work on the io scheduler; bindFragment ties delivery
        // to this fragment.
        return AndroidObservable.bindFragment(this, observable)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Provider<View>>() {
                    @Override
                    public void call(final Provider<View> viewProvider) {
                        // The tile is captured from the enclosing call, so each subscription knows
                        // its own slot.
                        addView(viewProvider, tile);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps late tile loads from reaching addView during
        // teardown.
        for (final Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        // Empties the list so it holds no cancelled subscriptions.
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * Adds the result tile to this result fragment.
     *
     * @param viewProvider The {@link View} provider.
     * @param tile The tile type.
     */
    void addView(final Provider<View> viewProvider, final Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // The view is created by the provider only when delivered. For example, SHOPPING with
        // ordinal 1 is placed at index 1.
        addViewAtIndex(viewProvider.get(), tile.ordinal());
    }
}
