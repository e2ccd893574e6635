package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * An extension of {@link android.widget.ProgressBar} that adds animatable parameters for translating.
 */
public class AnimatedProgressBar extends ProgressBar {
    /**
     * Only the Context constructor exists, so this view cannot be inflated from an XML layout.
     */
    public AnimatedProgressBar(Context context) {
        super(context);
    }

    /** @return the x coordinate as a value from 0 to 1 based on the width of the progress bar. */
    @SuppressWarnings("UnusedDeclaration") public float getXTranslationFraction() {
        // A width of 0 yields NaN or infinity.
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
        // Not clamped. Example: width 300 and -1 gives x -300, a full width to the left.
        setX(width > 0 ? width * xCoordinate : -9999);
    }
}
