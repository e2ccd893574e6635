/*
 * Shows an OCR detection result as four tiles whose views arrive asynchronously. getModules passes
 * the activity, the OCR tile config and the result to an OcrFragmentModule. Once the activity
 * exists, each injected observable is subscribed on the io scheduler, and each emitted
 * Provider<View> becomes a view placed at its tile's ordinal. Subscriptions are kept so onDestroy
 * can cancel them, and event-bus registration is paired the same way.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.ocr;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForImageSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.ocr.OcrConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.OcrFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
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

/**
 * Fragment for showing OCR detection result.
 */
public class OCRFragment extends ResultFragment<OcrResult> {

    @OcrInfoView @Inject Observable<Provider<View>> ocrInfoObservable;

    @TextSearchView @Inject Observable<Provider<View>> textSearchObservable;

    @ForImageSearch @Inject Observable<Provider<View>> imageSearchObservable;

    @Inject @FeedbackView
    Observable<Provider<View>> feedbackViewObservable;

    @Inject Analytics analytics;

    /**
     * Holds one subscription per tile. It is filled in onActivityCreated and emptied in onDestroy.
     */
    private final List<Subscription> subscriptions;

    /**
     * Empty constructor required by Android.
     */
    public OCRFragment() {
        subscriptions = new ArrayList<>();
    }

    @Override
    public List<Object> getModules() {
        // getContract and getResult come from ResultFragment, and the tile config is fetched by
        // passing this fragment to the provider.
        TileConfigurationProvider configurationProvider = getContract()
                .getTileConfigurationProvider();
        OcrConfig.OcrTileConfig config = configurationProvider.getTileConfig(this);
        return Arrays.<Object>asList(new OcrFragmentModule(getActivity(), config,
                getResult()));
    }

    @Override
    public int getNumberOfTiles() {
        // Returns four, one for each Tile constant; adding a constant raises the count and gives
        // the new tile the next index.
        return Tile.values().length;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The superclass call runs first, and the injected observables and analytics are read only
        // after it returns.
        super.onActivityCreated(savedInstanceState);
        eventBus.register(this);
        analytics.detectionResultReceived(DetectionEvent.OCR);
        Logger.debug("Loading views...");
        // Tiles may finish in any order because each loads on its own subscription. A view's
        // position depends on its tile's ordinal, not on the order of these calls.
        subscriptions.add(loadView(ocrInfoObservable, Tile.OCR_INFO));
        subscriptions.get(Tile.OCR_INFO.ordinal());
        subscriptions.add(loadView(textSearchObservable, Tile.TEXT_SEARCH));
        subscriptions.add(loadView(imageSearchObservable, Tile.IMAGE_SEARCH));
        subscriptions.add(loadView(feedbackViewObservable, Tile.FEEDBACK));
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before clearing means a view that finishes loading after destroy never
        // reaches addView.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Loading runs on the io scheduler and results are delivered on the main thread, where addView
     * changes the view hierarchy. The returned subscription lets onDestroy stop delivery.
     */
    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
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
        // The view is built from the provider at this point and inserted at the tile's ordinal;
        // for example, IMAGE_SEARCH goes to index 2.
        addViewAtIndex(viewProvider.get(), tile.ordinal());
    }

    /**
     * Constant order fixes both the tile index and the tile count: OCR_INFO is 0, TEXT_SEARCH 1,
     * IMAGE_SEARCH 2 and FEEDBACK 3.
     */
    enum Tile {
        OCR_INFO, TEXT_SEARCH, IMAGE_SEARCH, FEEDBACK
    }
}
