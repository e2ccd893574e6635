/*
 * Binds the fragment's five view fields by looking up their ids in a source through ButterKnife's
 * Finder, and throws as soon as a required view is missing. inject needs a source whose hierarchy
 * already contains the layout, and reset clears the same five fields again when that hierarchy
 * goes away.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.BlurImageView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ShareButton;
import com.velnenor.androidapp.cameraaddon.infoeye.view.StickyViewPagerIndicator;

public class ResultsContainerFragment$$ViewInjector {
    /**
     * Views are looked up one at a time in a fixed order. If one is missing, the exception leaves
     * the fields before it assigned and the fields after it untouched. Each cast throws
     * ClassCastException if an id belongs to a view of a different type.
     */
    public static void inject(ButterKnife.Finder finder, ResultsContainerFragment target, Object source) {
        View view = finder.findById(source, R.id.viewPagerIndicator);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361872' for field 'pageIndicator' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mPageIndicator = (StickyViewPagerIndicator) view;
        view = finder.findById(source, R.id.capturedImage);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362157' for field 'capturedImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mCapturedImageView = (BlurImageView) view;
        view = finder.findById(source, R.id.shareButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362159' for field 'shareButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mShareButton = (ShareButton) view;
        view = finder.findById(source, R.id.viewPager);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131361871' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mViewPager = (ViewPager) view;
        view = finder.findById(source, R.id.heroView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131362158' for field 'heroView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mHeroView = (HeroView) view;
    }

    /**
     * Nulls only the view fields, so the fragment drops its references to the old hierarchy while
     * its injected services stay as they are.
     */
    public static void reset(ResultsContainerFragment target) {
        target.mPageIndicator = null;
        target.mCapturedImageView = null;
        target.mShareButton = null;
        target.mViewPager = null;
        target.mHeroView = null;
    }
}
