package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;

/**
 * Needs to be implemented by {@link ProgressiveViewPagerIndicator} related view pager adapters.
 */
public interface ProgressivePageIndicatorAdapter extends LayoutAnimationProvider {

    int getCount();

    /**
     * Each returned view is added to the indicator's layout, so it must not have a parent.
     */
    View getPageIndicatorView(int idx);

    View getProgressView();
}
