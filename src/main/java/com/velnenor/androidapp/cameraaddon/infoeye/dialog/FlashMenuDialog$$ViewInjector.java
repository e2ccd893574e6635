/*
 * Binds the flash menu's five option views to FlashMenuDialog fields and clears them again. inject
 * looks up each id in the given source through the finder, stops on the first one that is missing,
 * and casts the rest to TextView. reset sets the same five fields to null so the dialog no longer
 * holds the views.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Automatically generated code by butter knife. Handles injecting flash menu views.
 */
public class FlashMenuDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, FlashMenuDialog target, Object source) {
        View view;
        view = finder.findById(source, R.id.flashRedEyeClick);
        // A missing view throws IllegalStateException naming the field and the numeric id. Fields
        // assigned earlier in this call stay set, and later ones stay untouched.
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + "2131361999" + "' for field 'flashRedEyeClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout uses a view that is not a TextView for
        // this id.
        target.flashRedEyeClick = (TextView) view;
        view = finder.findById(source, R.id.flashTorchClick);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + "2131362001" + "' for field 'flashTorchClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.flashTorchClick = (TextView) view;
        view = finder.findById(source, R.id.flashAutoClick);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + "2131361997" + "' for field 'flashAutoClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.flashAutoClick = (TextView) view;
        view = finder.findById(source, R.id.flashOffClick);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + "2131362000" + "' for field 'flashOffClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.flashOffClick = (TextView) view;
        view = finder.findById(source, R.id.flashOnClick);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + "2131361998" + "' for field 'flashOnClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.flashOnClick = (TextView) view;
    }

    /**
     * This method only writes the fields, so it leaves all five null whether or not inject ran
     * before.
     */
    public static void reset(FlashMenuDialog target) {
        target.flashRedEyeClick = null;
        target.flashTorchClick = null;
        target.flashAutoClick = null;
        target.flashOffClick = null;
        target.flashOnClick = null;
    }
}
