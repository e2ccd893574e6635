/*
 * Slides a pager indicator up as content scrolls and pins it at its top margin plus the parent's
 * top padding. onScroll turns a scroll fraction into a translation, and a configuration change
 * replays the last fraction against the parent's new height after layout.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class StickyViewPagerIndicator extends ProgressiveViewPagerIndicator {

    public StickyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float lastPercentage;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Wait until the layout has been made, so the height of the parent is not 0
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once means the replay runs only once per configuration
                // change.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int newHeight = ((ViewGroup) getParent()).getHeight();
                onScroll(newHeight, lastPercentage);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public void onScroll(int height, float percentage) {
        lastPercentage = percentage;
        lastPercentage = Math.min(lastPercentage, 1);
        // Example: height 1000 and fraction 0.3 give -300; fractions above 1 are capped, negative
        // ones are not.
        float y = -(height * lastPercentage);
        setTranslationY(y);

        int topMargin = ((FrameLayout.LayoutParams) getLayoutParams()).topMargin;
        int topMarginBasedOnParent = topMargin + ((ViewGroup) getParent()).getPaddingTop();
        // With margin 20 and padding 10, any Y of 30 or less is raised to 30.
        if (getY() <= topMarginBasedOnParent) {
            // Stick the Y-position to the top margin plus the parent's top padding
            setY(topMarginBasedOnParent);
        }
    }
}
