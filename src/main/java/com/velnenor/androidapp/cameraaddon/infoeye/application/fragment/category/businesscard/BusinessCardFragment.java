/*
 * Shows a business-card detection result as three tiles in fixed slots: card info, LinkedIn and
 * feedback. onActivityCreated subscribes to each injected view stream, and each emitted view is
 * placed at the index given by its Tile ordinal. All subscriptions are kept in one list, which
 * onDestroy cancels. A LinkedIn login-start event received on the event bus while the fragment is
 * resumed launches the login activity. A successful return from that activity shows the connecting
 * tile again and subscribes to the LinkedIn stream again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.LinkedInLoginActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.businesscard.BusinessCardConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo.BusinessCardInfoView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInAuthentication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInConnectingTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin.LinkedInView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.BusinessCardFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.event.LinkedInLoginStartEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Subscribe;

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

public class BusinessCardFragment extends ResultFragment<BusinessCardResult> {

    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to recognise
     * the return from LinkedIn login.
     */
    public static final int LINKED_IN_REQUEST_CODE = 555;

    /**
     * Declaration order sets each slot: BUSINESS_CARD_INFO is 0, LINKEDIN is 1 and FEEDBACK is 2.
     * The number of constants is the tile count, so adding a constant adds a slot.
     */
    enum Tile {
        BUSINESS_CARD_INFO,
        LINKEDIN,
        FEEDBACK
    }

    @Inject
    @BusinessCardInfoView
    Observable<Provider<View>> businessCardInfoView;

    @Inject
    @LinkedInView
    Observable<Provider<View>> linkedInView;

    @Inject
    @FeedbackView
    Observable<Provider<View>> feedbackView;

    @Inject
    LinkedInAuthentication linkedInAuthentication;

    @Inject
    Analytics analytics;

    /**
     * Holds every stream subscription this fragment makes, including repeated LinkedIn ones, until
     * onDestroy unsubscribes them.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();

    @Override
    public List<Object> getModules() {
        // The single module for this fragment's graph is built from the activity, this fragment's
        // tile config and the detection result.
        TileConfigurationProvider configProvider = getContract().getTileConfigurationProvider();
        BusinessCardConfig.BusinessCardTileConfig config = configProvider.getTileConfig(this);
        BusinessCardFragmentModule module = new BusinessCardFragmentModule(
                getActivity(), config, getResult());
        return Arrays.asList(new Object[]{module});
    }

    @Override
    public int getNumberOfTiles() {
        return Tile.values().length;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // showTile puts a LinkedInConnectingTile in the LinkedIn slot before that stream is
        // subscribed; the other two slots get no placeholder here.
        analytics.detectionResultReceived(DetectionEvent.BUSINESS_CARD);
        subscriptions.add(loadView(businessCardInfoView, Tile.BUSINESS_CARD_INFO));
        showTile(new LinkedInConnectingTile(getActivity()), Tile.LINKEDIN.ordinal());
        subscriptions.add(loadView(linkedInView, Tile.LINKEDIN));
        subscriptions.add(loadView(feedbackView, Tile.FEEDBACK));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the fragment is registered only between onResume and onPause, login-start events
        // posted while it is paused are not handled here.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        eventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Every stream is cancelled before the superclass teardown, so no later emission reaches
        // addView; the list is then emptied.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
        // bindFragment ties delivery to this fragment on the main thread, and subscribeOn moves
        // the subscription work onto the io scheduler. Each emitted provider triggers one addView
        // call, so a stream that emits twice adds its view twice.
        return AndroidObservable.bindFragment(this, observable)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Provider<View>>() {
                    @Override
                    public void call(Provider<View> viewProvider) {
                        addView(viewProvider, tile);
                    }
                });
    }

    void addView(Provider<View> view, Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // The provider creates the view when called here, and the view is inserted at the tile's
        // ordinal; for example, FEEDBACK goes to index 2.
        addViewAtIndex(view.get(), tile.ordinal());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login or any other request code does nothing beyond super. On success, the
        // earlier LinkedIn subscription stays in the list and a new one is appended.
        if (requestCode == LINKED_IN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            showTile(new LinkedInConnectingTile(getActivity()), Tile.LINKEDIN.ordinal());
            subscriptions.add(loadView(linkedInView, Tile.LINKEDIN));
        }
    }

    @Subscribe
    public void onLinkedInLoginStartEvent(LinkedInLoginStartEvent event) {
        startActivityForResult(new Intent(getActivity(), LinkedInLoginActivity.class),
                LINKED_IN_REQUEST_CODE);
    }
}
