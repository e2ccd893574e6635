/*
 * Item-click counterpart of TimedClickListener. onItemClick passes parent, view, position and id
 * unchanged to the subclass's clicked method, but only when the ElapsedTimer's timeHasPassed
 * returns true.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;
import android.widget.AdapterView;

import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

public abstract class TimedItemClickListener implements AdapterView.OnItemClickListener {

    private ElapsedTimer elapsedTimer;

    public TimedItemClickListener(ElapsedTimer elapsedTimer) {
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (elapsedTimer.timeHasPassed()) {
            clicked(parent, view, position, id);
        }
    }

    public abstract void clicked(AdapterView<?> parent, View view, int position, long id);
}
