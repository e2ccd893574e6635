/*
 * Shows a capturing-mode selector as the fragment's whole view and reacts to the user's choice.
 * The view is built in onCreateView, then configured and opened in onActivityCreated with the mode
 * name from the arguments, and both selector callbacks point back at this fragment. While the
 * selector is shown the navigation bar is made solid, and onStop makes it transparent again.
 * Picking a mode closes the selector and posts CloseCameraModeFragmentEvent on the bus. Finishing
 * closes it and ends the activity. The injected fields must be set before onActivityCreated, which
 * dereferences them.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.CameraModeFragmentModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CloseCameraModeFragmentEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.view.CameraModeSelectorView;
import com.velnenor.camera.addon.capturingmode.CapturingModeSelector;
import com.velnenor.ui.support.SystemUiVisibilityHelper;
import com.squareup.otto.Bus;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Creates and displays a {@link CameraModeSelectorView}.
 */
public class CameraModeFragment
        extends DaggerFragment
        implements CapturingModeSelector.OnModeSelectListener, CapturingModeSelector.OnModeFinishListener {
    /**
     * Fallback mode name when there are no arguments or they lack the capturing-mode extra.
     */
    private static final String MODE_NAME = "Plasma";
    private CameraModeSelectorView cameraModeSelectorView;

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(
                new CameraModeFragmentModule());
    }

    @Inject
    SystemUiVisibilityHelper systemUiVisibilityHelper;

    @Inject
    DisplayHelper displayHelper;

    @Inject
    Bus eventBus;

    public static CameraModeFragment newInstance(Bundle arguments) {
        CameraModeFragment fragment = new CameraModeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new selector is made for each view creation; onActivityCreated, onPause and the
        // callbacks use this field, so they need the view to exist.
        cameraModeSelectorView = new CameraModeSelectorView(getActivity());
        return cameraModeSelectorView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View activityContent = getActivity().findViewById(R.id.activity_content);
        systemUiVisibilityHelper.makeNavBarSolid(activityContent, getActivity().getWindow());

        cameraModeSelectorView.setOnModeSelectListener(this);
        cameraModeSelectorView.setOnModeFinishListener(this);
        cameraModeSelectorView.setUiOrientation(displayHelper.getOrientation());
        cameraModeSelectorView.open(getRequestedModeName(getArguments()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The selector is released on every pause. Outside a configuration change the fragment
        // also pops itself off the back stack, so going to the background leaves mode selection.
        cameraModeSelectorView.release();
        if(!getActivity().isChangingConfigurations()) {
            // Leave the mode selector unless only the configuration is changing.
            getActivity().getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        View activityContent = getActivity().findViewById(R.id.activity_content);
        systemUiVisibilityHelper.makeNavBarTransparent(activityContent, getActivity().getWindow());
    }

    @Override
    public void onModeSelect(
            String modeName) {
        cameraModeSelectorView.close();
        eventBus.post(new CloseCameraModeFragmentEvent());
    }

    @Override
    public void onModeFinish() {
        cameraModeSelectorView.close();
        getActivity().finish();
    }

    /**
     * Null arguments give "Plasma", and a bundle without the extra also gives "Plasma"; a bundle
     * whose extra is "Night" gives "Night".
     */
    private String getRequestedModeName(
            Bundle arguments) {
        String name = MODE_NAME;
        if (arguments != null) {
            name = arguments.getString("com.velnenor.camera.addon.intent.extra.CAPTURING_MODE", MODE_NAME);
        }
        return name;
    }

}
