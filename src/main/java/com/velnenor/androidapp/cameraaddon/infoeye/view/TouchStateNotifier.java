/*
 * Touch-listener decorator that reports touch start and end. ACTION_DOWN calls onTouchStart and
 * ACTION_UP calls onTouchStop on the TouchStateListener. Every event, including those two, is then
 * handed to the superclass onTouch, and its result is returned.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.MotionEvent;
import android.view.View;

public class TouchStateNotifier extends OnTouchListenerDecorator {

    private final TouchStateListener mTouchStateListener;

    public TouchStateNotifier(View.OnTouchListener onTouchListeners, TouchStateListener touchListener) {
        super(onTouchListeners);
        mTouchStateListener = touchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchStateListener.onTouchStart(v);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mTouchStateListener.onTouchStop(v);
        }
        return super.onTouch(v, event);
    }

    public interface TouchStateListener {
        void onTouchStart(View view);
        void onTouchStop(View view);
    }
}
