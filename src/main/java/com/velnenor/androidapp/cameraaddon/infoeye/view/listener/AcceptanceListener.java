package com.velnenor.androidapp.cameraaddon.infoeye.view.listener;

/**
 * AcceptanceListener listens for accept and decline events.
 */
public interface AcceptanceListener {

    /**
     * Receives the accept choice; onDecline receives the opposite choice.
     */
    void onAccept();

    void onDecline();

}
