/*
 * Hosts one detection result as a grid of tiles, leaving the tile count and tile contents to
 * subclasses. newInstance stores the result's concrete class and its JSON form in the arguments,
 * and onCreate rebuilds the typed result from them. onActivityCreated sets up the injected
 * tileView, posts an ActivityCreatedEvent and starts decoding the result's location. The other
 * lifecycle callbacks post matching activity events on the shared bus. Subclasses add views
 * through addViewAtIndex or showTile, which place them in tileView by index.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment;

import android.app.Fragment;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.json.DetectionResultGson;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivityCreatedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivityLowMemoryEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivityPausedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivityResumedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivitySaveInstanceStateEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.OnTileLoadedListener;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DecodeLocationCachingTask;
import com.velnenor.androidapp.cameraaddon.infoeye.view.InfoEyeTileView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public abstract class ResultFragment<T extends DetectionResult> extends ContractDaggerFragment<ResultFragmentContract> {

    /**
     * Argument key for the result's runtime class, which onCreate needs to pick the JSON target
     * type.
     */
    private static final String RESULT_CLASS = "resultClass";

    private static final String RESULT_JSON = "resultJson";

    /**
     * Null until onCreate has parsed the arguments.
     */
    private T detectionResult;

    /**
     * Holds the last visibility hint so it can be applied once tileView exists in
     * onActivityCreated.
     */
    private boolean isAnimated;

    @InjectView(R.id.tiles)
    InfoEyeTileView tileView;

    @Inject
    protected Bus eventBus;

    @Inject
    DecodeLocationCachingTask decodeLocationCachingTask;

    @Inject
    LocationProvider locationProvider;

    public static <T extends DetectionResult> Fragment newInstance(
            final Class<? extends ResultFragment<T>> fragmentClass, final T detectionResult) {
        final Bundle b = new Bundle();
        // Stores the runtime class rather than T. For a BarCodeResult this is BarCodeResult.class,
        // so onCreate deserializes into the concrete subtype.
        b.putSerializable(RESULT_CLASS, detectionResult.getClass());
        final DetectionResultGson<T> gson = new DetectionResultGson<T>();
        b.putString(RESULT_JSON, gson.toJson(detectionResult));
        try {
            // Needs a no-argument constructor. Any reflective failure is rethrown as a
            // RuntimeException naming the fragment class.
            final Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(b);
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException("There was a problem constructing " + fragmentClass.getSimpleName());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only set by newInstance, so a fragment built any other way fails here
        // with a NullPointerException.
        final Class<T> resultClass = (Class<T>) getArguments().getSerializable(RESULT_CLASS);
        final String resultJson = getArguments().getString(RESULT_JSON);
        final DetectionResultGson<T> gson = new DetectionResultGson<T>();
        detectionResult = gson.fromJson(resultJson, resultClass);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.post(new ActivityResumedEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports whether the activity is finishing, so listeners can tell a final pause from a
        // temporary one.
        eventBus.post(new ActivityPausedEvent(getActivity().isFinishing()));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        eventBus.post(new ActivityLowMemoryEvent());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        eventBus.post(new ActivitySaveInstanceStateEvent(outState));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Final so every subclass uses this layout, which must contain R.id.tiles for the view
        // injector to succeed.
        return inflater.inflate(R.layout.result_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation flag and the tile count are set before any tile is added. Subclasses call
        // super first and add tiles afterwards.
        tileView.setIsAnimated(isAnimated);
        tileView.setNumberOfTiles(getNumberOfTiles());
        eventBus.post(new ActivityCreatedEvent(savedInstanceState));

        // Uses the parsed result, so onCreate must already have run.
        final Location location = locationProvider.getLocation(getResult());
        decodeLocationCachingTask.decodeAndCacheLocation(location);
    }

    protected T getResult() {
        return detectionResult;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before the view exists, so it only records the flag. Later changes are not
        // pushed to tileView.
        isAnimated = isVisibleToUser;
    }

    /**
     * Must match the number of slots subclasses fill; indices passed to addViewAtIndex range from
     * 0 to this value minus 1.
     */
    public abstract int getNumberOfTiles();

    public void addViewAtIndex(View tile, int tileIndex) {
        tileView.addTile(tile, tileIndex);
    }

    @Deprecated
    protected OnTileLoadedListener showTile() {
        return new OnTileLoadedListener() {
            @Override
            public void onTileLoaded(View tile, int tileIndex) {
                tileView.addTile(tile, tileIndex);
            }
        };
    }

    protected void showTile(final View tile, final int index) {
        tileView.addTile(tile, index);
    }

}
