/*
 * Result fragment for a detected wine bottle that shows seven tiles. When the activity exists, it
 * records a wine detection event and subscribes to each injected view observable. Every emitted
 * provider becomes a view placed at the index of its Tile constant. getModules supplies the module
 * built from this fragment's tile config and result, and onDestroy cancels every stored
 * subscription so no view arrives after teardown.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.wine;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.wine.WineConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.WineFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.WineBottleResult;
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
 * Result fragment for wine bottle detection. The observables are
 * provided by the module responsible for the wine bottle result view.
 */
public class WineBottleFragment extends ResultFragment<WineBottleResult> {

    /**
     * Enum representing the tiles, in the same order as they should be added to
     * the view.
     */
    enum Tile {
        /**
         * Ordinals give the view indexes: WINE_INFO is 0, FOOD_PAIRING 1, NEARBY 2, and so on up
         * to FEEDBACK at 6, so getNumberOfTiles returns 7.
         */
        WINE_INFO,
        FOOD_PAIRING,
        NEARBY,
        SHOPPING,
        SIMILAR_PRODUCTS,
        TEXT_SEARCH,
        FEEDBACK
    }

    /**
     * Holds one subscription per loadView call; it is filled in onActivityCreated and emptied in
     * onDestroy.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();
    
    @WineInfoView
    @Inject
    Observable<Provider<View>> wineInfoObservable;

    @NearbyView
    @Inject
    Observable<Provider<View>> nearbyWineryObservable;

    @FoodPairingView
    @Inject
    Observable<Provider<View>> foodPairingObservable;

    @TextSearchView
    @Inject
    Observable<Provider<View>> textSearchObservable;

    @SimilarProductsView
    @Inject
    Observable<Provider<View>> similarProductsObservable;

    @ForShoppingView
    @Inject
    Observable<Provider<View>> shoppingObservable;

    @FeedbackView
    @Inject
    Observable<Provider<View>> feedbackObservable;
    
    @Inject
    Analytics analytics;

    @Override
    public int getNumberOfTiles() {
        return Tile.values().length;
    }

    @Override
    public List<Object> getModules() {
        TileConfigurationProvider tileConfigurationProvider = getContract().getTileConfigurationProvider();
        WineConfig.WineTileConfig config = tileConfigurationProvider.getTileConfig(this);
        // One-element module list built from the activity, the config looked up for this fragment
        // and the detection result.
        return Arrays.asList((Object) new WineFragmentModule(getActivity(), config, getResult()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        analytics.detectionResultReceived(DetectionEvent.WINE);
        // These calls run in a different order from the enum, for example NEARBY before
        // FOOD_PAIRING, but each view's index comes from its Tile ordinal, so FOOD_PAIRING still
        // targets index 1 and NEARBY index 2.
        subscriptions.add(loadView(wineInfoObservable, Tile.WINE_INFO));
        subscriptions.add(loadView(nearbyWineryObservable, Tile.NEARBY));
        subscriptions.add(loadView(foodPairingObservable, Tile.FOOD_PAIRING));
        subscriptions.add(loadView(textSearchObservable, Tile.TEXT_SEARCH));
        subscriptions.add(loadView(similarProductsObservable, Tile.SIMILAR_PRODUCTS));
        subscriptions.add(loadView(shoppingObservable, Tile.SHOPPING));
        subscriptions.add(loadView(feedbackObservable, Tile.FEEDBACK));
    }

    @Override
    public void onDestroy() {
        // Unsubscribing each stored subscription stops later emissions from calling addView on a
        // destroyed fragment; clearing the list drops the references.
        for(Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
        // bindFragment ties delivery to this fragment and subscribeOn moves subscription work to
        // the io scheduler; the Subscription is returned so onActivityCreated can store it.
        return AndroidObservable.bindFragment(this, observable)
            .subscribeOn(Schedulers.io())
            .subscribe(new Action1<Provider<View>>() {
                @Override
                public void call(Provider<View> viewProvider) {
                    addView(viewProvider, tile);
                }
            });
    }

    void addView(Provider<View> viewProvider, Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // The provider builds the view only here, and the ordinal picks its slot, for example
        // SHOPPING goes to index 3.
        addViewAtIndex(viewProvider.get(), tile.ordinal());
    }
}
