/*
 * Binds three required views of HistoryActivity to its fields by resource id, using a ButterKnife
 * finder that searches the given source. Each lookup throws IllegalStateException when the view is
 * absent, so inject either fills all three fields in order or stops at the first missing one;
 * reset clears them again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.view.View;

import butterknife.ButterKnife;

public class HistoryActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, here the activity passed by ButterKnife.inject(this)
   * in onCreate.
   */
  public static void inject(ButterKnife.Finder finder, final HistoryActivity target, Object source) {

    View view;
     view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.history_grid_list);
     // A missing view is a hard failure; fields set by earlier lookups keep their values when a
     // later one throws.
     if (view == null) {
    throw new IllegalStateException("Required view with id '2131361956' for field 'gridView' was not found. If this view is optional add '@Optional' annotation.");
}
    // The cast assumes the layout declares this id as a HistoryGridView; any other view type
    // throws ClassCastException.
    target.gridView = (com.velnenor.androidapp.cameraaddon.infoeye.activity.view.HistoryGridView) view;
    
    view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.sony_account_get_started_button);
     if (view == null) {
    throw new IllegalStateException("Required view with id '2131361958' for field 'getStartedButton' was not found. If this view is optional add '@Optional' annotation.");
}
    target.getStartedButton = (android.widget.Button) view;
    
    view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.banner_layout);
     if (view == null) {
    throw new IllegalStateException("Required view with id '2131361957' for field 'bannerLayout' was not found. If this view is optional add '@Optional' annotation.");
}
    target.bannerLayout = (android.widget.RelativeLayout) view;
    
  }

  /**
   * Nulls the three view fields so they no longer point at the views.
   */
  public static void reset(HistoryActivity target) {
    target.gridView = null;
    target.getStartedButton = null;
    target.bannerLayout = null;
  }
}
