// Stand-in for the device maker's system-UI support library (not served): it keeps the flags on
// top of View.setSystemUiVisibility; the maker's see-through bar requests have no stock-platform form.
package com.velnenor.ui.support;

import android.view.View;

/**
 * Collects changes to the system UI visibility of one view and applies them together.
 */
public class SystemUiVisibilityWrapper {

    private final View view;

    private int visibility;

    private SystemUiVisibilityWrapper(View view) {
        this.view = view;
        // Starts from the flags the view has now, so flags not touched here are kept.
        this.visibility = view.getSystemUiVisibility();
    }

    /**
     * @param view the view whose system UI visibility is changed
     * @return a wrapper starting from the view's current flags
     */
    public static SystemUiVisibilityWrapper newInstance(View view) {
        return new SystemUiVisibilityWrapper(view);
    }

    /**
     * Sets or clears one of the View.SYSTEM_UI_FLAG_* flags.
     */
    public void setVisibilityFlag(int flag, boolean enabled) {
        if (enabled) {
            visibility |= flag;
        } else {
            visibility &= ~flag;
        }
    }

    /**
     * A see-through bar background is a request to the device's own system UI. The stock platform
     * takes no such request from a view: there the window's translucent flags, which
     * SystemUiVisibilityHelper sets from KitKat on, make the bars see-through, so nothing is kept.
     */
    public void setTranslucentBackground(boolean translucentBackground) {
    }

    /**
     * Like {@link #setTranslucentBackground(boolean)}, a request to the device's own system UI.
     *
     * @param opacity -1 for the default bar opacity, -2 for a fully transparent bar
     */
    public void setTranslucentBackgroundOpacity(int opacity) {
    }

    /**
     * Hands the collected flags to the view.
     */
    public void apply() {
        view.setSystemUiVisibility(visibility);
    }
}
