package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Simple animation that changes the height of the target view from its current height
 * to its measured height.
 */
public class FoldSlideAnimation extends Animation {

    private final View targetView;
    private final int startHeight;
    private final int delta;

    /**
     * Creates an animation that folds or unfolds the targetView.
     *
     * @param targetView View to hide and show.
     */
    public FoldSlideAnimation(View targetView) {
        this.targetView = targetView;
        startHeight = targetView.getHeight();
        // Exact width with unspecified height measures the height the content needs at the current
        // width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                targetView.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(
                targetView.getHeight(), View.MeasureSpec.UNSPECIFIED);
        targetView.measure(widthSpec, heightSpec);
        int targetHeight = targetView.getMeasuredHeight();
        delta = targetHeight - startHeight;
        // Pins the layout height to the current value so the view doesn't jump to its measured
        // height before the first frame.
        targetView.getLayoutParams().height = startHeight;

        // Duration follows the height change in dp, capped at the maximum
        int duration = (int) (Math.abs(delta) / targetView.getContext()
                .getResources().getDisplayMetrics().density);
        final int ANIMATION_DURATION_MAX = 350;
        setDuration(Math.min(ANIMATION_DURATION_MAX, duration));
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // On the last frame the height goes back to WRAP_CONTENT, so later content changes still
        // resize the view. A negative delta shrinks the view.
        targetView.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (startHeight + delta * interpolatedTime);
        targetView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
