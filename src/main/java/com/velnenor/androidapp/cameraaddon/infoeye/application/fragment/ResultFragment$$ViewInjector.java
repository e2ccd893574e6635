/*
 * Binds the tile container of a ResultFragment: inject looks the view up under R.id.tiles through
 * the given finder, throws IllegalStateException if the layout lacks it, and stores it in
 * tileView, while reset sets that field back to null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.view.InfoEyeTileView;

public class ResultFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.tiles);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362155' for field 'tileView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tileView = (InfoEyeTileView) view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.ResultFragment target) {
    target.tileView = null;
  }
}
