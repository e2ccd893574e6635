package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.Context;

/**
 * A helper class for common dimensions.
 */
public class Dimensions {
    /**
     * Convert given DIPs to pixels
     *
     * @param context Context of calling activity
     * @param dips  DIPs value to be converted
     * @return  Pixel size calculated
     */
    public static int dipsToPixels(final Context context,final int dips) {
        // Density is the display scale factor. At 1.5, 10 dips becomes 15 pixels, and 3 dips gives
        // 4.5, which rounds to 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dips * scale);
    }
}
