package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An extension of {@link android.widget.ImageView} that adds animatable parameters for translating.
 */
public class AnimatedImageView extends ImageView {
    /**
     * Renaming a get/set pair changes the property name that an animator targets.
     */
    public AnimatedImageView(final Context context) {
        super(context);
    }

    public AnimatedImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /** @return the x coordinate as a value from 0 to 1 based on the width of the image view. */
    @SuppressWarnings("UnusedDeclaration") public float getXTranslationFraction() {
        // A width of 0 makes the float division return NaN or infinity.
        return getX() / getWidth();
    }

    /**
     * Sets the x coordinate as a value from 0 to 1 of the width.
     *
     * If the width is zero, then the desired x coordinate will be set to -9999.
     *
     * @param xCoordinate The desired final x coordinate as a value from 0 to 1 of the width.
     */
    @SuppressWarnings("UnusedDeclaration") public void setXTranslationFraction(float xCoordinate) {
        int width = getWidth();
        // The fraction is not clamped. Example: width 200 and 0.5 gives x 100, while 1.5 gives
        // 300, beyond the view's width.
        setX(width > 0 ? width * xCoordinate : -9999);
    }

    /** @return Returns the current x coordinate as a value from 0 to 1 of the width, after any translation. */
    public float getXFraction() {
        // Same formula as getXTranslationFraction, so both property names report the same value.
        return getX() / getWidth();
    }

    /**
     * Sets the x coordinate as a value from 0 to 1 of the width.
     *
     * If the width is zero, then the desired x coordinate will be set to -9999.
     *
     * @param xCoordinate The desired final x coordinate as a value from 0 to 1 of the width.
     */
    public void setXFraction(float xCoordinate) {
        int width = getWidth();
        // Same mapping as setXTranslationFraction.
        setX(width > 0 ? width * xCoordinate : - 9999);
    }
}
