/*
 * Lets the host hear when the user starts and stops editing.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

public interface EditListener {

    void onEditStarted();
    void onEditFinished();

}
