/*
 * Binds the two views that NearbyRestaurantsTile declares with @InjectView. inject looks up the
 * list container and the view-more text by id in the source through the ButterKnife Finder and
 * assigns them to the tile's package-visible fields. It throws IllegalStateException naming the
 * field when either view is absent. reset sets both fields back to null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyrestaurant.list.tripadvisor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class NearbyRestaurantsTile$$ViewInjector {

    @SuppressWarnings("unchecked")
    public static void inject(ButterKnife.Finder finder, final NearbyRestaurantsTile target, Object source) {
        View view;
        view = finder.findById(source, R.id.restaurantsList);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.restaurantsList + "' for field 'mAttractionsList' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mAttractionsList = (LinearLayout) view;

        view = finder.findById(source, R.id.restaurantsViewMoreAction);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.restaurantsViewMoreAction + "' for field 'mViewMore' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mViewMore = (TextView) view;
    }

    public static void reset(NearbyRestaurantsTile target) {
        target.mAttractionsList = null;
        target.mViewMore = null;
    }
}
