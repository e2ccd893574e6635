package com.cyrarex.kakalib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.graphics.Paint;
import android.view.View;

/**
 * Lies over the camera preview and outlines a code found in a preview frame for a moment. The
 * frame is shown turned upright on a portrait screen, and so is the outline.
 */
public class CameraLocateView extends View {
    private static final long SHOW_MS = 1500;

    private final Paint paint = new Paint();
    private KakaLibBarCodeScanView boxView;
    private Point cameraResolution;
    private Rect frameRect;
    private final Runnable clear = new Runnable() {
        public void run() {
            frameRect = null;
            invalidate();
        }
    };

    public CameraLocateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    /** The scan window; it is hidden while a found code is outlined. */
    public void setBoxView(KakaLibBarCodeScanView boxView) {
        this.boxView = boxView;
    }

    /** The size of the frames the rectangles are given in. */
    public void setCameraResolution(Point cameraResolution) {
        this.cameraResolution = cameraResolution;
    }

    /** Outlines rect, given in frame pixels. */
    public void setRects(Rect rect) {
        frameRect = new Rect(rect);
        if (boxView != null) {
            boxView.setVisibility(INVISIBLE);
        }
        removeCallbacks(clear);
        postDelayed(clear, SHOW_MS);
        invalidate();
    }

    /** The outline in this view's pixels; null when none is shown. */
    public Rect getLockedRect() {
        if (frameRect == null || cameraResolution == null || getWidth() == 0) {
            return null;
        }
        int fw = cameraResolution.x;
        int fh = cameraResolution.y;
        int vw = getWidth();
        int vh = getHeight();
        if (vh > vw && fw > fh) {
            // The frame is turned a quarter clockwise: frame x runs down, frame y runs right to left.
            return new Rect((fh - frameRect.bottom) * vw / fh, frameRect.left * vh / fw,
                    (fh - frameRect.top) * vw / fh, frameRect.right * vh / fw);
        }
        return new Rect(frameRect.left * vw / fw, frameRect.top * vh / fh,
                frameRect.right * vw / fw, frameRect.bottom * vh / fh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getLockedRect();
        if (r != null) {
            canvas.drawRect(r, paint);
        }
    }
}
