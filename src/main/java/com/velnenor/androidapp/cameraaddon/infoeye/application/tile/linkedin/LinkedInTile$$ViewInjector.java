/*
 * Binds LinkedInTile's two view fields to the views with ids linkedInResults and viewMore, found
 * in the given source through ButterKnife's Finder. inject throws IllegalStateException if either
 * view is absent, because neither field is marked optional. reset sets both fields back to null,
 * so the tile no longer holds the views.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class LinkedInTile$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LinkedInTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.linkedInResults);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361987' for field 'linkedInResults' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linkedInResults = (LinearLayout) view;
    view = finder.findById(source, R.id.viewMore);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361988' for field 'viewMoreButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewMoreButton = view;
  }

  public static void reset(LinkedInTile target) {
    target.linkedInResults = null;
    target.viewMoreButton = null;
  }
}
