/*
 * Binds each view field of a LandmarkInfoTile to the view with the matching resource id, found in
 * source through the ButterKnife finder. All fifteen lookups are required: a missing id throws
 * IllegalStateException at once, so fields assigned before it stay set and later ones are left
 * untouched. reset sets the same fifteen fields back to null. Each field has to keep its name and
 * type in LandmarkInfoTile, because it is assigned directly and cast to that type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.landmarkinfo.tripadvisor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * A ViewInjector for information about a Landmark with ButterKnife.
 */
public class LandmarkInfoTile$$ViewInjector {
    /**
     * Fields are assigned directly, which works because they are package-private and this class is
     * in the tile's package.
     */
    public static void inject(ButterKnife.Finder finder, final LandmarkInfoTile target, Object source) {
        // One local variable is reused for every lookup, and each result is checked before it is
        // cast.
        View view;
        // A missing id makes the lookup return null, and the check below turns that into an
        // exception.
        view = finder.findById(source, R.id.imageView);
        // A layout that lacks this id fails here during binding, not later with a
        // NullPointerException when the tile is filled.
        if (view == null) {
            // The message names both the numeric id and the field, so a mismatch between layout
            // and tile can be traced.
            throw new IllegalStateException("Required view with id '" + R.id.imageView + "' for field 'imageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout uses a different view class for this
        // id.
        target.imageView = (ImageView) view;

        // Lookups run in field declaration order, and the first missing view stops all the ones
        // after it.
        view = finder.findById(source, R.id.landmark_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.landmark_title + "' for field 'titleView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.titleView = (TextView) view;

        view = finder.findById(source, R.id.descriptionLabelView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.descriptionLabelView + "' for field 'descriptionLabelView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.descriptionLabelView = (TextView) view;

        view = finder.findById(source, R.id.descriptionView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.descriptionView + "' for field 'descriptionView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.descriptionView = (TextView) view;

        view = finder.findById(source, R.id.phoneNumberLabelView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.phoneNumberLabelView + "' for field 'phoneNumberLabelView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.phoneNumberLabelView = (TextView) view;

        view = finder.findById(source, R.id.phoneNumberView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.phoneNumberView + "' for field 'phoneNumberView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.phoneNumberView = (TextView) view;

        view = finder.findById(source, R.id.addressLabelView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.addressLabelView + "' for field 'addressLabelView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.addressLabelView = (TextView) view;

        view = finder.findById(source, R.id.addressView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.addressView + "' for field 'addressView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.addressView = (TextView) view;

        view = finder.findById(source, R.id.feeLabelView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.feeLabelView + "' for field 'feeLabelView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.feeLabelView = (TextView) view;

        view = finder.findById(source, R.id.feeView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.feeView + "' for field 'feeView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.feeView = (TextView) view;

        // The id reviewsLayout fills the field detailsLayout; because the two names differ, the
        // message quotes the field name.
        view = finder.findById(source, R.id.reviewsLayout);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.reviewsLayout + "' for field 'detailsLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The reviewsLayout element must be a RelativeLayout or one of its subclasses for this
        // cast to work.
        target.detailsLayout = (RelativeLayout) view;

        view = finder.findById(source, R.id.viewMoreInfoView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.viewMoreInfoView + "' for field 'viewMoreInfoView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.viewMoreInfoView = (TextView) view;

        // In the same way, the id reviewsNumView fills the field reviewsView.
        view = finder.findById(source, R.id.reviewsNumView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.reviewsNumView + "' for field 'reviewsView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.reviewsView = (TextView) view;

        view = finder.findById(source, R.id.rankingView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.rankingView + "' for field 'rankingView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.rankingView = (TextView) view;

        view = finder.findById(source, R.id.ratingBar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.ratingBar + "' for field 'ratingBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The tile sets the star count and the rating on this RatingBar.
        target.ratingBar = (RatingBar) view;

    }

    /**
     * Clears every field that inject sets, in the same order, so the tile stops holding its views.
     * The fields stay null until inject runs again.
     */
    public static void reset(LandmarkInfoTile target) {
        target.imageView = null;
        target.titleView = null;
        target.descriptionLabelView = null;
        target.descriptionView = null;
        target.phoneNumberLabelView = null;
        target.phoneNumberView = null;
        target.addressLabelView = null;
        target.addressView = null;
        target.feeLabelView = null;
        target.feeView = null;
        target.detailsLayout = null;
        target.viewMoreInfoView = null;
        target.reviewsView = null;
        target.rankingView = null;
        target.ratingBar = null;
    }
}
