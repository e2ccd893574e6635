/*
 * Binds the two view fields of a CaptureTipsTile by looking up their ids in a source through
 * ButterKnife's Finder, and clears them again in reset.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips;

import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.view.ExpandableGridView;

public class CaptureTipsTile$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips.CaptureTipsTile target, Object source) {
    View view;
    // Each lookup throws IllegalStateException when the id is absent, so after inject both fields
    // are non-null. The target fields are not private, so this class can write them directly.
    view = finder.findById(source, R.id.categoryGrid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.categoryGrid + "' for field 'categoryGrid' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.categoryGrid = (ExpandableGridView) view;
    view = finder.findById(source, R.id.viewMoreButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.viewMoreButton + "' for field 'viewMoreButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewMoreButton = view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips.CaptureTipsTile target) {
    // After reset both fields stay null until inject runs again.
    target.categoryGrid = null;
    target.viewMoreButton = null;
  }
}
