/*
 * Binds the eight child views of a HeroView layout into the HeroView's package-private fields, and
 * clears them again. inject looks up each id on the given source through the ButterKnife Finder,
 * casts the result to the field's type and assigns it. It throws IllegalStateException at the
 * first missing id, so fields assigned before that failure stay set. reset nulls the same eight
 * fields so the view objects are no longer referenced from the target.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class HeroView$$ViewInjector {
  /**
   * Lookups run in a fixed order and reuse one local, and each one must succeed before the next
   * runs. A view of the wrong class fails with ClassCastException at its cast rather than with the
   * not-found message.
   */
  public static void inject(ButterKnife.Finder finder, final HeroView target, Object source) {
    View view;
    view = finder.findById(source, R.id.titleText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361946' for field 'titleText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleText = (TextView) view;
    view = finder.findById(source, R.id.subtitleText);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361947' for field 'subtitleText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.subtitleText = (TextView) view;
    view = finder.findById(source, R.id.currentTemp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361951' for field 'currentTemp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.currentTemp = (TextView) view;
    view = finder.findById(source, R.id.highLowTemp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361952' for field 'highLowTemp' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.highLowTemp = (TextView) view;
    view = finder.findById(source, R.id.weatherIcon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361950' for field 'weatherIcon' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weatherIcon = (ImageView) view;
    view = finder.findById(source, R.id.weatherLayout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361948' for field 'weatherLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.weatherLayout = (RelativeLayout) view;
    view = finder.findById(source, R.id.dividerView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361953' for field 'dividerView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // No cast is needed because dividerView is declared as a plain View.
    target.dividerView = view;
    // The layout id is dateTime, but the field it fills is dateTimeView, as the message below
    // names it.
    view = finder.findById(source, R.id.dateTime);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361954' for field 'dateTimeView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateTimeView = (TextView) view;
  }

  /**
   * Touches only the fields; the views themselves stay attached to their layout.
   */
  public static void reset(HeroView target) {
    target.titleText = null;
    target.subtitleText = null;
    target.currentTemp = null;
    target.highLowTemp = null;
    target.weatherIcon = null;
    target.weatherLayout = null;
    target.dividerView = null;
    target.dateTimeView = null;
  }
}
