/*
 * Fragment that shows the result tiles for a food detection. Dagger fills the seven view
 * observables and the Analytics object, and getModules supplies a module built from the tile
 * config and the current result. When the activity is created, the fragment logs the detection and
 * then subscribes to every observable. Each view provider that arrives is placed at the slot given
 * by its Tile constant. The subscriptions are kept in a list and all released in onDestroy.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.food;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForShoppingView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.RestaurantsNearbyView;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.SimilarProductsView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.FoodConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.FoodInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food.ForRecipes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.TextSearchView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.FoodFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.FoodResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;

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

public class FoodFragment extends ResultFragment<FoodResult> {

    /**
     * Each qualifier picks one of several Observable<Provider<View>> bindings. The fields are
     * package-private because the generated adapter assigns them directly.
     */
    @Inject
    @FoodInfoView
    Observable<Provider<View>> foodInfoObservable;

    @Inject
    @ForRecipes
    Observable<Provider<View>> recipesObservable;

    @Inject
    @ForShoppingView
    Observable<Provider<View>> shoppingObservable;

    @Inject
    @RestaurantsNearbyView
    Observable<Provider<View>> restaurantsNearbyObservable;

    @Inject
    @SimilarProductsView
    Observable<Provider<View>> similarProductsObservable;

    @Inject
    @FeedbackView
    Observable<Provider<View>> feedbackObservable;

    @Inject
    @TextSearchView
    Observable<Provider<View>> textSearchObservable;

    /**
     * Filled in onActivityCreated and emptied in onDestroy.
     */
    private final List<Subscription> subscriptions = new ArrayList<Subscription>();

    @Inject
    Analytics analytics;

    @Override
    public int getNumberOfTiles() {
        // Seven tiles, one per Tile constant, so adding a constant raises the tile count.
        return Tile.values().length;
    }

    @Override
    public List<Object> getModules() {
        TileConfigurationProvider configProvider = getContract().getTileConfigurationProvider();
        // The config comes from the contract's tile provider, looked up for this fragment.
        FoodConfig.FoodTileConfig config = configProvider.getTileConfig(this);
        // The single module gets the activity, the food tile config and the detection result, so
        // getResult must already return the result here.
        return Arrays.asList(new Object[] {
                new FoodFragmentModule(getActivity(), config, getResult())
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        analytics.detectionResultReceived(DetectionEvent.FOOD);
        analytics.event(new AnalyticsEvent() {

            @Override
            public String getCategory() {
                return DetectionEvent.FOOD.getCategory();
            }

            @Override
            public String getAction() {
                return DetectionEvent.FOOD.getAction();
            }

            @Override
            public String getLabel() {
                // Labels the event with the first tag's text, or with the literal "empty_string"
                // when CollectionUtil.isNotEmpty reports no tags.
                return CollectionUtil.isNotEmpty(getResult().getTags()) ? getResult().getTags().get(0).getTag() : "empty_string";
            }
        });
        // Subscription order does not decide placement, because each view lands at its tile's
        // ordinal. For example, restaurants nearby is subscribed fourth but still goes to index 4,
        // after similar products at index 3.
        subscriptions.add(loadView(foodInfoObservable, Tile.FOOD_INFO));
        subscriptions.add(loadView(recipesObservable, Tile.RECIPES));
        subscriptions.add(loadView(shoppingObservable, Tile.SHOPPING));
        subscriptions.add(loadView(restaurantsNearbyObservable, Tile.RESTAURANTS_NEARBY));
        subscriptions.add(loadView(similarProductsObservable, Tile.SIMILAR_PRODUCTS));
        subscriptions.add(loadView(textSearchObservable, Tile.TEXT_SEARCH));
        subscriptions.add(loadView(feedbackObservable, Tile.FEEDBACK));
    }

    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
        // bindFragment ties the stream to this fragment, and subscribeOn starts the subscription
        // work on the io scheduler.
        return AndroidObservable
                .bindFragment(this, observable)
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
        // Every stored subscription is released so that no late emission adds a view after
        // destruction, and clearing the list drops the references.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    void addView(Provider<View> view, FoodFragment.Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // The provider is asked for its view only when it arrives, and the tile's ordinal is used
        // as the index; for example, TEXT_SEARCH is added at index 5.
        addViewAtIndex(view.get(), tile.ordinal());
    }

    /**
     * The order of the constants sets the index each tile is added at, and their count sets
     * getNumberOfTiles, so reordering them changes the slots.
     */
    enum Tile {
        FOOD_INFO,
        RECIPES,
        SHOPPING,
        SIMILAR_PRODUCTS,
        RESTAURANTS_NEARBY,
        TEXT_SEARCH,
        FEEDBACK
    }
}
