/*
 * Binds the three @InjectView fields of QrCodeInfoTile to views found by id in a source, and
 * clears them again; ButterKnife finds this class by the tile's class name plus $$ViewInjector.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.qrcodeinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class QrCodeInfoTile$$ViewInjector {
  /**
   * Looks up each id in order and casts the view to the field's widget type. The first id that is
   * not found throws IllegalStateException, and any fields bound before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.qrcodeinfo.QrCodeInfoTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.qrGeneralIcon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362143' for field 'mQrTypeIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mQrTypeIcon = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.qrRawText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362144' for field 'mQrRawTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mQrRawTextView = (android.widget.TextView) view;
    view = finder.findById(source, R.id.qrGenericActionText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362145' for field 'mQrTakeActionView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mQrTakeActionView = (android.widget.TextView) view;
  }

  /**
   * Nulls all three fields so the tile no longer holds the views.
   */
  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.qrcodeinfo.QrCodeInfoTile target) {
    target.mQrTypeIcon = null;
    target.mQrRawTextView = null;
    target.mQrTakeActionView = null;
  }
}
