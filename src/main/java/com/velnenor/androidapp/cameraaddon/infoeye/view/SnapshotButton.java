/*
 * A compound view inflated from button_snapshot that sends clicks to its inner button and fades a
 * tooltip in over 500 ms, hiding it at once.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.animation.AnimationFinishedListener;
import com.velnenor.androidapp.cameraaddon.infoeye.view.butterknife.ButteredLinearLayout;

public class SnapshotButton extends ButteredLinearLayout {
    private static final int ANIMATION_DURATION_MILLIS = 500;

    @InjectView(R.id.tooltip)
    View tooltipView;

    @InjectView(R.id.button)
    View button;

    public SnapshotButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.button_snapshot);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Forwarding means clicks elsewhere in the layout, including on the tooltip, never reach
        // the listener; button must already be injected or this throws NullPointerException.
        button.setOnClickListener(l);
    }

    public void showTooltip() {
        // Resetting to 0 makes each call replay the full fade, even while the tooltip is already
        // showing.
        tooltipView.setAlpha(0);
        tooltipView.setVisibility(VISIBLE);
        tooltipView.animate().alpha(1).setDuration(ANIMATION_DURATION_MILLIS).setListener(new AnimationFinishedListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tooltipView.setAlpha(1);
            }
        }).start();
    }

    public void hideTooltip() {
        tooltipView.setVisibility(GONE);
    }
}
