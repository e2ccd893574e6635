/*
 * Shows the pager of detection results over the captured snapshot, together with the page
 * indicator, hero view and share button. Dagger fills the services and the view injector fills the
 * views, and onActivityCreated wires them together once. Results reach the pager through
 * onShowResult or through bus events. Each change ends in updateHeroAndShareOnCurrentPage, which
 * maps hero data for the current page, refreshes the hero view and share button, and posts a
 * HeroUpdateEvent. Bus events are only received between onResume and onPause, and onDestroy clears
 * the shared snapshot cache.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroView;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.DetectionEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.ShareEventIn;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.Weather;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CannotDetectResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.event.DecodeLocationCompleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.DetectionResultUpdateEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.RequestHeroViewUpdateEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.WeatherLoadingCompleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.location.LocationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.CompletionSubscriber;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SharingHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.WeatherLoadingTask;
import com.velnenor.androidapp.cameraaddon.infoeye.view.BlurImageView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.PageSelectedListener;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ShareButton;
import com.velnenor.androidapp.cameraaddon.infoeye.view.StickyViewPagerIndicator;
import com.velnenor.androidapp.cameraaddon.infoeye.view.SynchronizedScrollView;
import com.velnenor.common.util.CollectionUtil;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import rx.android.observables.AndroidObservable;
import rx.schedulers.Schedulers;

/**
 * ResultsContainerFragment is a fragment that is responsible for hosting the viewpager that is used
 * to display the different results that we have analyzed and the other basic components such as the background image, pagination view
 * etc.
 */
public class ResultsContainerFragment extends ContractDaggerFragment<FragmentLifecycleListener> {

    @Inject
    DetectionResultPagerAdapter mAdapter;

    @Inject
    LocationProvider mLocationProvider;

    @Inject
    Bus mBus;

    @Inject
    PriorityProvider mPriorityProvider;

    @Inject
    HeroDataProvider mHeroDataProvider;

    @Inject
    WeatherHelper mWeatherHelper;

    @Inject
    Analytics mAnalytics;

    @Inject
    SnapshotCache mSnapshotCache;

    @Inject
    WeatherLoadingTask mWeatherLoadingTask;

    @InjectView(R.id.viewPagerIndicator)
    StickyViewPagerIndicator mPageIndicator;

    @InjectView(R.id.capturedImage)
    BlurImageView mCapturedImageView;

    @InjectView(R.id.shareButton)
    ShareButton mShareButton;

    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    @InjectView(R.id.heroView)
    HeroView mHeroView;

    private static final int PROGRESS_MIN_TIME_TO_LIVE = 5000;

    /**
     * Keyed by result class, so two results of the same class share one entry and the last one
     * mapped wins. mapHeroData writes it, and the share listener reads it.
     */
    private Map<Class<? extends DetectionResult>, HeroData> mHeroDataMap = CollectionUtil.newMap();

    /**
     * Highest priority shown so far; it starts as null and is raised only in onShowResult.
     */
    private PriorityProvider.Priority mPriority;
    /**
     * Page the indicator last reported as selected, starting at 0. It can point past the adapter's
     * results, which is why the update method checks the count first.
     */
    private int mCurrentPageIndex;

    /**
     * Provided with a primary result changed event, enables the interested components to update
     * anything that depends solely on the primary result.
     */
    static class PrimaryResultChangedEvent {
        /**
         * The result that outranked every earlier one when this event was posted.
         */
        private final DetectionResult mPrimaryResult;

        PrimaryResultChangedEvent(DetectionResult primaryResult) {
            mPrimaryResult = primaryResult;
        }

        DetectionResult getPrimaryResult() {
            return mPrimaryResult;
        }
    }

    /**
     * Posted whenever the hero view is updated for the current page, carrying the shown result
     * and its hero data.
     */
    static class HeroUpdateEvent {
        /**
         * Result shown on the current page at the time of posting.
         */
        private final DetectionResult mDetectionResult;
        private final HeroData mHeroData;

        HeroUpdateEvent(DetectionResult detectionResult,
                        HeroData heroData) {
            this.mDetectionResult = detectionResult;
            this.mHeroData = heroData;
        }

        public DetectionResult getDetectionResult() {
            return mDetectionResult;
        }

        public HeroData getHeroData() {
            return mHeroData;
        }
    }

    /**
     * @return new Instance of ResultsContainerFragment
     */
    public static ResultsContainerFragment newInstance() {
        // Takes no arguments; everything the fragment needs comes from injection and the hosting
        // activity.
        return new ResultsContainerFragment();
    }

    /**
     * Provides the Dagger modules for this collection of injection rules.
     */
    @Override
    public List<Object> getModules() {
        // The module is built from the hosting activity, this fragment and the application. It
        // must therefore only be requested while the fragment is attached, and the cast throws if
        // the application is of another type.
        return Arrays.<Object>asList(new ResultsContainerFragmentModule(getActivity(), this,
                (InfoEyeApplication) getActivity().getApplication()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflated layout is returned rather than attached, leaving the
        // container's attachment to the fragment framework.
        return inflater.inflate(R.layout.results_container_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tell the contract about this callback.
        getContract().onFragmentViewCreated(getTag());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The snapshot comes from the same cache that onDestroy clears, so it is shown here before
        // any result arrives.
        Bitmap bitmap = mSnapshotCache.getScaledBitmap();
        mCapturedImageView.setImageBitmap(bitmap);

        mPageIndicator.setProgressMinimumTimeToLive(PROGRESS_MIN_TIME_TO_LIVE);
        // The offscreen limit comes from an integer resource and keeps that many neighbouring
        // pages alive on each side of the current one.
        mViewPager.setOffscreenPageLimit(getResources().getInteger(R.integer.detectionActivityViewPagerOffsetPages));

        // Tapping a result icon jumps the pager straight to that result's index.
        mAdapter.setOnIconClickListener(new DetectionResultPagerAdapter.OnIconClickListener() {
            @Override
            public void onIconClicked(int index) {
                mViewPager.setCurrentItem(index);
            }
        });

        mViewPager.setAdapter(mAdapter);
        mPageIndicator.setViewPager(mViewPager);
        // Page changes are observed through the indicator, not the pager. The index is stored
        // before the refresh so the hero view and share button follow the newly selected page.
        mPageIndicator.setOnPageChangeListener(new PageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPageIndex = position;
                updateHeroAndShareOnCurrentPage();
            }
        });

        mShareButton.setOnShareTargetSelectedListener(new ShareButton.OnShareTargetSelectedListener() {
            @Override
            public void onShareSelected(@Nonnull SharingHelper.ShareTarget shareTarget) {
                // The lookup by result class expects an earlier refresh to have mapped hero data
                // for this page's result.
                DetectionResult result = mAdapter.getResult(mCurrentPageIndex);
                HeroData heroData = mHeroDataMap.get(result.getClass());

                // The analytics category is extended with the detection category name, and the
                // chosen target's package is used as the label.
                mAnalytics.event(ShareEventIn.SHARE_EVENT_IN.appendCategory(heroData.getDetectionCategoryName())
                        .setLabel(shareTarget.getPackageName()));

                Intent shareTargetIntent = new Intent(ResultsContainerFragment.this.getActivity(), ShareActivity.class);
                shareTargetIntent.putExtra("SHARE_TARGET", shareTarget.getShareIntent());
                // The share target's intent and the hero data, serialized to JSON with Gson,
                // travel as extras to ShareActivity.
                shareTargetIntent.putExtra("HERO_DATA", new Gson().toJson(heroData));
                startActivity(shareTargetIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so bus events reach this fragment
        // only while it is resumed.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the cached snapshot.
        mSnapshotCache.clear();
    }

    @Subscribe
    public void onDecodingLocationComplete(DecodeLocationCompleteEvent event) {
        updateHeroAndShareOnCurrentPage();
    }

    @Subscribe
    public void onDetectionResultUpdateEvent(DetectionResultUpdateEvent event) {
        // Unlike onShowResult, a result delivered here is only added and refreshed: the indicator
        // is not notified, priority is not compared and no weather load starts.
        mAdapter.addResult(event.getResult());
        updateHeroAndShareOnCurrentPage();
    }

    @Subscribe
    public void onRequestHeroViewUpdate(RequestHeroViewUpdateEvent event) {
        updateHeroAndShareOnCurrentPage();
    }

    @Subscribe
    public void onWeatherLoadingComplete(WeatherLoadingCompleteEvent event) {
        updateHeroAndShareOnCurrentPage();
    }

    @Subscribe
    public void onPageScrolled(SynchronizedScrollView.ScrollEvent scrollEvent) {
        // The indicator and hero view get the raw percentage. The blur grows four times faster and
        // stops at 1, so a scroll of 0.1 gives a blur of 0.4, and any scroll from 0.25 upward
        // gives a full blur.
        float scrollPercentage = scrollEvent.getPercentage();

        mPageIndicator.onScroll(mViewPager.getHeight(), scrollPercentage);

        // Let the image blur accelerate itself so that we get a total blur earlier.
        float NORMAL_SPEED = 1F;
        float ACCELERATED_SPEED = 4F;
        float blurPercentage = Math.min(ACCELERATED_SPEED * scrollPercentage, NORMAL_SPEED);

        mCapturedImageView.blur(blurPercentage);
        mHeroView.onScroll(scrollPercentage);
    }

    /**
     * Adds the detection result to the pager and switches to it when its priority is higher than
     * the priority of the previously shown result.
     *
     * @param detectionResult the detection result to show.
     */
    public void onShowResult(DetectionResult detectionResult) {
        // The result is added and the indicator notified before the refresh, so the hero view can
        // already cover the new page count.
        mAdapter.addResult(detectionResult);

        mPageIndicator.notifyDataSetChanged();

        updateHeroAndShareOnCurrentPage();

        // PriorityProvider works as a visitor: accept computes the priority and get returns that
        // computed value. The two calls must stay adjacent, because the provider holds state
        // between them.
        detectionResult.accept(mPriorityProvider);
        PriorityProvider.Priority newPriority = mPriorityProvider.get();
        // mPriority holds the highest priority shown so far, so the pager jumps only when the new
        // result outranks every earlier one.
        if (newPriority.isGreaterThan(mPriority)) {
            // Smoothly scrolls to the new result's position, and the bus event then tells
            // listeners that the primary result has changed.
            mViewPager.setCurrentItem(mAdapter.getPositionForResult(detectionResult), true);
            mBus.post(new PrimaryResultChangedEvent(detectionResult));
            // Stored only after the jump, so a later result of equal priority does not move the
            // pager again.
            mPriority = newPriority;
        }

        // Start the weather loading task.
        Location location = mLocationProvider.getLocation(detectionResult);

        // bindFragment ties delivery to this fragment's lifecycle while loading runs on the io
        // scheduler. Only completion is handled, and it refreshes the hero view so the loaded
        // weather can appear.
        AndroidObservable.bindFragment(this, mWeatherLoadingTask.loadWeather(location))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletionSubscriber<Weather>() {
                    @Override
                    public void onCompleted() {
                        updateHeroAndShareOnCurrentPage();
                        Logger.info("TIMELOGGER:: Tile load time: " + System.currentTimeMillis());
                    }
                });
    }

    /**
     * Accepts any DetectionResult subtype and logs one UNIQUE_DETECTION event for each call,
     * except when the result is a CannotDetectResult.
     */
    public <T extends DetectionResult> void onFirstResult(T detectionResult) {
        // Do not report detections that are indicating that they could not detect anything.
        if (!(detectionResult instanceof CannotDetectResult)) {
            mAnalytics.detectionResultReceived(DetectionEvent.UNIQUE_DETECTION);
        }
    }

    public void hideProgress() {
        mPageIndicator.hideProgress();
    }

    /**
     * Maps the detection result to its hero data and remembers it by the result's class.
     *
     * @param detectionResult a detection result to map.
     */
    HeroData mapHeroData(DetectionResult detectionResult) {
        // Same visitor pattern as the priority lookup: get returns the hero data built by the
        // accept call just before it.
        detectionResult.accept(mHeroDataProvider);
        HeroData heroData = mHeroDataProvider.get();

        // Remembered so the share listener can find the hero data for a page without mapping it
        // again.
        mHeroDataMap.put(detectionResult.getClass(), heroData);

        return heroData;
    }

    void updateHeroAndShareOnCurrentPage() {
        // Does nothing when the index is past the results, for example index 0 while the adapter
        // is still empty.
        if (mAdapter.getCount() > mCurrentPageIndex) {
            DetectionResult detectionResult = mAdapter.getResult(mCurrentPageIndex);
            HeroData heroData = mapHeroData(detectionResult);
            // populate returns the view, so it is made visible in the same step as it is filled.
            mHeroView.populate(mWeatherHelper, heroData).setVisibility(View.VISIBLE);
            // INVISIBLE keeps the button's space in the layout when the hero data is not valid, so
            // the layout does not shift.
            mShareButton.setVisibility(heroData.isValid() ? View.VISIBLE : View.INVISIBLE);

            DetectionResult primaryResult = mAdapter.getResult(mCurrentPageIndex);
            // The posted event carries the current page's result and hero data mapped again for
            // it, so subscribers see the same state as the hero view.
            mBus.post(new HeroUpdateEvent(primaryResult, mapHeroData(primaryResult)));
        }
    }
}
