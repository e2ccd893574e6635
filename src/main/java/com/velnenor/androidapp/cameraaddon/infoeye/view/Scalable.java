package com.velnenor.androidapp.cameraaddon.infoeye.view;

/**
 * Scale factors are relative: 2 doubles the current size and 0.5 halves it.
 */
public interface Scalable {

    /**
     * Attempts to scale the view
     * @param scale the scale relative to the current scale
     */
    void scale(float scale);
}
