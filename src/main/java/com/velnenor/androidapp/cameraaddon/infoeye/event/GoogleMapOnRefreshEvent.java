package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event used when fragments should try reloading their layouts
 */
public class GoogleMapOnRefreshEvent {
    /**
     * Lets subscribers tell whether onResume has already run when the refresh is requested.
     */
    private boolean mOnResumeCalled;

    /**
     * Constructor
     *
     * @param onResumeCalled
     *            tells whether onResume has been called or not
     */
    public GoogleMapOnRefreshEvent(boolean onResumeCalled) {
        this.mOnResumeCalled = onResumeCalled;
    }

    public boolean getOnResumeCalled() {
        return mOnResumeCalled;
    }
}
