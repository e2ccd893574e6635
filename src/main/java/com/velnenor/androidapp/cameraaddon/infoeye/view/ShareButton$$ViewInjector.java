/*
 * Binds the shortcut button, its icon and the menu button of a ShareButton from the given source;
 * reset nulls all three.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ShareButton$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.view.ShareButton target, Object source) {
    View view;
    view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.shareMenuButton);
    // Each view is required, and a missing id throws IllegalStateException. Fields bound before
    // the failing lookup stay set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.velnenor.androidapp.cameraaddon.infoeye.R.id.shareMenuButton + "' for field 'mShareMenuButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The two buttons are stored as plain View, so any view type with these ids is accepted.
    target.mShareMenuButton = view;
    view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.shareShortcutButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.velnenor.androidapp.cameraaddon.infoeye.R.id.shareShortcutButton + "' for field 'mShortcutButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mShortcutButton = view;
    view = finder.findById(source, com.velnenor.androidapp.cameraaddon.infoeye.R.id.shareShortcutIcon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + com.velnenor.androidapp.cameraaddon.infoeye.R.id.shareShortcutIcon + "' for field 'mShortcutIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Only the icon is cast, and the cast throws ClassCastException if the view is not an
    // ImageView.
    target.mShortcutIcon = (ImageView) view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.view.ShareButton target) {
    target.mShareMenuButton = null;
    target.mShortcutButton = null;
    target.mShortcutIcon = null;
  }
}
