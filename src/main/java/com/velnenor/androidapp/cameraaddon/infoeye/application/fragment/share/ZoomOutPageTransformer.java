package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.share;

import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.view.CustomViewPager;

/**
 * Shrinks and fades the share pages as they move away from the center of the pager.
 */
public class ZoomOutPageTransformer implements CustomViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * @param position the page's offset from the center: 0 centered, -1 one page to the left,
     *                 1 one page to the right.
     */
    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Fully off screen.
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float verticalMargin = page.getHeight() * (1 - scale) / 2;
        float horizontalMargin = page.getWidth() * (1 - scale) / 2;
        // Pulls the shrunken page back toward the center so the gap between pages stays small.
        if (position < 0) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2);
        } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
