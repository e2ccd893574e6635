package com.velnenor.androidapp.cameraaddon.infoeye.view.util;

import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

/**
 * Touch feedback for views that give no click sound of their own.
 */
public final class OnTouchSound {

    /**
     * Plays the click sound when a touch goes down; the touch itself is left to the view.
     */
    public static final View.OnTouchListener SOUND_ON_TOUCH_LISTENER = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                view.playSoundEffect(SoundEffectConstants.CLICK);
            }
            return false;
        }
    };

    private OnTouchSound() {
    }
}
