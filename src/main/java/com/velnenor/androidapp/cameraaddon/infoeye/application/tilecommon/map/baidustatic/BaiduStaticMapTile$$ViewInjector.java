/*
 * Binds the three map tile views by resource ID from a source object into the tile's fields, and
 * clears them again in reset. A lookup that finds nothing throws IllegalStateException naming the
 * missing field, so a layout lacking any of these IDs fails at binding time rather than later.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

// Generated code from Butter Knife. Do not modify!
public class BaiduStaticMapTile$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaiduStaticMapTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.mapViewContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361989" + "' for field 'mMapViewContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMapViewContainer = view;
    view = finder.findById(source, R.id.mapViewImage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361990" + "' for field 'mMapView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The image and action views are cast, so a view of another type under that ID throws
    // ClassCastException.
    target.mMapView = (ImageView) view;
    view = finder.findById(source, R.id.mapViewAction);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361992" + "' for field 'mMapViewAction' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMapViewAction = (TextView) view;
  }

  /**
   * Sets all three bound fields back to null.
   */
  public static void reset(BaiduStaticMapTile target) {
    target.mMapViewContainer = null;
    target.mMapView = null;
    target.mMapViewAction = null;
  }
}
