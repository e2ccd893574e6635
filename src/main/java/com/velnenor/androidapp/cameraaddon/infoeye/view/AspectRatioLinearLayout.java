package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the linear layouts whose size and proportions are set by their subclasses, such as
 * {@link ScalableLinearLayout}.
 */
public class AspectRatioLinearLayout extends LinearLayout {

    public AspectRatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
