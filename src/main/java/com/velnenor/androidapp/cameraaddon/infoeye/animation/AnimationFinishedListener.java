package com.velnenor.androidapp.cameraaddon.infoeye.animation;

import android.animation.Animator;

/**
 * An {@link Animator.AnimatorListener} for those who only care about the end of an animation.
 */
public abstract class AnimationFinishedListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        // Not needed
    }

    @Override
    public abstract void onAnimationEnd(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {
        // Not needed
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Not needed
    }
}
