/*
 * Runs one image detection session and records it as a history event. onCreate builds an AddEvent
 * from the device id, data version and camera extras of the launching intent. It then either
 * starts detection at once on the bitmap already in SnapshotCache or, for a share intent, loads
 * the shared image off the main thread and leads through the data usage and share confirmation
 * dialogs before onDialogResult starts detection. Results stream into the ResultsContainerFragment
 * and into the event, and bus events add address, hero data and primary result. onPause hands the
 * event as JSON to SaveHistoryService once a result has been shown.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.maps.MapsInitializer;
import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ProgressAnimationView;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.ConfirmShareEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForDetectionDataVersion;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragmentContract;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.SaveHistoryService;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.DetectionActivityModule;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.DialogResultListener;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.SharePromptDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CorticaEventId;
import com.velnenor.androidapp.cameraaddon.infoeye.event.DecodeLocationCompleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.EventIdFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.History;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DetectionResults;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecodeCache;
import com.velnenor.androidapp.cameraaddon.infoeye.media.ImageManipulations;
import com.velnenor.androidapp.cameraaddon.infoeye.media.UriReader;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GooglePlayUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.view.listener.AcceptanceListener;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DetectionActivity extends RoutingActivity implements ResultFragmentContract, FragmentLifecycleListener,
        DialogResultListener {

    /**
     * Intent extra keys read in onCreate: the location as a Parcelable, the compass heading as a
     * float and the rotation vector as a Serializable.
     */
    public static final String EXTRA_DEVICE_LOCATION = "Device_Location";

    public static final String EXTRA_DEVICE_COMPASS = "Device_Compass";

    public static final String EXTRA_DEVICE_ACCELEROMETER = "Device_Accelerometer";

    /**
     * Set by every detection result and cleared by the cancel button; onPause saves the history
     * event only while it is true.
     */
    private boolean hasShownResult;

    /**
     * Created by addFragmentContainer and used by the detection callbacks, so addFragmentContainer
     * must run before startDetectionProcess, as both onCreate paths arrange.
     */
    private ResultsContainerFragment resultsContainerFragment;

    @Inject
    DisplayHelper displayHelper;

    @Inject
    TileConfigurationProvider tileConfigurationProvider;

    @ForDetectionDataVersion
    @Inject
    int dataVersion;

    @Inject
    LocationDecodeCache locationDecodeCache;

    @Inject
    DataStoreFactory dataStoreFactory;

    @Inject
    EventIdFactory eventIdFactory;

    /**
     * The History-qualified Gson that onPause uses to serialize the history event for
     * SaveHistoryService.
     */
    @Inject
    @History
    Gson gson;

    @Inject
    SnapshotCache snapshotCache;

    @Inject
    ApplicationSettings applicationSettings;

    @InjectView(R.id.detectionActivityDialogContainer)
    ViewGroup dialogContainer;

    @Inject
    GooglePlayUtil googlePlayUtil;

    @InjectView(R.id.progressAnimationView)
    ProgressAnimationView progressView;

    @InjectView(R.id.corticaImageView)
    ImageView corticaImageView;

    @InjectView(R.id.loadingSpinner)
    ProgressBar loadingSpinner;

    /**
     * Set by startDetectionProcess; unsubscribed by the cancel button, or by onPause when the
     * activity is finishing.
     */
    private Subscription detectionSubscription;

    /**
     * Subscription for loading a shared image; unsubscribed in onDestroy.
     */
    private Subscription sharedImageSubscription;

    @InjectView(R.id.cancelButton)
    ImageView cancelButton;

    /**
     * History record built in onCreate and filled by detection results and bus events until
     * onPause sends it to the save service.
     */
    private AddEvent historyEvent;

    @Inject
    Detector detector;

    @Inject
    Internet internet;

    @Inject
    DataUsageWrapper dataUsage;

    @Inject
    DeviceInfo deviceInfo;

    /**
     * Last id received from the bus, handed out again by produceCorticaEventId.
     */
    private CorticaEventId corticaEventId;

    @Override
    public List<Object> getModules() {
        // The cast requires the application to be an InfoEyeApplication; any other type throws
        // ClassCastException.
        return Arrays.<Object>asList(new DetectionActivityModule((InfoEyeApplication)getApplication()));
    }

    /**
     * Result ids passed to SharePromptDialog and matched in onDialogResult.
     */
    public static final int SHARE_IMAGE_OK = 999;

    public static final int SHARE_IMAGE_CANCEL = 666;

    /**
     * Guards startDetectionProcess so that a repeated call does nothing once detection has begun.
     */
    private boolean isDetectionStarted;

    /**
     * True while the share confirmation is awaiting an answer; onDestroy logs a generic exit if it
     * is still set.
     */
    private boolean isConfirmationDialogShown;

    /**
     * Locale at creation, compared in onConfigurationChanged to spot a language change.
     */
    private Locale currentLocale;

    /**
     * Runs performAction on the first call only and ignores every later call; each instance keeps
     * its own flag, so each stream needs a fresh instance.
     */
    static abstract class OneShotAction<T> implements Action1<T> {
        private boolean hasPerformedAction = false;

        public void call(T t) {
            if (!hasPerformedAction) {
                hasPerformedAction = true;
                performAction(t);
            }
        }

        abstract void performAction(T item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detection_activity);
        // The layout must already be set here, because injecting views throws if any bound view is
        // missing.
        ButterKnife.inject(this);
        Logger.debug("on create");

        // Maps are initialized only when Google Play and its services are both usable.
        if (googlePlayUtil.isGooglePlayInstalled(this) && googlePlayUtil.isGooglePlayServicesValid(this)) {
            MapsInitializer.initialize(this);
        }
        currentLocale = getResources().getConfiguration().locale;

        final Intent intent = getIntent();

        historyEvent = new AddEvent(eventIdFactory.create(deviceInfo.getAndroidID()));
        historyEvent.setClientId("00000000-0000-0000-0000-000000000000");
        historyEvent.setDeviceIdHash(deviceInfo.getHashedAndroidId());
        historyEvent.setImageHash("TODO-ImageHash");
        historyEvent.setDataVersion(dataVersion);
        historyEvent.setLocale("TODO-Locale");

        AddEvent.CameraInfo cameraInfo = historyEvent.getCamera();

        final Location imageLocation = intent.getParcelableExtra(EXTRA_DEVICE_LOCATION);
        // A missing location extra leaves the camera location unset rather than failing.
        if (imageLocation != null) {
            cameraInfo.setLocation(imageLocation);
        }

        // A missing compass extra records a heading of 0.0.
        final float compassHeading = intent.getFloatExtra(EXTRA_DEVICE_COMPASS, 0.0f);
        cameraInfo.setCompassHeading(compassHeading);

        if (intent.hasExtra(EXTRA_DEVICE_ACCELEROMETER)) {
            final AddEvent.DeviceRotationVector sensorRotationVector = (AddEvent.DeviceRotationVector)intent
                    .getSerializableExtra(EXTRA_DEVICE_ACCELEROMETER);

            cameraInfo.setDeviceRotationVector(sensorRotationVector);
        }

        // Cancelling stops detection and clears hasShownResult, so the onPause that follows finish
        // does not save the history event.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detectionSubscription != null) {
                    detectionSubscription.unsubscribe();
                }
                Logger.debug("Detection cancelled, exiting!");
                hasShownResult = false;
                DetectionActivity.this.finish();
            }
        });

        // A share intent needs valid Google Play services unless isChinaPhone is true; otherwise
        // the services dialog is shown and no image is loaded.
        if (IntentHelper.isShareIntent(intent)) {
            // Make sure GMS is available before starting.
            if (!googlePlayUtil.isGooglePlayServicesValid(this) && !googlePlayUtil.isChinaPhone(this)) {
                googlePlayUtil.displayDialogIfGooglePlayServicesIsNotValid(this);
            }
            else {
                loadingSpinner.setVisibility(View.VISIBLE);
                final Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                final UriReader uriReader = new UriReader(getContentResolver());

                snapshotCache.putCaptureImageUri(imageUri);

                // Decoding runs on the IO scheduler and results arrive on the main thread, where
                // the spinner, cache and fragment can be touched.
                sharedImageSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> bitmapSubscriber) {
                        try {
                            ImageManipulations manipulations = new ImageManipulations();
                            Bitmap bitmap = manipulations.sharedBitmap(imageUri, uriReader);
                            bitmapSubscriber.onNext(bitmap);
                            bitmapSubscriber.onCompleted();
                        } catch (IOException e) {
                            bitmapSubscriber.onError(e);
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Bitmap>() {
                            @Override
                            public void call(Bitmap bitmap) {
                                // The cache is cleared before the shared bitmap is stored as the
                                // scaled bitmap, which startDetectionProcess uses when there is no
                                // crop.
                                snapshotCache.clear();
                                snapshotCache.putScaledBitmap(bitmap);
                                loadingSpinner.setVisibility(View.GONE);
                                addFragmentContainer();
                                showDataUsageDialog();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On a load error the failure is only logged, and the flow goes no
                                // further.
                                Logger.error("Error during detection: " + throwable + " message: " + throwable.getMessage());
                            }
                        });
            }

        } else {
            // Without a share intent the image comes from SnapshotCache, so detection starts
            // immediately.
            addFragmentContainer();
            startDetectionProcess();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFinishingAlertShown()) {
            progressView.onResume();
        }
    }

    /**
     * replace swaps any fragment in historyResultsContainer for a new ResultsContainerFragment;
     * the commit runs later, but the field is set at once.
     */
    void addFragmentContainer() {
        resultsContainerFragment = ResultsContainerFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.historyResultsContainer, resultsContainerFragment);
        transaction.commit();
    }

    void startDetectionProcess() {
        if (isDetectionStarted) {
            Logger.verbose("DetectionStarted already...");
            return;
        }

        isDetectionStarted = true;

        // The progress animation shows until the first result arrives.
        showView(progressView).startAnimation();

        // Try to select the cropped bitmap, fall back to the scaled bitmap.
        Bitmap bitmap = snapshotCache.getCroppedBitmap();
        if (bitmap == null) {
            Logger.debug("There was no crop, using scaled bitmap");
            bitmap = snapshotCache.getScaledBitmap();
        }

        Observable<DetectionResult> detectionObservable = detector.detect(bitmap, historyEvent.getEventId());

        // subscribeOn puts the detection work on the IO scheduler, while bindActivity ties
        // delivery to this activity on the main thread; doOnNext runs before the observer's onNext
        // for the same item, so the fragment gets onFirstResult before onShowResult.
        detectionSubscription = AndroidObservable
                .bindActivity(this, detectionObservable)
                .doOnNext(new OneShotAction<DetectionResult>() {
                    @Override
                    void performAction(DetectionResult detectionResult) {
                        Logger.debug("Hiding progress on first result: " + detectionResult);

                        hideView(progressView).stopAnimation();
                        hideView(cancelButton);
                        hideView(corticaImageView);

                        resultsContainerFragment.onFirstResult(detectionResult);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DetectionResult>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug("Detection complete");
                        resultsContainerFragment.hideProgress();

                        DetectionResults results = historyEvent.getResults();
                        for (DetectionResult result : results.getDetectionResults()) {
                            results.add(result);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error("Error during detection: " + throwable + " message: " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(DetectionResult detailedResult) {
                        Logger.debug("onNext(" + detailedResult + ")");
                        // Each result is recorded in the history event before the fragment shows
                        // it, and any result makes onPause save the event.
                        historyEvent.getResults().add(detailedResult);
                        resultsContainerFragment.onShowResult(detailedResult);
                        hasShownResult = true;
                    }
                });

    }

    private void enableBackgroundWidgets() {
        cancelButton.setClickable(true);
    }

    private void disableBackgroundWidgets() {
        cancelButton.setClickable(false);
    }

    void showDialog(View view) {
        // Views added here stay in the container until removeView takes them out.
        dialogContainer.addView(view);
    }

    void removeView(View view) {
        dialogContainer.removeView(view);
    }

    void showDataUsageDialog() {
        // Without a connection a finishing alert replaces the dialog; accepting moves on to the
        // share confirmation, and declining ends the activity.
        if (!internet.isConnected()) {
            showFinishingAlert(R.string.labelCouldNotConnectAll);
        } else {
            dataUsage.show(DetectionActivity.this, new AcceptanceListener() {
                @Override
                public void onAccept() {
                    showShareConfirmationDialog();
                }

                @Override
                public void onDecline() {
                    DetectionActivity.this.finish();
                }
            });
        }
    }

    void showShareConfirmationDialog() {
        // The flag is set first so onDestroy can tell the dialog was left unanswered; the two ids
        // passed below are the ones onDialogResult handles.
        isConfirmationDialogShown = true;
        analytics.event(ConfirmShareEvent.DIALOG_SHOWN);
        SharePromptDialog.newInstance(R.string.confirmImageSearchText,
                        android.R.string.ok, SHARE_IMAGE_OK, SHARE_IMAGE_CANCEL)
                .show(getFragmentManager(), "dialog");
    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.debug("onPause()");
        // isFinishing tells the progress view whether this pause ends the activity.
        progressView.onPause(isFinishing());

        // Saving and unsubscribing are both skipped while a finishing alert is shown.
        if (!isFinishingAlertShown()) {
            Logger.debug("Has shown result? " + hasShownResult);
            if (hasShownResult) {
                // Cache the history event.
                Logger.debug("Attempting to save history event");

                // The event goes to the service as JSON in the historyEvent extra; every pause
                // after a result starts the service again with the current event.
                String eventJson = gson.toJson(historyEvent);

                Logger.debug("Building intent for save service");
                Intent intent = new Intent(this, SaveHistoryService.class);
                intent.putExtra("historyEvent", eventJson);

                Logger.debug("Launching save service");
                startService(intent);
            }

            // Detection keeps running across a temporary pause and is stopped only when the
            // activity is finishing.
            if (isFinishing() && detectionSubscription != null) {
                detectionSubscription.unsubscribe();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sharedImageSubscription != null) {
            sharedImageSubscription.unsubscribe();
        }
        // Still set means the share confirmation was neither accepted nor declined before the
        // activity went away.
        if (isConfirmationDialogShown) {
            analytics.event(ConfirmShareEvent.GENERIC_EXIT);
        }
    }

    /**
     * super is not called, so the framework saves no instance state for this activity.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This is left blank intentionally.
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A locale change clears the decoded-location cache and restarts the activity; the layout
        // code below still runs on the finishing instance.
        if (!newConfig.locale.equals(currentLocale)) {
            locationDecodeCache.clear();
            restartActivity();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Landscape puts the cancel button at the right edge, vertically centered, with a 4 dp
        // right margin; portrait puts it bottom center with a 7 dp bottom margin; displayHelper
        // converts both to pixels.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            params.setMargins(0, 0, displayHelper.dipsToPixels(4), 0);
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, 0, 0, displayHelper.dipsToPixels(7));
        }
        cancelButton.setLayoutParams(params);
    }

    private void restartActivity() {
        Logger.debug("Restarting activity!");
        Intent intent = getIntent();
        // setFlags replaces the intent's existing flags with CLEAR_TOP; reusing getIntent keeps
        // the original extras, so the restarted activity sees the same location, sensors and
        // shared image.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * These bus handlers keep the history event current with the decoded address, hero data and
     * primary result as they arrive.
     */
    @Subscribe
    public void onDecodingLocationComplete(DecodeLocationCompleteEvent event) {
        Logger.debug("onDecodingLocationComplete");
        historyEvent.getCamera().setAddress(event.getDecodedLocation());
    }

    @Subscribe
    public void updateHeroDataInHistory(ResultsContainerFragment.HeroUpdateEvent event) {
        DetectionResults results = historyEvent.getResults();
        results.addHero(event.getDetectionResult(), event.getHeroData());
    }

    @Subscribe
    public void onPrimaryResultChanged(ResultsContainerFragment.PrimaryResultChangedEvent event) {
        DetectionResults results = historyEvent.getResults();
        results.setPrimaryResult(event.getPrimaryResult());
    }

    @Subscribe public void onCorticaEventId(CorticaEventId corticaEventId) {
        Logger.debug("receiving cortica transaction id");
        this.corticaEventId = corticaEventId;
    }

    /**
     * Otto calls this producer when a subscriber registers, so the latest stored id is replayed to
     * late subscribers; before any id arrives it returns null.
     */
    @Produce public CorticaEventId produceCorticaEventId() {
        return corticaEventId;
    }

    @Override
    public TileConfigurationProvider getTileConfigurationProvider() {
        return tileConfigurationProvider;
    }

    @Override
    public DataStoreFactory getDataStoreFactory() {
        return dataStoreFactory;
    }

    @Override
    public void onFragmentViewCreated(String tag) {
        // no operation
    }

    @Override
    public void onDialogResult(int id) {
        // Cancel clears the flag before finish, so onDestroy does not also log a generic exit; OK
        // starts detection, which does nothing if already started, and falls through to default.
        switch (id) {
            case SHARE_IMAGE_CANCEL:
                Logger.debug("Share image canceled. Exiting!");
                analytics.event(ConfirmShareEvent.CONFIRM_DECLINED);
                isConfirmationDialogShown = false;
                finish();
                break;
            case SHARE_IMAGE_OK:
                analytics.event(ConfirmShareEvent.CONFIRM_ACCEPT);
                startDetectionProcess();
                isConfirmationDialogShown = false;
            default:
                break;
        }
    }
}
