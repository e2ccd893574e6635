package com.velnenor.androidapp.cameraaddon.infoeye.animation;

import android.view.animation.Animation;

/**
 * A special version of the {@link android.view.animation.Animation.AnimationListener} interface that only
 * exposes {@link #onAnimationEnd(Animation)}.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    /**
     * Final no-ops, so subclasses implement only onAnimationEnd and cannot override the start and
     * repeat callbacks.
     */
    @Override
    public final void onAnimationStart(final Animation animation) {
        // No action implemented here
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // No action implemented here
    }

    @Override
    public abstract void onAnimationEnd(final Animation animation);
}
