package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Utility class for injection based on annotations.
 */
public class ScrubbingView$$ViewInjector {
    /**
     * Injects annotated fields of target object.
     * @param finder Field finder.
     * @param target Injection target.
     * @param source Source.
     */
    public static void inject(final ButterKnife.Finder finder,
                              final ScrubbingView target, Object source) {
        // Both views are required. A missing id fails at once with IllegalStateException instead
        // of leaving a null field.
        View view;
        view = finder.findById(source, R.id.scrubberCloseBox);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + "2131362160' for field 'closeBox' was not found. If this view "
                    + "is optional add '@Optional' annotation.");
        }
        target.closeBox = (ImageView) view;
        view = finder.findById(source, R.id.prompt);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + "2131362161' for field 'prompt' was not found. If this view "
                    + "is optional add '@Optional' annotation.");
        }
        target.prompt = (TextView) view;
    }

    /**
     * Sets all injected objects to null.
     * @param target Injected target object.
     */
    public static void reset(ScrubbingView target) {
        // Only drops the references held by the target. The views themselves are left untouched.
        target.closeBox = null;
        target.prompt = null;
    }
}
