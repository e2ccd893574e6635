package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;

/**
 * Every method here dereferences the view, so a null view throws NullPointerException.
 */
public class ViewUtils {
    /**
     *
     * @param view The View to be checked.
     *
     * @return true when view is visible (View.VISIBLE)
     */
    public static boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     *
     * @param view The View to be checked.
     *
     * @return true when view is selected
     */
    public static boolean isViewSelected(View view) {
        return view.isSelected();
    }

    /**
     * Toggles the view between View.VISIBLE and View.GONE.
     *
     * @param view The View to be toggled.
     */
    public static void toggleVisibility(View view) {
        // INVISIBLE counts as not visible and becomes VISIBLE. A visible view always goes to GONE,
        // never to INVISIBLE.
        if (isViewVisible(view)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets View.setSelected( true | false )
     * toggled state.
     *
     * @param view The View to be toggled.
     */
    public static void toggleSetSelected(View view) {
        if (isViewSelected(view)) {
            view.setSelected(false);
        } else {
            view.setSelected(true);
        }
    }
}
