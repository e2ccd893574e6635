package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ImageCaptureGuideFragmentModule;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the capture guide of one detection type over the camera preview. The guide layout holds
 * the view R.id.guideCrop, whose area becomes the crop of the next picture.
 */
public class ImageCaptureGuideFragment extends DaggerFragment {

    private static final String ARG_GUIDE_LAYOUT_ID = "guideLayoutId";

    /**
     * @param guideLayoutId the guide layout to show, as given by DetectionType.getGuideLayoutId()
     * @return a new instance of this class
     */
    public static ImageCaptureGuideFragment newInstance(int guideLayoutId) {
        // Kept in the arguments so the guide survives the fragment being recreated.
        Bundle args = new Bundle();
        args.putInt(ARG_GUIDE_LAYOUT_ID, guideLayoutId);
        ImageCaptureGuideFragment fragment = new ImageCaptureGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new ImageCaptureGuideFragmentModule());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(ARG_GUIDE_LAYOUT_ID), container, false);
    }
}
