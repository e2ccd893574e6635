package com.velnenor.androidapp.cameraaddon.infoeye.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Class is used to animate different kind of Views in android. Create an instance to use it.
 */
public class ViewAnimator {
    private View mView;

    /**
     * Instances are created only through animate().
     */
    private ViewAnimator(final View view) {
        mView = view;
    }

    /**
     * Create a new instance of the animator.
     * @param view the view to animate
     * @return an instance of this class
     */
    public static ViewAnimator animate(final View view) {
        return new ViewAnimator(view);
    }

    /**
     * Animate the view away from screen on the X-axis.
     * @param duration time in ms for the animation
     */
    public void offScreenLeft(final long duration) {
        // -1 RELATIVE_TO_SELF moves the view by its own width, fully left of where it started.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(duration);
        // Holds the final offset until the listener hides the view.
        translateAnimation.setFillAfter(true);
        // GONE at the end because animation offsets do not move the view's real bounds. Hiding it
        // also frees its layout space and stops touches.
        translateAnimation.setAnimationListener(new MakeViewGone(mView));
        mView.startAnimation(translateAnimation);
    }

    /**
     * Animate the view away from screen on the Y-axis.
     * @param duration time in ms for the animation
     */
    public void offScreenUp(final long duration) {
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1f);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new MakeViewGone(mView));
        mView.startAnimation(translateAnimation);
    }

    /**
     * Animate the view down onScreen from an off screen position.
     * @param duration time in ms for the animation
     */
    public void onScreenDown(final long duration) {
        // Only this method tolerates a null view.
        if (mView != null) {
            // Made visible before sliding in from one own height above. There is no fill after,
            // because the end point is the layout position.
            mView.setVisibility(View.VISIBLE);
            Animation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(duration);
            mView.startAnimation(translateAnimation);
            mView.startAnimation(translateAnimation);
        }
    }

    /**
     * Animate the view up onScreen from an off screen position.
     * @param duration time in ms for the animation
     */
    public void translateUp(final long duration) {
        // 1.0 RELATIVE_TO_PARENT starts the view one parent height below its layout position.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);
        // Slows down as it reaches the final position.
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        mView.startAnimation(translateAnimation);
    }

    /**
     * Animate the view towards a translucent state, and then hide it.
     * @param duration time in ms for the animation
     */
    public void fadeAway(final long duration) {
        // There is no fill after; the listener sets GONE when the fade ends.
        Animation fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setDuration(duration);
        fadeAnimation.setAnimationListener(new MakeViewGone(mView));
        mView.startAnimation(fadeAnimation);
    }

    /**
     * Animate a hidden view to show on screen, then make view visible when done.
     * @param duration time in ms for the animation
     */
    public void fadeIn(final long duration) {
        Animation fadeAnimation = new AlphaAnimation(0, 1);
        fadeAnimation.setDuration(duration);
        // The view becomes visible when the fade starts, not when it ends, so the 0 to 1 fade can
        // be seen.
        fadeAnimation.setAnimationListener(new MakeViewVisible(mView));
        mView.startAnimation(fadeAnimation);
    }

    private static class MakeViewGone implements Animation.AnimationListener {

        private View mView;

        private MakeViewGone(final View view) {
            mView = view;
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            mView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationStart(final Animation animation) {
        }

    }

    private static class MakeViewVisible implements Animation.AnimationListener {

        private View mView;

        private MakeViewVisible(final View view) {
            mView = view;
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }

        @Override
        public void onAnimationStart(final Animation animation) {
            mView.setVisibility(View.VISIBLE);
        }

    }
}
