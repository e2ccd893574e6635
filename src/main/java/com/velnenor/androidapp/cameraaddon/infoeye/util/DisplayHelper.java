package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Sizes and rotation of the default display, and dip conversion with its density.
 */
public class DisplayHelper {

    private final WindowManager windowManager;

    private final Resources resources;

    public DisplayHelper(WindowManager windowManager, Resources resources) {
        this.windowManager = windowManager;
        this.resources = resources;
    }

    /**
     * @return the size available to the app, without system decorations such as the navigation bar
     */
    public Point getDisplaySize() {
        Point size = new Point();
        getDisplay().getSize(size);
        return size;
    }

    /**
     * @return the full physical size of the display
     */
    public Point getRealDisplaySize() {
        Point size = new Point();
        getDisplay().getRealSize(size);
        return size;
    }

    /**
     * Converts dips to pixels with the display density, rounded as {@link Dimensions#dipsToPixels} does.
     */
    public int dipsToPixels(int dips) {
        return Math.round(dips * resources.getDisplayMetrics().density);
    }

    /**
     * @return the rotation of the display in degrees: 0, 90, 180 or 270
     */
    public int getOrientation() {
        switch (getDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private Display getDisplay() {
        return windowManager.getDefaultDisplay();
    }
}
