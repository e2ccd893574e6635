/*
 * Shows a product detection result as four tiles. getModules builds a ProductFragmentModule from
 * the activity, the product tile config and the result. After the activity is created, the
 * fragment reports the detection to analytics and subscribes to each injected view stream on the
 * io scheduler. Each emitted Provider<View> becomes a view at its tile's ordinal index. onDestroy
 * cancels every stored subscription before the superclass tears down.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.product;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ProductConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ProductInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ProductFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.ProductResult;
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
 * Fragment for showing Product detection results.
 */
public class ProductFragment extends ResultFragment<ProductResult> {

    @Inject
    Analytics analytics;

    @ProductInfoView @Inject Observable<Provider<View>> brandInfoObservable;

    @SimilarProductsView @Inject Observable<Provider<View>> similarProductsObservable;

    @TextSearchView @Inject Observable<Provider<View>> textSearchObservable;

    @Inject @FeedbackView Observable<Provider<View>> feedbackObservable;

    /**
     * Holds one subscription per tile, added in onActivityCreated and cancelled and emptied in
     * onDestroy.
     */
    private final List<Subscription> subscriptions;

    /**
     * Empty Constructor required by Android.
     */
    public ProductFragment() {
        subscriptions = new ArrayList<>();
    }

    @Override
    public int getNumberOfTiles() {
        // Returns four, matching the Tile constants; the count and the insert indices both come
        // from the same enum.
        return Tile.values().length;
    }

    @Override
    public List<Object> getModules() {
        TileConfigurationProvider configurationProvider = getContract()
                .getTileConfigurationProvider();
        // The config type is inferred from the assignment, so the provider must return a
        // ProductTileConfig for this fragment.
        ProductConfig.ProductTileConfig tileConfig = configurationProvider.getTileConfig(this);
        return Arrays.<Object>asList(new ProductFragmentModule(getActivity(), tileConfig,
                getResult()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The analytics event is sent once per activity creation, before any tile starts loading.
        analytics.detectionResultReceived(DetectionEvent.PRODUCT);
        // Views may arrive in any order, but each lands at its fixed ordinal slot; for example,
        // SIMILAR_PRODUCTS goes to index 1 even if it finishes first.
        subscriptions.add(loadView(brandInfoObservable, Tile.PRODUCT_INFO));
        subscriptions.add(loadView(similarProductsObservable, Tile.SIMILAR_PRODUCTS));
        subscriptions.add(loadView(textSearchObservable, Tile.TEXT_SEARCH));
        subscriptions.add(loadView(feedbackObservable, Tile.FEEDBACK));
    }

    /**
     * bindFragment ties the stream to this fragment, and subscribeOn moves the upstream work onto
     * the io scheduler.
     */
    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
        return AndroidObservable.bindFragment(this, observable)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Provider<View>>() {
                    @Override
                    public void call(Provider<View> viewProvider) {
                        addView(viewProvider, tile);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling each subscription keeps late emissions from reaching addView after destroy.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    void addView(Provider<View> viewProvider, Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // The view is created from the provider here and placed at the tile's ordinal, so
        // reordering the enum moves tiles on screen.
        addViewAtIndex(viewProvider.get(), tile.ordinal());
    }

    /**
     * The order sets the indices: PRODUCT_INFO is 0, SIMILAR_PRODUCTS 1, TEXT_SEARCH 2 and
     * FEEDBACK 3.
     */
    enum Tile {
        PRODUCT_INFO, SIMILAR_PRODUCTS, TEXT_SEARCH, FEEDBACK
    }
}
