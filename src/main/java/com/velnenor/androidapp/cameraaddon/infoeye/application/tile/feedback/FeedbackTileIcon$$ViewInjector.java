/*
 * Binds the icon image and its label from the feedback_icon layout to FeedbackTileIcon's mIcon and
 * mLabel. It throws IllegalStateException when either id is missing. reset sets both fields back
 * to null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class FeedbackTileIcon$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileIcon target,
      Object source) {
    View icon = finder.findById(source, R.id.feedbackIcon);
    if (icon == null) {
      throw new IllegalStateException("Required view with id '" + R.id.feedbackIcon
          + "' for field 'mIcon' was not found. If this view is optional add "
          + "'@Optional' annotation.");
    }
    // The casts require an ImageView and a TextView. Another widget type with these ids throws
    // ClassCastException.
    target.mIcon = (ImageView) icon;

    View label = finder.findById(source, R.id.feedbackIconLabel);
    if (label == null) {
      throw new IllegalStateException("Required view with id '" + R.id.feedbackIconLabel
          + "' for field 'mLabel' was not found. If this view is optional add "
          + "'@Optional' annotation.");
    }
    target.mLabel = (TextView) label;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.FeedbackTileIcon target) {
    target.mIcon = null;
    target.mLabel = null;
  }
}
