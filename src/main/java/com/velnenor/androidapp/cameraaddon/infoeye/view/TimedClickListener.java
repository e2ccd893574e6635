/*
 * Click listener that forwards a click to the subclass's clicked method only when the
 * ElapsedTimer's timeHasPassed returns true; any other click is dropped.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

public abstract class TimedClickListener implements View.OnClickListener {

    private ElapsedTimer elapsedTimer;

    public TimedClickListener(ElapsedTimer elapsedTimer) {
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onClick(View v) {
        if (elapsedTimer.timeHasPassed()) {
            clicked(v);
        }
    }

    public abstract void clicked(View v);
}
