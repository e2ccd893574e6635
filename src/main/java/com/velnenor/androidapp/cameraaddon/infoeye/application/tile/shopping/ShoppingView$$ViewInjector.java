/*
 * Binds ShoppingView's shoppingInfoLayout field to the view with that id, found through a
 * ButterKnife Finder, and sets it back to null on reset. The view is required: if the id is
 * missing, injection stops with an IllegalStateException instead of leaving the field null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.shopping;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class ShoppingView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ShoppingView target, Object source) {
        View view;
        view = finder.findById(source, R.id.shoppingInfoLayout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.shoppingInfoLayout + "' for field 'shoppingInfoLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.shoppingInfoLayout = (LinearLayout) view;
    }

    public static void reset(ShoppingView target) {
        target.shoppingInfoLayout = null;
    }
}
