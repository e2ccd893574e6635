/*
 * Binds the two buttons of a SenPromoDialog layout to the dialog's fields. inject looks each view
 * up by id in the source through the Finder, casts it to TextView, and fails fast with
 * IllegalStateException if either view is missing. reset sets both fields back to null, so the
 * dialog keeps no reference to those views afterwards.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SenPromoDialog$$ViewInjector {

    public static void inject(final ButterKnife.Finder finder,
            final com.velnenor.androidapp.cameraaddon.infoeye.dialog.SenPromoDialog target,
            final Object source) {
        View view;
        view = finder.findById(source,
                com.velnenor.androidapp.cameraaddon.infoeye.R.id.signInButton);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362164' for field 'signInButton' "
                            + "was not found. If this view is optional add '@Optional' " +
                            "annotation.");
        }
        // The cast throws ClassCastException if the view with this id is not a TextView.
        target.signInButton = (TextView) view;

        view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.skipButton);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '2131362166' for field 'skipButton' "
                            + "was not found. If this view is optional add '@Optional' "
                            + "annotation.");
        }
        target.skipButton = (TextView) view;
    }

    public static void reset(
            final com.velnenor.androidapp.cameraaddon.infoeye.dialog.SenPromoDialog target) {
        target.signInButton = null;
        target.skipButton = null;
    }
}
