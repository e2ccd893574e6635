/*
 * An overlay that starts transparent and, on flash, fades its drawable in and back out, each phase
 * lasting flashAnimationDuration, so a value of 150 gives a 300 ms flash.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class TakePictureFlashOverlay extends View {

    public TakePictureFlashOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.lv_cap_motion_feedback);
        setAlpha(0);
    }

    public void flash() {
        final long duration = getResources().getInteger(R.integer.flashAnimationDuration);
        // Resetting to 0 restarts a running flash from transparent.
        setAlpha(0);
        animate().alpha(1).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().alpha(0).setDuration(duration).start();
            }
        }).start();
    }
}
