/*
 * Binds the sign-in and create-account buttons of SenLoginDialogFragment from an inflated layout,
 * and clears both fields on reset. The fragment's onViewCreated attaches its click listeners to
 * these fields.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class SenLoginDialogFragment$$ViewInjector {
  /**
   * Binds signInButton first, so if createAccount is missing, the IllegalStateException leaves
   * signInButton already set. A found view that is not a Button makes the cast fail.
   */
  public static void inject(ButterKnife.Finder finder, final SenLoginDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.signInButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362164' for field 'signInButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.signInButton = (Button) view;
    view = finder.findById(source, R.id.createAccount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362165' for field 'createAccount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.createAccount = (Button) view;
  }

  public static void reset(SenLoginDialogFragment target) {
    target.signInButton = null;
    target.createAccount = null;
  }
}
