package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Frame layout built in code around the content of one layout resource.
 */
public class RotateLayout extends FrameLayout {

    /**
     * Inflates the given layout into this view, so its children exist when the constructor
     * returns.
     */
    public RotateLayout(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }
}
