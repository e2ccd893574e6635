/*
 * Shows the theme D share layout, with a title and a subtitle taken from hero data passed in as
 * JSON. newInstance stores the JSON in the fragment arguments. onActivityCreated later parses it
 * into a HeroDataWrapper together with the injected DateTimeProvider and fills the two text views.
 * Tapping the layout shows a toast saying the image cannot be edited, once per fragment, and that
 * once-only flag survives recreation through the saved state bundle.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroDataWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ContractDaggerFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ShareFragmentDModule;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateTimeProvider;
import com.velnenor.common.util.ObjectUtil;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment containing the layout for share image for theme D.
 */
public class ShareFragmentD extends ContractDaggerFragment<EditListener> {

    public static final String ARGUMENTS = "args";

    @Inject
    DateTimeProvider mDateTimeProvider;
    /**
     * Set after the first tap so the cannot-edit toast appears only once; it is written in
     * onSaveInstanceState and read back in onViewStateRestored.
     */
    private boolean mHasShownEditToast;

    /**
     * Constructs a fragment with the supplied arguments as its arguments.
     *
     * @return an instance of this fragment with the given arguments attached.
     */
    public static ShareFragmentD newInstance(String heroDataJson) {
        Bundle args = new Bundle();
        // The JSON is only stored here; parsing waits until onActivityCreated, so a bad string
        // surfaces there rather than at creation.
        args.putString(ARGUMENTS, heroDataJson);

        ShareFragmentD fragment = new ShareFragmentD();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Object> getModules() {
        // Supplies the module, built with the host activity, that the object graph uses when it
        // injects this fragment.
        return Arrays.asList((Object)new ShareFragmentDModule(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_fragment_d, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without this flag every tap would queue another long toast.
                if (!mHasShownEditToast) {
                    Toast.makeText(
                            getActivity(),
                            R.string.shareCannotEditToast,
                            Toast.LENGTH_LONG).show();
                    mHasShownEditToast = true;
                }
            }
        });
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (ObjectUtil.isNotNull(savedInstanceState)) {
            // The flag is restored only when saved state exists; on a first creation it keeps its
            // default of false.
            mHasShownEditToast = savedInstanceState.getBoolean("mHasShownEditToast");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mHasShownEditToast", mHasShownEditToast);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the string stored by newInstance, so the fragment must be created through it; the
        // wrapper turns the parsed data and the date-time provider into the texts shown.
        HeroDataWrapper heroData = new HeroDataWrapper(new Gson().fromJson(
                getArguments().getString(ARGUMENTS),
                HeroData.class), mDateTimeProvider);

        TextView title = (TextView)getView().findViewById(R.id.themeD_Title);
        title.setText(heroData.getPrimaryText());

        TextView subTitle = (TextView)getView().findViewById(R.id.themeD_SubText);
        subTitle.setText(heroData.getSecondaryText());
    }
}
