/*
 * Abstract frame-layout base for tile views that also implements TileVisitorAcceptor; constructors
 * forward their arguments, including a layout resource where given, to the superclass, and the
 * attach and detach overrides only call super while making both public.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velnenor.androidapp.cameraaddon.infoeye.view.butterknife.ButteredFrameLayout;

public abstract class TileView extends ButteredFrameLayout implements TileVisitorAcceptor {

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TileView(Context context, int layout) {
        super(context, layout);
    }

    public TileView(Context context, AttributeSet attrs, int defStyle, int layout) {
        super(context, attrs, defStyle, layout);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
