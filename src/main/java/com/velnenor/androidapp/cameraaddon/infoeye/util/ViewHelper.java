/*
 * Applies drawables to each view with a given id inside a view tree, and computes a view's padded
 * content bounds summed up through its ancestors' layout offsets. Both methods are static and keep
 * no state.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewHelper {
    public static void setDrawables(ViewGroup parent, int targetId, Drawable background, Drawable foreground) {
        if (parent == null) {
            return;
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                // A child group is searched by recursion, and its own id is checked by the test at
                // the end of that call, so a matching group gets the background but never the
                // foreground.
                setDrawables((ViewGroup) child, targetId, background, foreground);
            } else {
                if (child.getId() == targetId) {
                    child.setBackground(background);
                    if (child instanceof ImageView) {
                        ImageView imageView = (ImageView) child;
                        imageView.setImageDrawable(foreground);
                    }
                }
            }
        }

        if (parent.getId() == targetId) {
            parent.setBackground(background);
        }
    }

    public static Rect getScreenRect(View view) {
        // Starts as the content area inside the padding, in the parent's coordinates.
        Rect boundsRect = new Rect(
                view.getLeft() + view.getPaddingLeft(),
                view.getTop() + view.getPaddingTop(),
                view.getRight() - view.getPaddingRight(),
                view.getBottom() - view.getPaddingBottom()
        );

        ViewGroup parent = (ViewGroup) view.getParent();
        // Each ancestor's offset is added, and the loop stops after the last ancestor whose parent
        // is not a ViewGroup; left 10, padding 4, parent left 20 and grandparent left 5 give a
        // left of 39.
        while (parent != null) {
            boundsRect.top += parent.getTop();
            boundsRect.bottom += parent.getTop();
            boundsRect.left += parent.getLeft();
            boundsRect.right += parent.getLeft();

            if (parent.getParent() instanceof ViewGroup) {
                parent = (ViewGroup) parent.getParent();
            } else {
                break;
            }
        }
        return boundsRect;
    }
}
