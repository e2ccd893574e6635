/*
 * Binds the OCR tile's result text and save button to its fields, throwing IllegalStateException
 * if either is missing from the source. reset clears both fields again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ocrdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class OcrInfoTile$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ocrdetails.OcrInfoTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.ocrTextResult);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362108' for field 'mResultView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The result view is cast to TextView, while the save button stays a plain View because it
    // only gets a click listener.
    target.mResultView = (TextView) view;
    view = finder.findById(source, R.id.ocrSave);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362109' for field 'mSaveButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSaveButton = view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ocrdetails.OcrInfoTile target) {
    target.mResultView = null;
    target.mSaveButton = null;
  }
}
