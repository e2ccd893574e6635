/*
 * Binds the two child views NearbyActivitiesTile needs, looking each id up through the Butter
 * Knife finder and casting it to the field's type. A missing view stops injection with an
 * IllegalStateException naming the id and the field. reset sets both fields back to null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class NearbyActivitiesTile$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final NearbyActivitiesTile target, Object source) {
        View view;
        view = finder.findById(source, R.id.attractionList);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.attractionList
                + "' for field 'nearbyActivitiesListView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.nearbyActivitiesListView = (LinearLayout) view;
        view = finder.findById(source, R.id.viewMoreAction);
        if (view == null) {
            throw new IllegalStateException(
                "Required view with id '" + R.id.viewMoreAction + "' for field 'viewMoreButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.viewMoreButton = (TextView) view;
    }

    /**
     * The tile's onAttachedToWindow uses both fields without a null check, so they must be
     * injected again before the next attach.
     */
    public static void reset(NearbyActivitiesTile target) {
        target.nearbyActivitiesListView = null;
        target.viewMoreButton = null;
    }
}
