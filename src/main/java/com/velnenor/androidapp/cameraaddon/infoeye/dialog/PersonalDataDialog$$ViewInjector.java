/*
 * Binds the single OK button of PersonalDataDialog, which the dialog's onActivityCreated uses to
 * attach its dismiss listener, and clears it again on reset.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class PersonalDataDialog$$ViewInjector {
  /**
   * Throws IllegalStateException if personalDataOKButton is not found in source, leaving the field
   * unchanged.
   */
  public static void inject(ButterKnife.Finder finder, final PersonalDataDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.personalDataOKButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362110' for field 'personalDataOKButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.personalDataOKButton = (TextView) view;
  }

  public static void reset(PersonalDataDialog target) {
    target.personalDataOKButton = null;
  }
}
