/*
 * Shows a barcode detection result as five tiles. getModules builds a BarCodeFragmentModule from
 * the host's tile configuration, the activity and the result. Each injected Observable, one per
 * tile, emits view providers. onActivityCreated subscribes to each of them after the base class
 * has sized the tile view. Every emitted provider is placed at the slot given by its Tile ordinal,
 * and the subscriptions are kept so onDestroy can unsubscribe them.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.barcode;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ProductInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.BarcodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode.ForBarcodeShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BarCodeFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BarCodeFragment extends ResultFragment<BarCodeResult> {

    @FeedbackView
    @Inject
    Observable<Provider<View>> feedbackViewObservable;

    @ForImageSearch
    @Inject
    Observable<Provider<View>> imageSearchObservable;

    @ProductInfoView
    @Inject
    Observable<Provider<View>> productInfoObservable;

    @TextSearchView
    @Inject
    Observable<Provider<View>> textSearchObservable;

    @ForBarcodeShoppingView
    @Inject
    Observable<Provider<View>> shoppingObservable;

    @Inject
    Analytics analytics;

    private final List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Each constant's ordinal is its slot index: PRODUCT_INFO goes to 0 and FEEDBACK to 4.
     * Reordering the constants moves tiles, and adding one raises getNumberOfTiles.
     */
    enum Tile {
        PRODUCT_INFO,
        SHOPPING,
        TEXT_SEARCH,
        IMAGE_SEARCH,
        FEEDBACK
    }

    @Override
    public List<Object> getModules() {
        // getResult is null until ResultFragment.onCreate has parsed the arguments, so the module
        // only receives the result if this runs after that.
        TileConfigurationProvider tileConfigurationProvider = getContract().getTileConfigurationProvider();
        BarcodeConfig.BarcodeTileConfig tileConfig = tileConfigurationProvider.getTileConfig(this);

        return Arrays.asList(new Object[]{new BarCodeFragmentModule(getActivity(), tileConfig, getResult())});
    }

    @Override
    public int getNumberOfTiles() {
        // Returns 5 with the current constants, matching the five loadView calls below.
        return Tile.values().length;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first so tileView already has five slots before any subscription can add a
        // tile.
        super.onActivityCreated(savedInstanceState);

        analytics.detectionResultReceived(DetectionEvent.BARCODE);
        Logger.debug("Loading views...");
        // Tiles are added as their observables emit, so the order of these calls does not fix the
        // display order; the ordinal does.
        subscriptions.add(loadView(productInfoObservable, Tile.PRODUCT_INFO));
        subscriptions.add(loadView(shoppingObservable, Tile.SHOPPING));
        subscriptions.add(loadView(textSearchObservable, Tile.TEXT_SEARCH));
        subscriptions.add(loadView(imageSearchObservable, Tile.IMAGE_SEARCH));
        subscriptions.add(loadView(feedbackViewObservable, Tile.FEEDBACK));
    }

    @Override
    public void onDestroy() {
        // Stops pending deliveries so no tile is added to a destroyed fragment's view, then
        // empties the list for reuse.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
        // The upstream work runs on the IO scheduler, while delivery and addView run on the main
        // thread, where views may be touched. bindFragment ties delivery to this fragment.
        return AndroidObservable.bindFragment(this, observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Provider<View>>() {
                    @Override
                    public void call(Provider<View> viewProvider) {
                        addView(viewProvider, tile);
                    }
                });
    }

    void addView(Provider<View> viewProvider, Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // viewProvider.get runs on the main thread, so building the tile view, for example through
        // TileProviderWrapper.get, happens there.
        addViewAtIndex(viewProvider.get(), tile.ordinal());
    }
}
