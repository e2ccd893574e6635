package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * Scroll view that keeps its scroll position when a child takes focus or changes size, instead
 * of jumping to bring that child on screen. Content loaded later into a tile then does not move
 * the list under the user's finger.
 */
public class ScrollMaintainingScrollView extends ScrollableView {

    public ScrollMaintainingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
