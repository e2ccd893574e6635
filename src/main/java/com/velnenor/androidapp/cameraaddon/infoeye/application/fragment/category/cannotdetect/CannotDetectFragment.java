/*
 * Shows the result when nothing was detected, as four tiles: weather, nearby, capture tips and
 * feedback. getModules builds the fragment's module, including a weather data store made from the
 * result. onActivityCreated then subscribes to each injected view stream and places each emitted
 * view at its Tile ordinal. All subscriptions are kept in one list and cancelled in onDestroy.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.cannotdetect;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.cannotdetect.CannotDetectConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.NearbyView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.WeatherView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.CannotDetectModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CannotDetectResult;
import com.velnenor.androidapp.cameraaddon.infoeye.gson.DataStore;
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

public class CannotDetectFragment extends ResultFragment<CannotDetectResult> {

    /**
     * Slot order follows declaration order: WEATHER is 0, NEARBY 1, CAPTURE_TIPS 2 and FEEDBACK 3.
     * getNumberOfTiles returns the number of constants, which is 4.
     */
    enum Tile {
        WEATHER,
        NEARBY,
        CAPTURE_TIPS,
        FEEDBACK
    }

    @Inject
    @WeatherView
    Observable<Provider<View>> weatherObservable;

    @Inject
    @NearbyView
    Observable<Provider<View>> nearbyObservable;

    @Inject
    @ForCaptureTips
    Observable<Provider<View>> captureTipsObservable;

    @Inject
    @FeedbackView
    Observable<Provider<View>> feedbackObservable;

    @Inject
    Analytics analytics;

    /**
     * Filled only in onActivityCreated, and emptied in onDestroy after each entry is unsubscribed.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public List<Object> getModules() {
        TileConfigurationProvider configProvider = getContract().getTileConfigurationProvider();
        CannotDetectConfig.CannotDetectTileConfig config = configProvider.getTileConfig(this);
        // The weather data store is created from the detection result and passed into the module
        // along with the activity, tile config and result.
        DataStoreFactory dataStoreFactory = getContract().getDataStoreFactory();
        DataStore<Weather> weatherDataStore = dataStoreFactory.create(getResult());
        return Arrays.asList(new Object[]{new CannotDetectModule(getActivity(), config, getResult(), weatherDataStore)});
    }

    @Override
    public int getNumberOfTiles() {
        return Tile.values().length;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records the no-result detection before any view loading starts.
        analytics.detectionResultReceived(DetectionEvent.NO_RESULT);
        Logger.debug("Loading views...");
        // Each stream is subscribed on its own on the io scheduler, so emissions can arrive in any
        // order; the index comes from the tile's ordinal, not from arrival order.
        subscriptions.add(loadView(weatherObservable, Tile.WEATHER));
        subscriptions.add(loadView(nearbyObservable, Tile.NEARBY));
        subscriptions.add(loadView(captureTipsObservable, Tile.CAPTURE_TIPS));
        subscriptions.add(loadView(feedbackObservable, Tile.FEEDBACK));
    }

    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
        // bindFragment ties delivery to this fragment on the main thread, and subscribing runs on
        // the io scheduler; each emission calls addView once.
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
        // Unsubscribing before super.onDestroy keeps a late emission from adding a view during
        // teardown.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    void addView(Provider<View> view, Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // The provider creates the view when called here; for example, CAPTURE_TIPS lands at index
        // 2.
        addViewAtIndex(view.get(), tile.ordinal());
    }
}
