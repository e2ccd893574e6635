/*
 * Wires a SnapshotButton's two child views: inject finds the tooltip and button ids in the source
 * and stores them on the target, and reset clears both references.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class SnapshotButton$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.view.SnapshotButton target, Object source) {
    View view;
    // Lookups run tooltip first, and a missing view throws IllegalStateException, so a missing
    // tooltip also leaves button unset.
    view = finder.findById(source, R.id.tooltip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361852' for field 'tooltipView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tooltipView = view;
    view = finder.findById(source, R.id.button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361853' for field 'button' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.button = view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.view.SnapshotButton target) {
    target.tooltipView = null;
    target.button = null;
  }
}
