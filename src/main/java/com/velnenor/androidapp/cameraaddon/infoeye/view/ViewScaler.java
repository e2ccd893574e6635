package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * This class is a OnTouchListener that manages scaling of a View
 */
public class ViewScaler extends OnTouchListenerDecorator {
    private final ScaleGestureDetector mScaleDetector;
    private boolean mJackMove;

    public ViewScaler(ScaleGestureDetector scaleDetector, View.OnTouchListener onTouchListeners) {
        super(onTouchListeners);
        mScaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The scale detector sees every event, including those withheld from the wrapped listener.
        mScaleDetector.onTouchEvent(event);

        boolean result = true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Once a second finger lands, moves stop reaching the wrapped listener until
                // ACTION_UP or ACTION_CANCEL, so a pinch does not also drag.
                mJackMove = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (!mJackMove) {
                    result = super.onTouch(v, event);
                }
                break;
            // ACTION_UP and ACTION_POINTER_DOWN are not passed on to the wrapped listener. Other
            // actions, such as ACTION_DOWN and ACTION_CANCEL, are forwarded.
            case MotionEvent.ACTION_UP:
                mJackMove = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mJackMove = false;
                // fall through: ACTION_CANCEL is still forwarded
            default:
                result = super.onTouch(v, event);
                break;
        }

        return result;
    }
}
