/*
 * Message reporting whether a map view is now attached (true) or detached (false) from its window.
 * Only the constructor sets the flag.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.event;

/**
 * Event simulating onAttachedToWindow/onDetachedFromWindow
 * in MapViewV2
 */
public class MapViewV2AttachedEvent {

    private boolean mIsAttachedToWindow;

    public MapViewV2AttachedEvent(boolean isAttachedToWindow) {
        mIsAttachedToWindow = isAttachedToWindow;
    }

    public boolean isAttachedToWindow() {
        return mIsAttachedToWindow;
    }

}
