/*
 * Places a watermark view in the corner of a container that lies away from a badge view, unless a
 * lock forces a side on an axis. positionWatermark finds the container, badge and watermark by id
 * under one root view. It then settles the horizontal and vertical axes independently, so the two
 * results together pick a corner. On each axis the gap before the badge is compared with the gap
 * after it, and the watermark is set flush against the larger gap's edge, inside the container's
 * padding.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.view.View;

/**
 * Places watermark in a corner away from where the hero badge is in the screen, unless an axis is locked
 */
public class WatermarkHelper {

    /**
     * All three ids must resolve under screenView, because the axis methods read sizes and
     * positions from each view they receive.
     */
    public static void positionWatermark(View screenView, int positionId, int heroBadgeId,
            int watermarkId, ShareWatermarkPosition lockX, ShareWatermarkPosition lockY) {
        View screen = screenView.findViewById(positionId);
        View heroBadge = screenView.findViewById(heroBadgeId);
        View watermark = screenView.findViewById(watermarkId);
        placeWatermarkOnXAxis(screen, heroBadge, watermark, lockX);
        placeWatermarkOnYAxis(screen, heroBadge, watermark, lockY);
    }

    /**
     * LOCK_BOTTOM and LOCK_TOP force a side, and any other value, NO_LOCK included, uses the
     * automatic choice.
     */
    static void placeWatermarkOnYAxis(View screen, View heroBadge, View watermark,
            ShareWatermarkPosition lockY) {
        float heroBadgeTop = heroBadge.getY();
        float heroBadgeBottom = heroBadgeTop + heroBadge.getHeight();

        if (lockY == ShareWatermarkPosition.LOCK_BOTTOM) {
            shiftWatermarkBottom(watermark, screen);
        } else if (lockY == ShareWatermarkPosition.LOCK_TOP) {
            shiftWatermarkTop(watermark, screen);
        } else if (heroBadgeTop < screen.getHeight() - heroBadgeBottom) {
            shiftWatermarkBottom(watermark, screen);
        } else {
            shiftWatermarkTop(watermark, screen);
        }
    }

    static void placeWatermarkOnXAxis(View screen, View heroBadge, View watermark,
            ShareWatermarkPosition lockX) {
        float heroBadgeLeft = heroBadge.getX();
        float heroBadgeRight = heroBadgeLeft + heroBadge.getWidth();

        if (lockX == ShareWatermarkPosition.LOCK_RIGHT) {
            shiftWatermarkRight(watermark, screen);
        } else if (lockX == ShareWatermarkPosition.LOCK_LEFT) {
            shiftWatermarkLeft(watermark, screen);
        } else if (heroBadgeLeft < screen.getWidth() - heroBadgeRight) {
            shiftWatermarkRight(watermark, screen);
        } else {
            shiftWatermarkLeft(watermark, screen);
        }
    }

    static void shiftWatermarkTop(View watermark, View screen) {
        watermark.setY(screen.getPaddingTop());
    }

    static void shiftWatermarkLeft(View watermark, View screen) {
        watermark.setX(screen.getPaddingLeft());
    }

    static void shiftWatermarkRight(View watermark, View screen) {
        // A width of 1080, a watermark width of 200 and right padding of 16 give x = 864.
        watermark.setX(screen.getWidth() - watermark.getWidth() - screen.getPaddingRight());
    }

    static void shiftWatermarkBottom(View watermark, View screen) {
        // The watermark's own height is subtracted so that its bottom edge, not its top, sits at
        // the bottom padding line.
        watermark.setY(screen.getHeight() - watermark.getHeight() - screen.getPaddingBottom());
    }

}
