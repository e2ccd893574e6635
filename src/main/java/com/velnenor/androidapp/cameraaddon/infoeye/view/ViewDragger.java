package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouch listener for dragging a view within a ViewGroup.
 */
public class ViewDragger implements View.OnTouchListener {

    private final int mTouchSlop;

    private int mDownRawX;
    private int mDownRawY;
    private float mDownX;
    private float mDownY;

    private Rect mBounds;
    private boolean mIsMoving;

    /**
     * Creates a ViewDragger instance with the given touch slop.
     * Touches that have moved less than this value will not drag the view.
     * @param touchSlop Touches that have moved less than this value will not drag the view.
     */
    public ViewDragger(int touchSlop) {
        mTouchSlop = touchSlop;
    }

    /**
     * @return True if a drag operation is currently performed, false otherwise.
     */
    public boolean isMoving() {
        return mIsMoving;
    }

    /**
     * Make sure that the view to move is contained within a ViewGroup.
     * @param v the view to drag
     * @param event the touch event
     * @return true
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always consumes the event by returning true, so listeners further along never see the
        // gesture.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Bounds come from the parent's padded area in its own coordinates; the parent
                // must be a View or the cast fails.
                mBounds = getPaddedBounds((View) v.getParent());
                mDownRawX = (int) event.getRawX();
                mDownRawY = (int) event.getRawY();
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE:
                float diffX = event.getRawX() - mDownRawX;
                float diffY = event.getRawY() - mDownRawY;
                // Slop is measured from the down point on every move. Example: with touchSlop 8, a
                // 5 px move does nothing and a 9 px move drags. Returning within the slop distance
                // freezes the view, while mIsMoving stays true.
                if (Math.abs(diffX) > mTouchSlop || Math.abs(diffY) > mTouchSlop) {
                    mIsMoving = true;

                    // Subtracting the grab offset keeps the finger on the same point inside the
                    // view.
                    float x = event.getRawX() - mDownX;
                    float y = event.getRawY() - mDownY;
                    v.setPivotX((float) v.getWidth() / 2);
                    v.setPivotY((float) v.getHeight() / 2);
                    int w = v.getWidth();
                    int h = v.getHeight();
                    float scaledWidth = (float) w * v.getScaleX();
                    float scaledHeight = (float) h * v.getScaleY();
                    // Visible edges of the view when scaled around its center
                    float scaledX = x - (scaledWidth - (float) w) / 2;
                    float scaledY = y - (scaledHeight - (float) h) / 2;
                    // Example: w 100 at scale 1.5 gives scaledWidth 150 and a visible left of x -
                    // 25; with bounds.left 0 and scaledX -10, x moves right by 10.
                    x += adjustmentHorizontal(mBounds, (int) scaledX, (int) scaledWidth);
                    v.setX(x);
                    y += adjustmentVertical(mBounds, (int) scaledY, (int) scaledHeight);
                    v.setY(y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag ends like a finished one.
                mIsMoving = false;
                break;
        }
        return true;
    }

    Rect getPaddedBounds(View v) {
        return new Rect(v.getPaddingLeft(), v.getPaddingTop(), v.getWidth()
                - v.getPaddingRight(), v.getHeight() - v.getPaddingBottom());
    }

    /**
     * When the view is wider than the bounds, the left edge is checked first and wins.
     */
    int adjustmentHorizontal(Rect bounds, int x, int width) {
        if (x < bounds.left) {
            return bounds.left - x;
        } else if (x + width > bounds.right) {
            return bounds.right - (x + width);
        }
        return 0;
    }

    int adjustmentVertical(Rect bounds, int y, int height) {
        if (y < bounds.top) {
            return bounds.top - y;
        } else if (y + height > bounds.bottom) {
            return bounds.bottom - (y + height);
        }
        return 0;
    }
}
