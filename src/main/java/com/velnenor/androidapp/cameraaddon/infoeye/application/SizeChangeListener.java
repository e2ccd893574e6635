package com.velnenor.androidapp.cameraaddon.infoeye.application;

/**
 * Listener that gets called for any size changes of e.g. views.
 */
public interface SizeChangeListener {
    /**
     * Called when the size changes.
     *
     * @param w new width
     * @param h new height
     */
    void onSizeChanged(int w, int h);

    /**
     * Describes a sender that can send size changes to a {@link com.velnenor.androidapp.cameraaddon.infoeye.application.SizeChangeListener}
     */
    interface SizeChangeSender {
        /**
         * Sets the size change listener.
         *
         * @param sizeChangeListener the new size change listener
         */
        void setSizeChangeListener(SizeChangeListener sizeChangeListener);
    }
}
