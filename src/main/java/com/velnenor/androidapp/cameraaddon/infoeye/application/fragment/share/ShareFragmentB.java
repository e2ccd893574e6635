/*
 * Fragment without injection that shows a resizable, draggable badge with a title, subtitle and
 * date taken from JSON hero data. newInstance puts the JSON in the arguments and getHeroData
 * parses it. onActivityCreated wires pinch-and-drag handling that reports edit start and stop to
 * the host's EditListener, hiding the watermark and then repositioning it. Each text line is
 * hidden when empty, and isDividerVisible decides whether the divider between the texts and the
 * date shows.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ScalableLinearLayout;
import com.velnenor.androidapp.cameraaddon.infoeye.view.Scaler;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TouchStateNotifier;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ViewDragger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ViewScaler;
import com.velnenor.common.util.StringUtil;

public class ShareFragmentB extends ContractFragment<EditListener> {

    public static final String ARGUMENTS = "args";

    public static ShareFragmentB newInstance(String heroDataJson) {
        Bundle args = new Bundle();
        args.putString(ARGUMENTS, heroDataJson);
        ShareFragmentB fragment = new ShareFragmentB();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; all view setup waits for onActivityCreated, which finds the views through
        // getView().
        return inflater.inflate(R.layout.share_fragment_b, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        HeroData heroData = getHeroData();

        // The layout's shareHeroBadge must be a ScalableLinearLayout, or this cast throws.
        ScalableLinearLayout shareHeroBadge = (ScalableLinearLayout) getView().findViewById(R.id.shareHeroBadge);

        float originalBadgeWidth = getResources().getDimension(R.dimen.heroBadgeMinWidth);
        float enlargedBadgeWidth = getResources().getDimension(R.dimen.heroBadgeMaxWidth);
        float minZoomValue = 1F;
        // minZoomValue 1 is the lower scale bound given to the Scaler, and the upper bound is the
        // width ratio, e.g. 120 over 80 gives 1.5.
        float maxZoomValue = enlargedBadgeWidth / originalBadgeWidth;

        Scaler scaler = new Scaler(shareHeroBadge, minZoomValue, maxZoomValue);
        ScaleGestureDetector gestureDetector = new ScaleGestureDetector(getActivity(), scaler);

        int touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        ViewScaler viewScaler = new ViewScaler(gestureDetector, new ViewDragger(touchSlop));

        TouchStateNotifier touchStateNotifier = new TouchStateNotifier(viewScaler, new TouchStateNotifier.TouchStateListener() {

            @Override
            public void onTouchStart(View v) {
                getContract().onEditStarted();
                getView().findViewById(R.id.watermarkShareBId).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTouchStop(View v) {
                // When the gesture ends, the watermark returns and is repositioned against the
                // badge with no axis locked.
                getContract().onEditFinished();
                getView().findViewById(R.id.watermarkShareBId).setVisibility(View.VISIBLE);
                WatermarkHelper.positionWatermark(getView(), R.id.rootView, R.id.shareHeroBadge, R.id.watermarkShareBId,
                        ShareWatermarkPosition.NO_LOCK, ShareWatermarkPosition.NO_LOCK);
            }

        });
        shareHeroBadge.setOnTouchListener(touchStateNotifier);

        String primaryText = heroData.getPrimaryText();
        String secondaryText = heroData.getSecondaryText();

        TextView titleView = (TextView) getView().findViewById(R.id.titleText);

        titleView.setText(primaryText);
        // Empty texts use GONE rather than INVISIBLE, so they take no space in the layout.
        titleView.setVisibility(StringUtil.isNotEmpty(primaryText) ? View.VISIBLE : View.GONE);

        TextView subTitleView = (TextView) getView().findViewById(R.id.subtitleText);
        subTitleView.setText(secondaryText);
        subTitleView.setVisibility(StringUtil.isNotEmpty(secondaryText) ? View.VISIBLE : View.GONE);

        String dateTime = heroData.getDateTime();
        TextView dateTimeView = (TextView) getView().findViewById(R.id.dateTime);
        dateTimeView.setText(dateTime);
        // Same rule as the titles, written with isEmpty, so an empty date maps to GONE.
        dateTimeView.setVisibility(StringUtil.isEmpty(dateTime) ? View.GONE : View.VISIBLE);

        View dividerView = getView().findViewById(R.id.dividerView);
        dividerView.setVisibility(this.isDividerVisible(primaryText, secondaryText, dateTime) ? View.VISIBLE : View.GONE);
    }

    /**
     * Package-private; it re-parses the argument JSON on each call.
     */
    HeroData getHeroData() {
        String jsonHeroData = getArguments().getString(ARGUMENTS);
        return new Gson().fromJson(jsonHeroData, HeroData.class);
    }

    /**
     * True only when a date is present and at least one of the two texts is; title and date give
     * true, while title and subtitle without a date give false.
     */
    boolean isDividerVisible(String primaryText, String secondaryText, String dateTime) {
        return (!StringUtil.isEmpty(primaryText) || !StringUtil.isEmpty(secondaryText)) && !StringUtil.isEmpty(dateTime);
    }
}
