package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.animation.LayoutTransition;
import android.view.animation.LayoutAnimationController;

/**
 * Provider for layout animations and layout transitions.
 *
 */
public interface LayoutAnimationProvider {

    /**
     * The controller animates the layout's children as they first appear; the transition animates
     * later child changes.
     */
    LayoutAnimationController getLayoutAnimation();

    LayoutTransition getTransitionAnimation();
}
