/*
 * Binds the container field of a NearbyTile to the view with id container found in a source, and
 * clears it again on reset.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearby.tripadvisor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class NearbyTile$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NearbyTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.container);
    // A missing container is treated as a hard error here rather than leaving the field null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + R.id.container + "' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.container = (LinearLayout) view;
  }

  /**
   * Drops the reference to the view so the tile no longer holds it after reset.
   */
  public static void reset(NearbyTile target) {
    target.container = null;
  }
}
