/*
 * Base FrameLayout whose subclasses get ButterKnife view injection at the right time. Constructors
 * that take a layout id inflate that layout as children of this view and inject at once. Views
 * built from XML inject in onFinishInflate, after their children exist.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view.butterknife;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A base for any FrameLayout using ButterKnife
 */
public abstract class ButteredFrameLayout extends FrameLayout {

    public ButteredFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ButteredFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButteredFrameLayout(Context context, int layoutId) {
        super(context);
        // Inflation must come before injection, because inject looks up the bound views among this
        // view's children.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        ButterKnife.inject(this);
    }

    public ButteredFrameLayout(Context context, AttributeSet attrs, int defStyle, int layoutId) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        ButterKnife.inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

}
