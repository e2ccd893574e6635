/*
 * Turns pinch gestures into an absolute scale factor for a Scalable. Each gesture step multiplies
 * a running factor, clamps it to the min and max given at construction, and passes the result to
 * scale.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.ScaleGestureDetector;

import java.lang.ref.WeakReference;

public class Scaler extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private final float mMinScale;
    private final float mMaxScale;

    private float mScaleFactor = 1.f;
    /**
     * Held weakly so the listener does not keep the view alive. Once the view is collected,
     * onScale returns false and the running factor is left unchanged.
     */
    private final WeakReference<Scalable> mScalable;

    public Scaler(Scalable scalable, float minScale, float maxScale) {
        mScalable = new WeakReference<Scalable>(scalable);
        mMinScale = minScale;
        mMaxScale = maxScale;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Scalable scalable = mScalable.get();

        if (scalable == null) {
            return false;
        }

        mScaleFactor *= scaleGestureDetector.getScaleFactor();

        // don't let the object get too small or too large.
        mScaleFactor = Math.max(mMinScale, Math.min(mScaleFactor, mMaxScale));

        scalable.scale(mScaleFactor);
        return true;
    }
}
