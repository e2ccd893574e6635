/*
 * Draws a white frame inset two pixels from each edge and a green line that drops STEP_PX lower on
 * every drawn frame, wrapping back to the top. Each onDraw schedules the next one, so the
 * animation keeps itself going without a separate timer.
 */
package com.cyrarex.kakalib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan window: a frame with a line that sweeps down it while scanning runs (while the view
 * is visible).
 */
public class KakaLibBarCodeScanView extends View {
    private static final long FRAME_MS = 30;
    private static final int STEP_PX = 6;

    private final Paint framePaint = new Paint();
    private final Paint linePaint = new Paint();
    private int lineY;

    public KakaLibBarCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(2, 2, w - 2, h - 2, framePaint);
        canvas.drawLine(8, lineY, w - 8, lineY, linePaint);
        // This advances the line and wraps it. With h = 100, a line at 96 moves to 102 % 100 = 2.
        // Before layout h is 0, so the line stays at 0 and the modulo never divides by zero.
        lineY = h > 0 ? (lineY + STEP_PX) % h : 0;
        // The redraw loop stops once the view is not visible.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
