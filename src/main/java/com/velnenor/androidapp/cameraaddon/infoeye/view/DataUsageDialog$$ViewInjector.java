/*
 * Binds the dialog's checkbox and two buttons to views found by id in a given source, and clears
 * them again. inject() fails fast with an IllegalStateException on the first missing view, leaving
 * later fields unset. reset() nulls all three so the views can be released.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class DataUsageDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog target, Object source) {
    View view;
    // The finder decides how the id is looked up in the source object.
    view = finder.findById(source, R.id.rememberDataUsageCheckBox);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361875' for field 'rememberCheckBox' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast without a check, so a view of another type under this id raises a ClassCastException.
    target.rememberCheckBox = (CheckBox) view;
    view = finder.findById(source, R.id.allowButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361877' for field 'allowButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.allowButton = (Button) view;
    view = finder.findById(source, R.id.denyButton);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361876' for field 'denyButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.denyButton = (Button) view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog target) {
    target.rememberCheckBox = null;
    target.allowButton = null;
    target.denyButton = null;
  }
}
