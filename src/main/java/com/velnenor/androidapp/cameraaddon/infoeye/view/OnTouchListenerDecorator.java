/*
 * Abstract base that forwards every touch event to the wrapped listener and returns its result.
 * Subclasses override onTouch to add behaviour and call super to keep the wrapped handling.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * A decorator for OnTouchListener
 */
public abstract class OnTouchListenerDecorator implements View.OnTouchListener {

    private final View.OnTouchListener mDecoratedListener;

    public OnTouchListenerDecorator(View.OnTouchListener decoratedListener) {
        mDecoratedListener = decoratedListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mDecoratedListener.onTouch(v, event);
    }
}
