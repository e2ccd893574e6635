/*
 * Scales this layout about its own center to a requested factor while keeping it inside its
 * parent's padded area. scale takes the unscaled width and height and the current position from
 * getX/getY, which already include any translation. From these it works out where the scaled box
 * would lie and compares that box with getPaddedBounds, which uses the same parent coordinates. If
 * the box would spill past both edges on one axis, the factor is cut to the largest one that fits
 * both axes. Any edge still outside is then pushed back by adding to the current translation.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ScalableLinearLayout extends AspectRatioLinearLayout
implements Scalable {

    public ScalableLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScalableLinearLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void scale(final float desiredScaleFactor) {

        float scaleFactor = desiredScaleFactor;
        float myWidth = getWidth();
        float myHeight = getHeight();

        float newHeight = myHeight * scaleFactor;
        float newWidth = myWidth * scaleFactor;

        float centerX = myWidth/2;

        float currentX = getX();
        centerX += currentX;

        float centerY = myHeight/2;
        float currentY = getY();
        centerY += currentY;

        final float top = centerY - newHeight/2;
        final float bottom = centerY + newHeight/2;
        final float left = centerX - newWidth/2;
        final float right = centerX + newWidth/2;


        ViewGroup parent = (ViewGroup) getParent();

        Rect boarder = getPaddedBounds(parent);

        // True only when the box crosses both the top and the bottom bound. A box that spills past
        // just one edge is left to the translation below.
        boolean overflowsVertically = Math.max(boarder.top - top, 0) > 0 && Math.min(boarder.bottom - bottom, 0) < 0;
        boolean overflowsHorizontally = Math.max(boarder.left - left, 0) > 0 && Math.min(boarder.right - right, 0) < 0;

        boolean intersects = overflowsVertically || overflowsHorizontally;

        if (intersects) {
            float scaleToMinHeight = boarder.height() / myHeight;
            float scaleToMinWidth = boarder.width() / myWidth;

            // Example: padded parent 400x600 and a 200x200 view at (100,200) with desired factor 4
            // give a box from -200 to 600 wide, past both sides. Height allows 600/200 = 3 and
            // width 400/200 = 2, so the factor becomes 2.
            scaleFactor = Math.min(scaleToMinHeight, scaleToMinWidth);
        }

        float scaledTop = centerY - (myHeight*scaleFactor)/2;
        float scaledBottom = centerY + (myHeight*scaleFactor)/2;
        float scaledLeft = centerX - (myWidth*scaleFactor)/2;
        float scaledRight = centerX + (myWidth*scaleFactor)/2;

        // Each shift is the push needed at the near edge plus the pull needed at the far edge.
        // With bounds 0..100 and a box at -10..90 it is 10 + 0 = 10.
        float xTranslation = Math.max(boarder.left - scaledLeft, 0) + Math.min(boarder.right - scaledRight, 0);
        float yTranslation = Math.max(boarder.top - scaledTop, 0) + Math.min(boarder.bottom - scaledBottom, 0);


        float pivotX = myWidth / 2f;
        float pivotY = myHeight / 2f;

        setTranslationX(getTranslationX() + xTranslation);
        setTranslationY(getTranslationY() + yTranslation);

        // The pivot sits at the center so the rendered scale matches the center-based box computed
        // above.
        setPivotX(pivotX);
        setPivotY(pivotY);
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);

        requestLayout();

    }

    /**
     * @param parent The parent view of which the padded bounds are to be calculated
     * @return The bounds of the view decreased by the padding attributes
     */
    Rect getPaddedBounds(View parent) {
        int paddingLeft = parent.getPaddingLeft();
        int paddingTop = parent.getPaddingTop();
        int paddingRight = parent.getPaddingRight();
        int paddingBottom = parent.getPaddingBottom();

        return new Rect(paddingLeft,
                paddingTop,
                parent.getWidth() - paddingRight,
                parent.getHeight() - paddingBottom);
    }
}
