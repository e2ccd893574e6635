/*
 * Fragment that shows a hero badge built from JSON hero data and lets the user pinch to resize and
 * drag it. newInstance stores the JSON in the arguments. onActivityCreated parses it, populates
 * the badge with the injected WeatherHelper and wires a scale-and-drag touch chain. That chain
 * reports start and stop to the host's EditListener and hides, then reshows and repositions, the
 * watermark. A global-layout listener added in onCreateView shifts a tutorial view in the activity
 * down by a fraction of the badge height, and onDestroyView removes it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroView;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.weather.accuweather.WeatherHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareFragmentAModule;
import com.velnenor.androidapp.cameraaddon.infoeye.view.Scaler;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TouchStateNotifier;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ViewDragger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ViewScaler;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ShareFragmentA extends ContractDaggerFragment<EditListener> {

    /**
     * Bundle key under which newInstance stores the hero JSON that onActivityCreated reads back.
     */
    public static final String ARGUMENTS = "args";

    /**
     * Package-private so the inject adapter in this package can assign it; it must be set before
     * onActivityCreated populates the badge.
     */
    @Inject
    WeatherHelper mWeatherHelper;

    @InjectView(R.id.shareHeroBadge)
    HeroView mShareView;

    /**
     * Kept so onDestroyView can unregister the exact listener instance added in onCreateView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    public static ShareFragmentA newInstance(String heroDataJson) {
        Bundle args = new Bundle();
        args.putString(ARGUMENTS, heroDataJson);
        ShareFragmentA fragment = new ShareFragmentA();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new ShareFragmentAModule(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.share_fragment_a, container, false);

        final View mainLayout = v.findViewById(R.id.rootView);
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            // Runs on every layout pass while registered, not just once, so the offset follows the
            // badge height; a 205 px badge gives 61 px in portrait (61.5 truncated by the int
            // cast) and 51 px in landscape.
            @Override
            public void onGlobalLayout() {
                View heroBadgeView = getView().findViewById(R.id.shareHeroBadge);
                View heroBadgeShare = getActivity().findViewById(R.id.HeroBadgeShareTutorial);

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    heroBadgeShare.setTranslationY((int) (heroBadgeView.getHeight() * THIRTY_PERCENT));
                } else {
                    heroBadgeShare.setTranslationY((int) (heroBadgeView.getHeight() * TWENTY_FIVE_PERCENT));
                }
            }
        };
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The null checks let teardown go on when the view or listener is absent; clearing the
        // field afterwards drops the anonymous listener, which holds a reference to this fragment.
        View rootView = getView() == null ? null : getView().findViewById(R.id.rootView);
        if (rootView != null && mLayoutListener != null) {
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListener);
        }
        mLayoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        HeroData heroData = new Gson().fromJson(getArguments().getString(ARGUMENTS), HeroData.class);
        mShareView.populate(mWeatherHelper, heroData);

        float originalBadgeWidth = getResources().getDimension(R.dimen.heroBadgeMinWidth);
        float enlargedBadgeWidth = getResources().getDimension(R.dimen.heroBadgeMaxWidth);
        // Zoom runs from 1 up to the ratio of the two badge widths; for example widths of 100 and
        // 150 give a maximum zoom of 1.5.
        float maxZoomValue = enlargedBadgeWidth / originalBadgeWidth;

        int touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();

        // ViewScaler receives both the pinch detector driving the Scaler and a ViewDragger given
        // the platform touch slop.
        Scaler scaler = new Scaler(mShareView, 1, maxZoomValue);
        ScaleGestureDetector detector = new ScaleGestureDetector(getActivity(), scaler);
        ViewScaler viewScaler = new ViewScaler(detector, new ViewDragger(touchSlop));
        TouchStateNotifier touchStateNotifier = new TouchStateNotifier(viewScaler, new TouchStateNotifier.TouchStateListener() {

            @Override
            public void onTouchStart(View v) {
                // The edit starts before the watermark is hidden and the badge is marked pressed
                // for the gesture's duration.
                getContract().onEditStarted();
                getView().findViewById(R.id.watermarkShareAId).setVisibility(View.INVISIBLE);
                v.setPressed(true);
            }

            @Override
            public void onTouchStop(View v) {
                getContract().onEditFinished();
                getView().findViewById(R.id.watermarkShareAId).setVisibility(View.VISIBLE);
                v.setPressed(false);
                // Once visible again, the watermark is repositioned against the badge's new size
                // and place inside rootView, with no axis locked.
                WatermarkHelper.positionWatermark(getView(), R.id.rootView, R.id.shareHeroBadge, R.id.watermarkShareAId,
                        ShareWatermarkPosition.NO_LOCK, ShareWatermarkPosition.NO_LOCK);
            }

        });
        mShareView.setOnTouchListener(touchStateNotifier);
    }

    /**
     * Fractions of the badge height used as the tutorial view's vertical offset in portrait and
     * landscape.
     */
    private static final double THIRTY_PERCENT = 0.3;
    private static final double TWENTY_FIVE_PERCENT = 0.25;
}
