package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.TermsAndConditionsPagerAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.TermsAndConditionsDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.TCPreviewFragment;
import com.viewpagerindicator.CirclePageIndicator;

import dagger.Provides;

import java.util.Arrays;

import javax.inject.Singleton;

/**
 * Provides the info screen pager of the TermsAndConditionsDialog. The pager and its indicator are
 * the ones in the dialog's view, so the dialog must have created its view before injection.
 */
@dagger.Module(
        addsTo = CameraActivityModule.class,
        injects = TermsAndConditionsDialog.class
)
public class TermsAndConditionsDialogModule {

    private final TermsAndConditionsDialog dialog;

    private final FragmentManager fragmentManager;

    /**
     * @param dialog          the dialog whose view holds the pager
     * @param fragmentManager the manager the info screens are added with, the dialog's child
     *                        fragment manager
     */
    public TermsAndConditionsDialogModule(TermsAndConditionsDialog dialog,
            FragmentManager fragmentManager) {
        this.dialog = dialog;
        this.fragmentManager = fragmentManager;
    }

    /**
     * One adapter per dialog, so the dialog's field and the pager hold the same one. The pages are
     * in their natural order; the dialog moves its starting page to the front.
     */
    @Provides
    @Singleton
    TermsAndConditionsPagerAdapter pagerAdapter() {
        return new TermsAndConditionsPagerAdapter(fragmentManager, Arrays.asList(
                page("1", R.drawable.tc_category_background_capture, R.drawable.tc_category_icon_capture,
                        R.string.tcCategoryCaptureDescription, R.string.tcCategoryCaptureTitle),
                page("2", R.drawable.tc_category_background_data, R.drawable.tc_category_icon_data,
                        R.string.tcCategoryDataDescription, R.string.tcCategoryDataTitle),
                page("3", R.drawable.tc_category_background_results, R.drawable.tc_category_icon_results,
                        R.string.tcCategoryResultsDescription, R.string.tcCategoryResultsTitle)));
    }

    /**
     * The pager starts out with the adapter, so the indicator can be linked to it at once.
     */
    @Provides
    @Singleton
    ViewPager viewPager(TermsAndConditionsPagerAdapter pagerAdapter) {
        ViewPager viewPager = (ViewPager) dialog.getView().findViewById(R.id.tcViewPager);
        viewPager.setAdapter(pagerAdapter);
        return viewPager;
    }

    /**
     * The indicator follows the pager's pages and passes their changes on to its own listener.
     */
    @Provides
    @Singleton
    CirclePageIndicator pageIndicator(ViewPager viewPager) {
        CirclePageIndicator indicator =
                (CirclePageIndicator) dialog.getView().findViewById(R.id.tcPageIndicator);
        indicator.setViewPager(viewPager);
        return indicator;
    }

    private static Fragment page(String categoryTag, int backgroundImageId, int iconImageId,
            int descriptionId, int titleStringId) {
        Bundle args = new Bundle();
        args.putString(TCPreviewFragment.CATEGORY_TAG, categoryTag);
        args.putInt(TCPreviewFragment.BACKGROUND_IMAGE_ID, backgroundImageId);
        args.putInt(TCPreviewFragment.ICON_IMAGE_ID, iconImageId);
        args.putInt(TCPreviewFragment.DESCRIPTION_ID, descriptionId);
        args.putInt(TCPreviewFragment.TITLE_STRING_ID, titleStringId);
        TCPreviewFragment fragment = new TCPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
