/*
 * Animates a LinearLayout's height between zero and its natural height, keeping an expanded flag
 * so that a repeated expand or collapse does nothing. Expanding measures the content against the
 * parent's width to find the target, then grows the height param each frame and returns it to
 * WRAP_CONTENT at the end. Collapsing shrinks from the last measured height and ends by setting
 * the view to GONE. Both animations last the height in dp taken as milliseconds.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Sets the view to the original size, and enables animations when the state is changed.
 *
 */
public class ExpandableLinearLayout extends LinearLayout {

    /**
     * Starts true, so the first collapse animates and a first expand does nothing.
     */
    private boolean isExpanded = true;

    /**
     * @see LinearLayout#LinearLayout(Context)
     */
    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    /**
     * @see LinearLayout#LinearLayout(Context, AttributeSet)
     */
    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see LinearLayout#LinearLayout(Context, AttributeSet, int)
     */
    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Indicates if the layout is expanded or not.
     *
     * @return true if expanded, false otherwise.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Expands the view if it is collapsed.
     */
    public void expand() {
        if (!isExpanded()) {
            isExpanded = true;
            expandVertically();
        }
    }

    /**
     * Collapses the view if it is expanded.
     */
    public void collapse() {
        if (isExpanded()) {
            isExpanded = false;
            collapseVertically();
        }
    }

    private void expandVertically() {
        // Exact parent width and unbounded height give the full content height even while the view
        // is collapsed or GONE. The layout must have a parent View at this point.
        measure(View.MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = getMeasuredHeight();

        // The height is set to zero before the view is made visible, so it grows from nothing
        // instead of first showing at full size.
        getLayoutParams().height = 0;
        setVisibility(View.VISIBLE);

        Animation animation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the height goes back to WRAP_CONTENT, so later content
                // changes resize the view instead of leaving it fixed at the measured target.
                getLayoutParams().height = interpolatedTime == 1
                        ? FrameLayout.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        animation.setDuration((int)(targetHeight / getResources().getDisplayMetrics().density));
        // For example, a 300 px target at density 2.0 gives 150 ms.
        startAnimation(animation);
    }

    private void collapseVertically() {
        final int initialHeight = getMeasuredHeight();

        Animation animation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view rather than writing a zero height, so the height
                // param keeps its last shrunken value until expandVertically resets it.
                if(interpolatedTime == 1){
                    setVisibility(View.GONE);
                }else{
                    getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        animation.setDuration((int)(initialHeight / getResources().getDisplayMetrics().density));
        // For example, collapsing from 450 px at density 3.0 takes 150 ms.
        startAnimation(animation);
    }
}
