/*
 * Result fragment for a detected QR code that shows two tiles: a QR info view and a feedback view.
 * Once the activity exists, it logs a detection event, starts a background send through the
 * injected tag sender, and subscribes to both injected view observables. Each emitted provider
 * becomes a view placed at the index of its Tile constant. Subscriptions are kept in a list and
 * cancelled in onDestroy, so no view is added after teardown.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.qrcode;

import android.os.Bundle;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.qrcode.QrCodeConfig;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.FeedbackView;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.QrCodeFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaTagSender;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit.mime.TypedString;

import rx.Observable;
import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class QRCodeFragment extends ResultFragment<QRCodeResult> {

    /**
     * Tile order sets each view's index: QR_CODE_INFO goes to 0 and FEEDBACK to 1, so
     * getNumberOfTiles reports 2.
     */
    enum Tile {
        QR_CODE_INFO,
        FEEDBACK
    }

    private final List<Subscription> subscriptions = new ArrayList<>();

    @QRInfoView
    @Inject
    Observable<Provider<View>> qrInfoObservale;

    @FeedbackView
    @Inject
    Observable<Provider<View>> feedbackObservable;

    @Inject
    CorticaTagSender corticaTagSender;

    @Inject
    Analytics analytics;

    @Override
    public List<Object> getModules() {
        TileConfigurationProvider tileConfigurationProvider = getContract()
                .getTileConfigurationProvider();
        QrCodeConfig.QrCodeTileConfig config = tileConfigurationProvider.getTileConfig(this);
        // Returns a one-element list holding a module built from the activity, the tile config
        // looked up for this fragment and the detection result.
        return Arrays.asList((Object) new QrCodeFragmentModule(getActivity(), config, getResult()));
    }

    @Override
    public int getNumberOfTiles() {
        return Tile.values().length;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        analytics.detectionResultReceived(DetectionEvent.QRCODE);

        sendQRCodeToCortica();

        Logger.debug("Loading views...");
        subscriptions.add(loadView(qrInfoObservale, Tile.QR_CODE_INFO));
        subscriptions.add(loadView(feedbackObservable, Tile.FEEDBACK));
    }

    private void sendQRCodeToCortica() {
        // A plain thread runs the send so onActivityCreated returns without waiting; it is not
        // tied to the fragment lifecycle, and onDestroy does not cancel it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                corticaTagSender.sendQRCodeInfoToCortica(new TypedString("qrcode"),
                        new TypedString("qrcode"));
            }
        }).start();
    }

    Subscription loadView(Observable<Provider<View>> observable, final Tile tile) {
        // bindFragment ties delivery to this fragment and subscribeOn moves subscription work to
        // the io scheduler; the returned Subscription must be stored so onDestroy can cancel it.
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
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    void addView(Provider<View> viewProvider, Tile tile) {
        Logger.debug("Adding view for: " + tile.name());
        // The view is built only now by calling the provider, and the Tile ordinal becomes its
        // index, so reordering the enum moves the views.
        addViewAtIndex(viewProvider.get(), tile.ordinal());
    }
}
