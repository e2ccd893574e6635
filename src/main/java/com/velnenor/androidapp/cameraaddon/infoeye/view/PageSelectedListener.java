package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.support.v4.view.ViewPager;

/**
 * Implements a callback for {@link ViewPager.OnPageChangeListener#onPageSelected(int)} without specifying the other methods
 */
public abstract class PageSelectedListener implements ViewPager.OnPageChangeListener {
    /**
     * Final and empty, so subclasses cannot react to scrolling or scroll state. They implement
     * only onPageSelected.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * Implement this in extending classes.
     */
    @Override
    public abstract void onPageSelected(int position);

}
