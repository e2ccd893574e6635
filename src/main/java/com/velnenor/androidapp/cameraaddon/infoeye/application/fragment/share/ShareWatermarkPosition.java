package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

/**
 * Positions the watermark as not locked, locked left, right, top or bottom
 */
public enum ShareWatermarkPosition {
    NO_LOCK(0),
    LOCK_LEFT(1),
    LOCK_RIGHT(2),
    LOCK_TOP(3),
    LOCK_BOTTOM(4);
    /**
     * Numeric code returned by getPosition. WatermarkHelper compares the constants themselves and
     * never reads it.
     */
    private int mPosition;

    private ShareWatermarkPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

}
