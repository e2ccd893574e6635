package com.velnenor.androidapp.cameraaddon.infoeye.view.listener;

/**
 * SenPromotionListener listens for sign in and skip events of the promotion.
 */
public interface SenPromotionListener {

    /**
     * Called when the promotion is skipped instead of signing in.
     */
    void onSkipPressed();

    void onSignInPressed();

}
