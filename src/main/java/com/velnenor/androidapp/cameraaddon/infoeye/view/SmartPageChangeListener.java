package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.support.v4.view.ViewPager;

/**
 * Turns ViewPager scroll callbacks into one target page and a progress value, with the direction
 * fixed at the start of each drag.
 */
public abstract class SmartPageChangeListener
        implements ViewPager.OnPageChangeListener {

    private enum ScrollDirection { LEFT, RIGHT, UNKNOWN }
    /**
     * Starts as UNKNOWN, so the first scroll chooses the direction even when no drag has happened
     * yet.
     */
    private ScrollDirection mScrollDirection = ScrollDirection.UNKNOWN;
    private int mScrollToPage;

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // An offset of exactly 0 means the pager rests on a page, and nothing is reported then.
        if (Float.compare(positionOffset, 0f) != 0) {
            int scrollToPage = 0;
            float offset = 0;

            if (mScrollDirection == ScrollDirection.UNKNOWN) {
                // Where in the interface the scrolling started. This is only done
                // once at the beginning of each scroll.
                if (positionOffset >= 0.5f) {
                    // A first offset of 0.5 or more is treated as moving back toward position.
                    mScrollDirection = ScrollDirection.RIGHT;
                } else {
                    mScrollDirection = ScrollDirection.LEFT;
                }
            }

            // Changing the offset depending on user interaction to the view pager
            if (mScrollDirection == ScrollDirection.RIGHT) {
                scrollToPage = position;
                // Example: for RIGHT, an offset of 0.8 targets position with progress 0.2.
                offset = 1 - positionOffset;
            }
            if (mScrollDirection == ScrollDirection.LEFT) {
                // Example: for LEFT, an offset of 0.3 targets position + 1 with progress 0.3.
                scrollToPage = position + 1;
                offset = positionOffset;
            }

            mScrollToPage = scrollToPage;

            onScrollToPage(scrollToPage, offset);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // Resetting at drag start makes the next onPageScrolled choose the direction again.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mScrollDirection = ScrollDirection.UNKNOWN;
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mScrollDirection = ScrollDirection.UNKNOWN;
            // On settle, the last target is reported with full progress 1.
            onScrollToPage(mScrollToPage, 1);
        }
    }

    /**
     * Callback that will called when an update is available
     * @param page The scrolling destination page
     * @param offset % Completion from source view to scroll location.
     *               1 Will occur if the offset cannot be calculated
     */
    public abstract void onScrollToPage(final int page, final float offset);

}
