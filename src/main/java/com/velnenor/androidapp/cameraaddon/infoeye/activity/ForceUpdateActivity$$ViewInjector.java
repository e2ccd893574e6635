/*
 * Butterknife helper that binds the two required buttons of ForceUpdateActivity by view id and
 * clears them again. inject looks up openButton and then quitButton, and throws
 * IllegalStateException as soon as either is missing. If only quitButton is missing, openButton
 * has already been assigned. reset nulls both fields.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * View injection helper generated for Butterknife.
 */
public class ForceUpdateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.activity.ForceUpdateActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.updateOpenButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361924' for field 'openButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This assignment is reached only when the lookup succeeded, so the field is never set to null
    // here.
    target.openButton = view;
    view = finder.findById(source, R.id.updateQuitButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361923' for field 'quitButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.quitButton = view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.activity.ForceUpdateActivity target) {
    target.openButton = null;
    target.quitButton = null;
  }
}
