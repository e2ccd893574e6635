/*
 * Shows the result screen for a detected landmark as a set of tiles, each tile view coming from an
 * injected Observable of view providers. getModules supplies the LandmarkModule that the framework
 * uses to inject the fields: tile config, the detection result and a weather data store. Once the
 * activity exists, onActivityCreated logs the detection and subscribes to all eight sources. Each
 * emitted provider is turned into a view and placed at its Tile's ordinal. onDestroy cancels every
 * subscription.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.landmark.LandmarkConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.LandmarkModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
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

public class LandmarkFragment extends ResultFragment<LandmarkResult> {

    @LandmarkInfoView
    @Inject
    Observable<Provider<View>> landmarkInfoObservable;

    @NearbyView
    @Inject
    Observable<Provider<View>> nearbyObservable;

    @WeatherView
    @Inject
    Observable<Provider<View>> weatherObservable;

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

    @ForRecommendedAppsTile
    @Inject
    Observable<Provider<View>> recommendedAppsObservable;

    @Inject
    Analytics analytics;

    /**
     * Holds one Subscription per tile source from onActivityCreated so onDestroy can cancel them
     * all; the list is cleared afterwards, so it is empty again if the fragment is reused.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public List<Object> getModules() {
        TileConfigurationProvider configProvider = getContract().getTileConfigurationProvider();
        LandmarkConfig.LandmarkTileConfig config = configProvider.getTileConfig(this);
        DataStoreFactory dataStoreFactory = getContract().getDataStoreFactory();
        // The weather data store is built from the same detection result that is passed to the
        // module, so the weather tile works with data for this landmark.
        DataStore<Weather> dataStore = dataStoreFactory.create(getResult());
        return Arrays.<Object>asList(new LandmarkModule(getActivity(), config, getResult(),
                dataStore));
    }

    /**
     * Eight, the number of Tile constants; this must match the highest index given to
     * addViewAtIndex plus one.
     */
    @Override
    public int getNumberOfTiles() {
        return Tile.values().length;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The landmark detection event is logged once, on each activity creation.
        analytics.detectionResultReceived(DetectionEvent.LANDMARK);

        Logger.debug("Loading views...");

        // Each view is placed at its tile's index, so the tiles keep a fixed order.
        subscriptions.add(loadView(landmarkInfoObservable, Tile.LANDMARK_INFO));
        subscriptions.add(loadView(nearbyObservable, Tile.NEARBY));
        subscriptions.add(loadView(weatherObservable, Tile.WEATHER));
        subscriptions.add(loadView(textSearchObservable, Tile.TEXT_SEARCH));
        subscriptions.add(loadView(similarProductsObservable, Tile.SIMILAR_PRODUCTS));
        subscriptions.add(loadView(shoppingObservable, Tile.SHOPPING));
        subscriptions.add(loadView(recommendedAppsObservable, Tile.APP_RECOMMENDATIONS));
        subscriptions.add(loadView(feedbackObservable, Tile.FEEDBACK));
    }

    /**
     * bindFragment ties delivery to this fragment, while subscribeOn(io) moves the subscription
     * work, and so the source's production of view providers, off the main thread.
     */
    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
        return AndroidObservable.bindFragment(LandmarkFragment.this, observable).subscribeOn
                (Schedulers.io()).subscribe(new Action1<Provider<View>>() {
            @Override
            public void call(Provider<View> viewProvider) {
                addView(viewProvider, tile);
            }
        });
    }

    /**
     * The subscriptions are cancelled before super.onDestroy, so no late view provider can call
     * addView on a fragment that is being torn down.
     */
    @Override
    public void onDestroy() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    void addView(Provider<View> view, Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // view.get() builds the view at delivery time. Its index is the enum ordinal, not the
        // order of subscription: for example SHOPPING is subscribed before SIMILAR_PRODUCTS yet
        // lands at index 4 because of its enum position.
        addViewAtIndex(view.get(), tile.ordinal());
    }

    /**
     * The order of the constants sets each tile's screen position, and their count sets
     * getNumberOfTiles, so reordering or adding constants moves or adds tiles.
     */
    enum Tile {
        LANDMARK_INFO,
        NEARBY,
        WEATHER,
        TEXT_SEARCH,
        SHOPPING,
        SIMILAR_PRODUCTS,
        APP_RECOMMENDATIONS,
        FEEDBACK
    }
}
