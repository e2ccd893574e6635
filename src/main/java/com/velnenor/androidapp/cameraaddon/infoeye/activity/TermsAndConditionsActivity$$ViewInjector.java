/*
 * Binds the two text views of TermsAndConditionsActivity: inject looks each one up by id in the
 * given source through the finder, casts it to TextView and stores it in the activity's field. It
 * throws IllegalStateException as soon as a view is absent, and the privacy view is checked before
 * the terms view.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class TermsAndConditionsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TermsAndConditionsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.privacyPolicyView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362226' for field 'privacyPolicyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.privacyPolicyView = (TextView) view;
    view = finder.findById(source, R.id.termsOfUseView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362225' for field 'termsOfUseView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.termsOfUseView = (TextView) view;
  }

  /**
   * Clears both fields so the activity no longer holds the views.
   */
  public static void reset(TermsAndConditionsActivity target) {
    target.privacyPolicyView = null;
    target.termsOfUseView = null;
  }
}
