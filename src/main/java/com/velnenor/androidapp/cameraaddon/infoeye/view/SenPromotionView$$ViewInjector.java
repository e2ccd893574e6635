/*
 * Binds the two buttons of a SenPromotionView by looking up their ids in the given source; reset
 * clears both fields again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SenPromotionView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.view.SenPromotionView target, Object source) {
    View view;
    view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.signInButton);
    // Both views are required, so a missing id throws IllegalStateException. Because signInButton
    // is assigned first, it stays set if the skip button turns out to be missing.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.velnenor.androidapp.cameraaddon.infoeye.R.id.signInButton + "' for field 'signInButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view with this id is not a TextView.
    target.signInButton = (TextView) view;
    view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.skipButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.velnenor.androidapp.cameraaddon.infoeye.R.id.skipButton + "' for field 'skipButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.skipButton = (TextView) view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.view.SenPromotionView target) {
    target.signInButton = null;
    target.skipButton = null;
  }
}
