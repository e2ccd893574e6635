package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * This class is method injector
 * {@link ProductNotFoundTile} object will be passed for
 * method. So {@link ProductNotFoundTile} should be known
 * by this class during compilation.
 */
public class ProductNotFoundTile$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ProductNotFoundTile target, Object source) {
        View view;
        view = finder.findById(source, R.id.productBarcodeView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.productBarcodeView + "' for field 'mBarcodeView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mBarcodeView = (TextView) view;
    }

    /**
     * Clears the reference so the tile no longer holds the view.
     */
    public static void reset(ProductNotFoundTile target) {
        target.mBarcodeView = null;
    }
}
