/*
 * Fragment showing a draggable, non-scaling badge whose title and subtitle come from JSON hero
 * data wrapped together with an injected DateTimeProvider. newInstance stores the JSON.
 * onActivityCreated parses it, wraps it in HeroDataWrapper, attaches a drag-only touch chain that
 * reports edit start and stop to the host's EditListener, and fills the text views. After each
 * drag the watermark is reshown and repositioned, with LOCK_RIGHT as its first lock setting.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareFragmentCModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TouchStateNotifier;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ViewDragger;
import com.velnenor.common.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ShareFragmentC extends ContractDaggerFragment<EditListener> {

    public static final String ARGUMENTS = "args";

    /**
     * Package-private so the inject adapter can set it; it must be set before onActivityCreated
     * builds the HeroDataWrapper.
     */
    @Inject
    DateTimeProvider mDateTimeProvider;

    public static ShareFragmentC newInstance(String heroDataJson) {
        Bundle args = new Bundle();
        args.putString(ARGUMENTS, heroDataJson);
        ShareFragmentC fragment = new ShareFragmentC();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Supplies the module for this fragment's graph, built with the hosting activity.
     */
    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new ShareFragmentCModule(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("ShareFragmentC: onCreateView");
        return inflater.inflate(R.layout.share_fragment_c, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        HeroData data = new Gson().fromJson(getArguments().getString(ARGUMENTS), HeroData.class);
        // Texts are read through the wrapper, which also holds the DateTimeProvider.
        HeroDataWrapper heroData = new HeroDataWrapper(data, mDateTimeProvider);

        int touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        // Only a ViewDragger handles touches here, so the badge can move but has no pinch zoom.
        ViewDragger viewDragger = new ViewDragger(touchSlop);

        TouchStateNotifier touchStateNotifier = new TouchStateNotifier(viewDragger, new TouchStateNotifier.TouchStateListener() {

            @Override
            public void onTouchStart(View v) {
                getContract().onEditStarted();
                // The watermark stays hidden for the whole drag.
                getView().findViewById(R.id.watermarkShareCId).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTouchStop(View v) {
                getContract().onEditFinished();
                getView().findViewById(R.id.watermarkShareCId).setVisibility(View.VISIBLE);
                // Repositions the watermark against the badge's final place inside rootView,
                // passing LOCK_RIGHT first and NO_LOCK second.
                WatermarkHelper.positionWatermark(getView(), R.id.rootView, R.id.shareHeroBadge, R.id.watermarkShareCId,
                        ShareWatermarkPosition.LOCK_RIGHT, ShareWatermarkPosition.NO_LOCK);
            }

        });

        LinearLayout shareHeroBadge = (LinearLayout) getView().findViewById(R.id.shareHeroBadge);
        shareHeroBadge.setOnTouchListener(touchStateNotifier);

        String primaryText = heroData.getPrimaryText();
        String secondaryText = heroData.getSecondaryText();

        TextView titleView = (TextView) getView().findViewById(R.id.titleText);
        titleView.setText(primaryText);

        TextView subTitleView = (TextView) getView().findViewById(R.id.subtitleText);
        subTitleView.setText(secondaryText);
        // Only the subtitle is hidden when empty; the title view keeps its layout visibility.
        if (StringUtil.isEmpty(secondaryText)) {
            subTitleView.setVisibility(View.GONE);
        }
    }
}
