/*
 * Binds the fifteen annotated view fields of TaobaoProductTile to views found by resource id, and
 * clears them again. inject asks the ButterKnife Finder to look up each id in source. When a
 * lookup returns null it throws an IllegalStateException naming the id and the field; otherwise it
 * casts the view to the field's type and assigns it. reset sets the same fields back to null.
 * Every field is required and none is marked optional, so inject must run only after all these
 * views exist in source.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.taobao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Has only static methods and writes straight into the tile's package-private fields, which is why
 * it needs to sit in the tile's package.
 */
public class TaobaoProductTile$$ViewInjector {
    /**
     * Lookups run in the tile's field declaration order and stop at the first missing id, which
     * leaves the fields bound before it assigned and the rest untouched.
     */
    public static void inject(ButterKnife.Finder finder, TaobaoProductTile target, Object source) {
        // One local is reused for every lookup, and each block overwrites it before its null
        // check.
        View view;
        view = finder.findById(source, R.id.taobaoTileLayout);
        // The message embeds the numeric value of the R.id constant, not its resource name,
        // because R.id fields are ints.
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.taobaoTileLayout
                    + "' for field 'mTileLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast is not checked by the lookup, so if the view with this id is not a
        // LinearLayout, inject fails here with a ClassCastException rather than the
        // IllegalStateException above.
        target.mTileLayout = (LinearLayout) view;

        view = finder.findById(source, R.id.imageView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.imageView
                    + "' for field 'mImageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The tile later hands this view to Picasso as the image target.
        target.mImageView = (ImageView) view;

        view = finder.findById(source, R.id.productNameView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.productNameView
                    + "' for field 'mProductNameView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mProductNameView = (TextView) view;

        // Label views are bound apart from their value views so the tile can hide each label
        // together with its value when the value is empty.
        view = finder.findById(source, R.id.priceViewLabel);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.priceViewLabel
                    + "' for field 'mPriceViewLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mPriceViewLabel = (TextView) view;

        view = finder.findById(source, R.id.priceView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.priceView
                    + "' for field 'mPriceView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mPriceView = (TextView) view;

        // TaobaoProductTile only toggles this view's visibility along with the price; it never
        // sets its text.
        view = finder.findById(source, R.id.priceUnitView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.priceUnitView
                    + "' for field 'mPriceUnitView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mPriceUnitView = (TextView) view;

        view = finder.findById(source, R.id.linkView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.linkView
                    + "' for field 'mLinkView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mLinkView = (TextView) view;

        view = finder.findById(source, R.id.descriptionViewLabel);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.descriptionViewLabel
                    + "' for field 'mDescriptionViewLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mDescriptionViewLabel = (TextView) view;

        view = finder.findById(source, R.id.descriptionView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.descriptionView
                    + "' for field 'mDescriptionView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mDescriptionView = (TextView) view;

        view = finder.findById(source, R.id.sellerViewLabel);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.sellerViewLabel
                    + "' for field 'mSellerViewLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSellerViewLabel = (TextView) view;

        view = finder.findById(source, R.id.sellerView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.sellerView
                    + "' for field 'mSellerView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSellerView = (TextView) view;

        // In the tile, the logo and the powered-by text bound next both get the same details-page
        // click listener.
        view = finder.findById(source, R.id.taobaoLogoImageView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.taobaoLogoImageView
                    + "' for field 'mTaobaoLogoView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTaobaoLogoView = (ImageView) view;

        view = finder.findById(source, R.id.poweredByETao);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.poweredByETao
                    + "' for field 'mPoweredByETao' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mPoweredByETao = (TextView) view;

        // Bound even when it will be hidden; the tile decides later, based on the purchase link,
        // whether it stays visible.
        view = finder.findById(source, R.id.productViewMore);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.productViewMore
                    + "' for field 'mProductViewMore' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mProductViewMore = (TextView) view;

        // The id and the field names differ here: id linkViewLabel fills mPurchaseLinkLabel, and
        // the message names the field.
        view = finder.findById(source, R.id.linkViewLabel);
        if (view == null) {
            throw new IllegalStateException("Required view with id '"
                    + R.id.linkViewLabel
                    + "' for field 'mPurchaseLinkLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mPurchaseLinkLabel = (TextView) view;

    }

    /**
     * Clears every reference inject set, in the same order; calling it before inject only writes
     * nulls.
     */
    public static void reset(TaobaoProductTile target) {
        target.mTileLayout = null;
        target.mImageView = null;
        target.mProductNameView = null;
        target.mPriceViewLabel = null;
        target.mPriceView = null;
        target.mPriceUnitView = null;
        target.mLinkView = null;
        target.mDescriptionViewLabel = null;
        target.mDescriptionView = null;
        target.mSellerViewLabel = null;
        target.mSellerView = null;
        target.mTaobaoLogoView = null;
        target.mPoweredByETao = null;
        target.mProductViewMore = null;
        target.mPurchaseLinkLabel = null;
    }
}
