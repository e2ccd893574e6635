package com.velnenor.ui.support;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

/**
 * Helps on setting SystemUiVisibilityFlag.
 */
public class SystemUiVisibilityHelper {

    /**
     * Makes the navigation bar transparent.
     * @param contentView used to handle SystemUiVisibility flags.
     * @param activityWindow used to get layout params.
     * @see android.view.View#setSystemUiVisibility(int).
     */
    public void makeNavBarTransparent(View contentView, Window activityWindow) {
        SystemUiVisibilityWrapper wrapper = getSystemUiVisibilityWrapper(contentView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// KitKat and above
            Logger.debug("Modify translucency to mean full transparent");
            // -2 means fully transparent.
            wrapper.setTranslucentBackgroundOpacity(-2);

            Logger.debug("Set translucent system ui");
            WindowManager.LayoutParams attrs = addFlagsToLayoutParams(activityWindow.getAttributes(), WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activityWindow.setAttributes(attrs);
        } else {
            wrapper.setVisibilityFlag(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, true);
            // Apply alpha to the navigation bar background builtin color.
            wrapper.setTranslucentBackground(true);
            wrapper.setTranslucentBackgroundOpacity(-2);
        }
        wrapper.apply();
    }

    /**
     * Makes the navigation bar solid.
     * @param contentView used to handle SystemUiVisibility flags.
     * @param activityWindow used to get layout params.
     */
    public void makeNavBarSolid(View contentView, Window activityWindow) {
        SystemUiVisibilityWrapper wrapper = getSystemUiVisibilityWrapper(contentView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Logger.debug("Modify translucency to mean Default");
            // -1 means the default opacity.
            wrapper.setTranslucentBackgroundOpacity(-1);

            Logger.debug("Clear translucent system ui");
            activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            wrapper.setVisibilityFlag(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, false);
            // Reset alpha to builtin color.
            wrapper.setTranslucentBackground(false);
            wrapper.setTranslucentBackgroundOpacity(-1);
        }
        wrapper.apply();
    }

    /**
     * Makes the navigation bar in low profile.
     * @param contentView used to handle SystemUiVisibility flags.
     * @see android.view.View#SYSTEM_UI_FLAG_LOW_PROFILE.
     */
    public void makeNavBarLowProfile(View contentView) {
        final SystemUiVisibilityWrapper wrapper = getSystemUiVisibilityWrapper(contentView);

        Logger.debug("... and low profile");
        wrapper.setVisibilityFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE, true);
        wrapper.apply();

        contentView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                Logger.debug("System UI visibility change: " + visibility);

                // Set the Low Profile mode again, if it was not set.
                if (visibility != View.SYSTEM_UI_FLAG_LOW_PROFILE) {
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    wrapper.setVisibilityFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE, true);
                                    wrapper.apply();
                                }
                            }, 2000L);
                }
            }
        });
    }

    /**
     * Returns SystemUiVisibilityWrapper instance
     */
    SystemUiVisibilityWrapper getSystemUiVisibilityWrapper(View contentView) {
        return SystemUiVisibilityWrapper.newInstance(contentView);
    }

    /**
     * Returns updated layout params
     */
    WindowManager.LayoutParams addFlagsToLayoutParams(WindowManager.LayoutParams attrs, int flags) {
        attrs.flags |= flags;
        return attrs;
    }
}
