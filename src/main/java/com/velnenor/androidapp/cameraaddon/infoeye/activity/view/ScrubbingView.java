/*
 * Lets the user drag out a crop rectangle over the activity. The view is dimmed except for a
 * rounded transparent hole framed by a nine-patch. A touch-down records an anchor point. The first
 * move beyond a small tolerance makes a square of MIN_CROP around that anchor, and later moves
 * only grow it. A tap with no move, or the close box, clears the crop. bounds, the anchor and
 * isInitialTouch are shared state that the touch methods change in down, move, up order, and
 * getCrop reads bounds.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.GenericUiEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerFrameLayout;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ScrubbingViewModule;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Class of view above of activity view. Receives user adjusted crop from the
 * activity. Adjusted crop determines image cut.
 */
public class ScrubbingView extends DaggerFrameLayout {

    /**
     * Converted from dp to pixels with the system density, not the view's context. At density 2
     * this is 12 px.
     */
    private static final float TOUCH_TOLERANCE =
            6f * Resources.getSystem().getDisplayMetrics().density;

    /**
     * At density 2 this is 120 px, so a new crop extends 60 px from the anchor on each side.
     */
    private static final float MIN_CROP =
            60f * Resources.getSystem().getDisplayMetrics().density;

    @Inject
    Analytics analytics;
    @InjectView(R.id.scrubberCloseBox)
    ImageView closeBox;
    @InjectView(R.id.prompt)
    TextView prompt;

    private Paint cropPaint;
    /**
     * Null after clearing and empty for an empty initial crop. onDraw and getCrop treat both cases
     * as no crop.
     */
    private RectF bounds;
    private Rect cropPadding = new Rect();
    private RectF rect = new RectF();
    private NinePatchDrawable cropDrawable;
    private float initialX;
    private float initialY;
    /**
     * True from touch-down until the first move, so touchUp can tell a plain tap from a drag.
     */
    private boolean isInitialTouch = false;

    /**
     * Constructor.
     * @param context Context.
     * @param initialCrop Initial crop.
     */
    public ScrubbingView(Context context, Rect initialCrop) {
        super(context);

        inflate(R.layout.scrubbing_view);
        // An empty initial crop gives empty bounds, so nothing is drawn and the close box starts
        // hidden.
        bounds = new RectF(initialCrop);
        if (initialCrop.isEmpty()) {
            closeBox.setVisibility(View.INVISIBLE);
        }

        closeBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });

        setBackgroundColor(Color.argb(0, 0, 0, 0));

        cropDrawable = (NinePatchDrawable) getResources().getDrawable(R.drawable.crop);
        cropPaint = new Paint();
        cropPaint.setAntiAlias(true);
        cropPaint.setDither(true);
        cropPaint.setStyle(Paint.Style.FILL);
        // CLEAR erases the pixels it paints to transparent, which cuts the crop hole out of the
        // dim layer drawn first in onDraw.
        cropPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ScrubbingViewModule());
    }

    /**
     * Gets current crop user selection limits.
     * @return Crop limits.
     */
    public Rect getCrop() {
        if (bounds == null || bounds.isEmpty()) {
            // Both null and empty bounds give an empty Rect, so callers need only check isEmpty.
            return new Rect();
        } else {
            // The int casts truncate fractional edges, so 10.7 becomes 10.
            return new Rect((int) bounds.left, (int) bounds.top,
                    (int) bounds.right, (int) bounds.bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds != null && !bounds.isEmpty()) {
            // An alpha of 153 out of 255 dims the whole view to about 60 percent black before the
            // hole is cut.
            canvas.drawColor(Color.argb(153, 0, 0, 0));
            Float cornerSize = getResources().getDimension(R.dimen.cropCornerRadius);
            cropDrawable.getPadding(cropPadding);
            // The hole is inset by the nine-patch padding so the frame sits around it. With
            // bounds.left 100 and a left padding of 8, the hole starts at 108.
            rect.set(bounds.left + cropPadding.left, bounds.top + cropPadding.top,
                    bounds.right - cropPadding.right, bounds.bottom - cropPadding.bottom);
            canvas.drawRoundRect(rect, cornerSize, cornerSize, cropPaint);

            // The frame is drawn after the hole so the CLEAR paint does not erase it.
            cropDrawable.setBounds((int) bounds.left, (int) bounds.top,
                    (int) bounds.right, (int) bounds.bottom);
            cropDrawable.draw(canvas);
        }
    }

    /**
     * Clears crop bounds.
     */
    public void clearPaint() {
        bounds = null;
        closeBox.setVisibility(GONE);
        prompt.setVisibility(GONE);
        this.invalidate();
    }

    /**
     * Returns true if crop is visible.
     * @return true if visible.
     */
    public boolean isScrubbingVisible() {
        // Uses the close box as the flag. It becomes VISIBLE only once a drag passes the
        // tolerance, and clearing hides it.
        return closeBox.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every event keeps the move and up events of a gesture coming to this
        // view after its down event.
        return true;
    }

    /**
     * Clears scrubber.
     */
    public void clear() {
        bounds = null;
        // Unlike clearPaint, this also resets isInitialTouch, so a following up event does not
        // clear the crop a second time.
        isInitialTouch = false;
        clearPaint();
        invalidate();
    }

    private void touchStart(float x, float y) {
        // bounds is left untouched here, so an earlier crop stays drawn until the first move drops
        // it.
        isInitialTouch = true;
        initialX = x;
        initialY = y;
        setPromptToVisible();
        analytics.event(GenericUiEvent.USE_SCRUBBER);
    }

    private void touchMove(float x, float y) {
        if (isInitialTouch) {
            // The first move of a gesture discards any previous crop, so each drag starts a new
            // rectangle.
            bounds = null;
            isInitialTouch = false;
        }
        updateBounds(x, y);
    }

    private void touchUp() {
        // Still true means no move came between down and up, so a tap clears the crop.
        if (isInitialTouch) {
            clear();
        }

        long duration = getResources().getInteger(R.integer.hideScrubbingHintAnimationDuration);
        long startDelay = getResources().getInteger(R.integer.hideScrubbingHintAnimationDelay);

        // The prompt fades to alpha 0 but stays VISIBLE. setPromptToVisible restores alpha 0.75 on
        // the next touch.
        prompt.animate()
                .alpha(0)
                .setStartDelay(startDelay)
                .setDuration(duration)
                .start();
    }

    private void updateBounds(float x, float y) {
        // Distances are measured from the touch-down point, not from the previous move.
        float dx = Math.abs(initialX - x);
        float dy = Math.abs(initialY - y);
        // At density 2 the tolerance is 12 px. A move from (100,100) to (105,110) stays within it
        // and clears the crop. A move to (100,113) passes it and builds or grows the crop.
        if (dx > TOUCH_TOLERANCE || dy > TOUCH_TOLERANCE) {
            setPromptAndCloseBoxToVisible();
            if (bounds == null) {
                // The starting square is clamped to the view. An anchor at (30,200) with MIN_CROP
                // 120 gives left 0, top 140, right 90 and bottom 260.
                bounds = new RectF(
                        Math.max(0, initialX - MIN_CROP / 2),
                        Math.max(0, initialY - MIN_CROP / 2),
                        Math.min(getWidth(), initialX + MIN_CROP / 2),
                        Math.min(getHeight(), initialY + MIN_CROP / 2));
            } else {
                // Edges only move outward, so the crop becomes the smallest rectangle holding the
                // start square and every move point. Move points are not clamped to the view here.
                bounds.top = Math.min(bounds.top, y);
                bounds.left = Math.min(bounds.left, x);
                bounds.bottom = Math.max(bounds.bottom, y);
                bounds.right = Math.max(bounds.right, x);
            }
        } else {
            clear();
        }
    }

    private void setPromptAndCloseBoxToVisible() {
        closeBox.setVisibility(VISIBLE);
        setPromptToVisible();
    }

    private void setPromptToVisible() {
        prompt.setVisibility(View.VISIBLE);
        prompt.setAlpha(0.75f);
    }
}
