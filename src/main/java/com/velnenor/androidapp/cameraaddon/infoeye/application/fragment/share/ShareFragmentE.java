/*
 * Shows the theme E share layout: a draggable badge that holds a primary and a secondary text plus
 * a ribbon icon chosen by the detection category, all read from hero data passed in as JSON.
 * onActivityCreated parses the arguments, fills the views and attaches a TouchStateNotifier, which
 * drives a ViewDragger, to the badge. When a touch starts, the contract is told that editing began
 * and the watermark is hidden. When the touch stops, the contract is told editing finished, the
 * watermark reappears and WatermarkHelper places it relative to the badge inside the root view.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareFragmentEModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TouchStateNotifier;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ViewDragger;
import com.velnenor.common.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment containing the layout for share image for theme E.
 */
public class ShareFragmentE extends ContractDaggerFragment<EditListener> {

    public static final String ARGUMENTS = "args";

    @Inject
    DateTimeProvider mDateTimeProvider;

    /**
     * Constructs a fragment with the supplied arguments as its arguments.
     *
     * @return an instance of this fragment with the given arguments attached.
     */
    public static ShareFragmentE newInstance(String heroDataJson) {
        Bundle args = new Bundle();
        // Only the raw JSON is stored; it is parsed each time onActivityCreated runs.
        args.putString(ARGUMENTS, heroDataJson);

        ShareFragmentE fragment = new ShareFragmentE();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Object> getModules() {
        // The module is built with the host activity and added to the graph that injects this
        // fragment.
        return Arrays.asList((Object)new ShareFragmentEModule(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_fragment_e, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The plain parsed data is kept only to read the detection category; the display texts
        // come from the wrapper below.
        HeroData originalData = new Gson().fromJson(getArguments().getString(ARGUMENTS), HeroData.class);
        HeroDataWrapper heroData = new HeroDataWrapper(new Gson().fromJson(getArguments().getString(ARGUMENTS), HeroData.class),
                mDateTimeProvider);

        // Touch slop is the platform's scaled distance in pixels that a finger must move before
        // the gesture counts as a drag rather than a tap.
        final int touchslop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();

        TouchStateNotifier touchStateNotifier = new TouchStateNotifier(new ViewDragger(touchslop),
            new TouchStateNotifier.TouchStateListener() {
            @Override
            public void onTouchStart(View linkedView) {
                getContract().onEditStarted();
                // INVISIBLE hides the watermark during the drag but keeps its space in the layout.
                getView().findViewById(R.id.watermarkShareEId).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTouchStop(View linkedView) {
                getContract().onEditFinished();
                getView().findViewById(R.id.watermarkShareEId).setVisibility(View.VISIBLE);
                // Placement happens only when the touch stops, so the watermark follows the
                // badge's final position; both lock arguments are NO_LOCK here, while theme F
                // passes LOCK_RIGHT as the first.
                WatermarkHelper.positionWatermark(getView(), R.id.rootView, R.id.shareHeroBadge, R.id.watermarkShareEId,
                        ShareWatermarkPosition.NO_LOCK, ShareWatermarkPosition.NO_LOCK);
            }
        });

        FrameLayout itemRoot = (FrameLayout)getView().findViewById(R.id.shareHeroBadge);
        // Every touch on the badge frame goes through the notifier, which reports the start and
        // stop of the gesture to the listener above.
        itemRoot.setOnTouchListener(touchStateNotifier);

        String primaryText = heroData.getPrimaryText();
        String secondaryText = heroData.getSecondaryText();

        TextView title = (TextView)getView().findViewById(R.id.primaryText);
        title.setText(primaryText);

        TextView subTitle = (TextView)getView().findViewById(R.id.secondaryText);
        subTitle.setText(secondaryText);

        // A GONE subtitle takes no layout space, so the badge shows only the title line.
        if (StringUtil.isEmpty(secondaryText)) {
            subTitle.setVisibility(View.GONE);
        }

        DetectionCategory detectionCategory = originalData.getDetectionCategory();

        ImageView ribbonIcon = (ImageView)getView().findViewById(R.id.ribbon_icon);
        // The ribbon icon is the only view driven by the raw data rather than by the wrapper.
        ribbonIcon.setImageResource(detectionCategory.getRibbonIconResId());
    }
}
