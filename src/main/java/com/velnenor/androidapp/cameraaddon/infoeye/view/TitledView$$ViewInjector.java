/*
 * Binds TitledView's two required child views by resource id. inject looks up tileTitle and
 * tileContents through the given ButterKnife finder, casts them to TextView and ViewGroup, and
 * stores them in TitledView's package-private fields; reset sets both fields back to null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * A class used by ButterKnife to aid view resolution
 *
 */
public class TitledView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.view.TitledView target, Object source) {
    View view;
    view = finder.findById(source, R.id.tileTitle);
    // A missing view throws IllegalStateException at once, so when only tileContents is absent,
    // titleView has already been assigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tileTitle + "' for field 'titleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleView = (TextView) view;
    view = finder.findById(source, R.id.tileContents);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tileContents + "' for field 'tileContents' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tileContents = (ViewGroup) view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.view.TitledView target) {
    target.titleView = null;
    target.tileContents = null;
  }
}
