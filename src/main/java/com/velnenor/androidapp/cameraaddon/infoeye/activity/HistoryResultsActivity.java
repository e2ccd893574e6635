/*
 * Full-screen view of one saved history event, keyed by the event id that launch puts in the
 * Intent. onCreate reads the id, decodes the event's stored image into SnapshotCache, and adds or
 * reuses a ResultsContainerFragment tagged "results". When that fragment reports its view through
 * onFragmentViewCreated, the event's JSON file is parsed off the main thread. Each DetectionResult
 * is then passed to the container, and the progress indicator is hidden on completion or on error.
 * A posted WeatherLoadingCompleteEvent refreshes the current page. The activity also supplies the
 * tile configuration and data store to its result fragments through ResultFragmentContract.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Application;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragmentContract;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.event.WeatherLoadingCompleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.History;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryDirectory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DetectionResults;
import com.velnenor.androidapp.cameraaddon.infoeye.media.VanGogh;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.observables.AndroidObservable;
import rx.schedulers.Schedulers;

/**
 * Manages a frame of a full screen result tile constructed from a history item.
 */
public class HistoryResultsActivity extends DaggerActivity implements ResultFragmentContract, FragmentLifecycleListener {

    /**
     * Intent extra key for the history event id; launch writes it and onCreate reads it back.
     */
    private static final String EVENT_ID = "EVENT_ID";

    @Inject
    TileConfigurationProvider tileConfigurationProvider;

    @Inject
    DataStoreFactory dataStoreFactory;

    @Inject
    SnapshotCache snapshotCache;

    @Inject
    @History
    Gson gson;

    @Inject
    FileHelper fileHelper;

    /**
     * This is set in onCreate before loadImage runs and before any fragment callback, since both
     * use it to locate the event's files.
     */
    private String eventId;

    /**
     * This is either restored from the FragmentManager or newly created in onCreate. The Rx
     * observer and the weather handler both call into it.
     */
    private ResultsContainerFragment resultsContainerFragment;

    /**
     * Starts the activity for the given history event.
     *
     * @param current the current {@link Context}.
     * @param eventId the event id.
     */
    public static void launch(Context current, String eventId) {
        Logger.debug("Starting HistoryResultsActivity.");
        Intent intent = new Intent(current, HistoryResultsActivity.class);
        // The id is the only extra, and onCreate relies on it being present.
        intent.putExtra(EVENT_ID, eventId);
        current.startActivity(intent);
    }

    @Override
    public List<Object> getModules() {
        Application app = getApplication();
        // The cast assumes the Application is an InfoEyeApplication; any other Application
        // subclass throws ClassCastException.
        return Arrays.asList((Object) new HistoryResultsActivityModule((InfoEyeApplication) app));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_results_activity);
        Logger.debug("onCreate()");

        // getExtras() returns null for an Intent with no extras, so starting this activity other
        // than through launch fails here with a NullPointerException.
        eventId = getIntent().getExtras().getString(EVENT_ID);
        Logger.debug("Event ID: " + eventId);

        // The image is decoded synchronously on the main thread, so the snapshot is already cached
        // before the results fragment is attached.
        loadImage();

        FragmentManager fragmentManager = getFragmentManager();
        // After recreation, the FragmentManager has already restored the tagged fragment, so
        // reusing it avoids adding a second copy. If none is found, a new one is added below.
        if (savedInstanceState != null) {
            resultsContainerFragment = (ResultsContainerFragment) fragmentManager.findFragmentByTag("results");
            if (resultsContainerFragment != null) {
                return;
            }
        }

        resultsContainerFragment = ResultsContainerFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag "results" must match the lookup above and the check in onFragmentViewCreated.
        fragmentTransaction.add(R.id.historyResultsContainer, resultsContainerFragment, "results");
        fragmentTransaction.commit();
    }

    private void loadImage() {
        HistoryDirectory historyDirectory = new HistoryDirectory(getApplicationInfo());
        File imageFile = historyDirectory.getImageFile(eventId);

        Bitmap snapshot;
        try {
            Logger.debug("Attempting to load image into Bitmap");
            // The image is decoded at full size, with no scaling applied.
            snapshot = VanGogh.from(new FileInputStream(imageFile)).unscaled().paint();
            snapshotCache.putScaledBitmap(snapshot);
        } catch (FileNotFoundException e) {
            Logger.error("Could not find historical image file");
        }
    }

    @Override
    public void onFragmentViewCreated(String tag) {
        Logger.debug("onFragmentViewCreated(): " + tag);
        // Callbacks from fragments with any other tag are ignored. Only the container's view
        // triggers loading the results.
        if ("results".equals(tag)) {
            final HistoryDirectory historyDirectory = new HistoryDirectory(getApplicationInfo());
            File historyFile = historyDirectory.getEventFile(eventId);

            Logger.debug("binding activity");
            // subscribeOn moves the file read and JSON parse onto a new thread. bindActivity
            // returns the callbacks to the activity's main thread, which is why the observer can
            // touch the fragment directly.
            AndroidObservable
                    .bindActivity(this, fileHelper.fromJson(gson, historyFile, AddEvent.class))
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<AddEvent>() {
                        @Override
                        public void onCompleted() {
                            Logger.debug("Getting AddEvent completed");
                            // Progress is hidden on completion and also on error, so the spinner
                            // never stays up after loading ends.
                            resultsContainerFragment.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error("Error getting AddEvent: " + e);
                            resultsContainerFragment.hideProgress();
                        }

                        @Override
                        public void onNext(AddEvent addEvent) {
                            Logger.debug("Parsed the AddEvent");
                            DetectionResults detectionResults = addEvent.getResults();
                            Logger.debug("AddEvent has {" + detectionResults.getDetectionResults().size() + "} results");
                            List<DetectionResult> iterableResults = detectionResults.getDetectionResults();
                            for (DetectionResult result : iterableResults) {
                                // Results are handed over one at a time, in the order they appear
                                // in the stored event.
                                resultsContainerFragment.onShowResult(result);
                            }
                        }
                    });
        }
    }

    /**
     * Otto calls this when a WeatherLoadingCompleteEvent is posted on a bus that this activity is
     * registered with.
     */
    @Subscribe
    public void onWeatherLoadingComplete(WeatherLoadingCompleteEvent event) {
        Logger.debug("onWeatherLoadingComplete()");
        // This refreshes the hero area and share target of the page that is currently shown, so
        // weather that arrives late appears on it.
        resultsContainerFragment.updateHeroAndShareOnCurrentPage();
    }


    /**
     * This returns the injected instance for the result fragments that use this activity as their
     * ResultFragmentContract.
     */
    @Override
    public TileConfigurationProvider getTileConfigurationProvider() {
        return tileConfigurationProvider;
    }

    /**
     * As with the tile configuration, fragments receive the injected DataStoreFactory through this
     * contract method.
     */
    @Override
    public DataStoreFactory getDataStoreFactory() {
        return dataStoreFactory;
    }
}
