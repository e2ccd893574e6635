/*
 * Fills a linear layout with one wrap-content ImageView per active displayable detection type,
 * skipping types whose icon id is not positive.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.type.DetectionType;

/**
 * Custom viewgroup for a horizontal list of detection type icons
 */
public class CategoryIcons extends LinearLayout {

    public CategoryIcons(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left padding for every icon after the first; at 0 the icons touch.
     */
    private static final int ITEM_PADDING = 0;

    /**
     * Populate with a set of detections
     * @param activeDetectionTypes the detection types whose icons are shown
     */
    public void populate(final ActiveDetectionTypes activeDetectionTypes) {
        int pos = 0;
        // populate removes no existing children, so each call appends a further set of icons.
        for (final DetectionType detectionType : activeDetectionTypes
                .getActiveDisplayableDetectionTypes()) {

            final ImageView view = new ImageView(getContext());
            if (pos > 0) {
                view.setPadding(ITEM_PADDING, 0, 0, 0);
            }
            final int resource = detectionType.getIconId();
            if (resource > 0) {
                view.setImageResource(resource);
                addView(view, newLayoutParams());
            }
            // pos counts every type, including one skipped for lacking an icon, so the first icon
            // shown may still get the padding.
            pos++;
        }
    }

    private ViewGroup.LayoutParams newLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
