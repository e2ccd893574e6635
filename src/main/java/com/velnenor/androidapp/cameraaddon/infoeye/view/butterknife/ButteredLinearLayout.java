/*
 * Base LinearLayout that inflates a given layout into itself and binds views through ButterKnife.
 * The constructor for views built in code also sets the orientation and full-width, wrap-height
 * layout params before inflating. Views built from XML are bound in onFinishInflate.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view.butterknife;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * A base for any LinearLayout using ButterKnife
 */
public abstract class ButteredLinearLayout extends LinearLayout {

    public ButteredLinearLayout(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        // Binding is left to onFinishInflate, which runs once this view and its XML children are
        // inflated.
        LayoutInflater.from(context).inflate(layoutId, this);
    }

    public ButteredLinearLayout(Context context, int layoutId, int orientation) {
        super(context);
        setOrientation(orientation);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(layoutId, this);
        ButterKnife.inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

}
