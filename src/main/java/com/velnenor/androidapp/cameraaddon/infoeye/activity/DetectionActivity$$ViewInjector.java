/*
 * Binds the five layout views DetectionActivity needs to its fields. inject looks each id up in
 * source through the ButterKnife Finder. It throws IllegalStateException naming the field if the
 * view is missing, and casts the view to the field's type. reset nulls the same five fields.
 * inject only succeeds once the activity's layout is set, which DetectionActivity.onCreate ensures
 * by calling setContentView before ButterKnife.inject.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ProgressAnimationView;

public class DetectionActivity$$ViewInjector {

    /**
     * Views are looked up in a fixed order and the first missing one stops the method, leaving
     * earlier fields already set and later ones untouched; a view of the wrong class throws
     * ClassCastException at its cast.
     */
    public static void inject(ButterKnife.Finder finder, final DetectionActivity target, Object source) {
      View view;
      view = finder.findById(source, R.id.detectionActivityDialogContainer);
      if (view == null) {
        throw new IllegalStateException("Required view with id '"
            + "2131361894" + "' for field 'dialogContainer' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.dialogContainer = (ViewGroup) view;
      view = finder.findById(source, R.id.progressAnimationView);
      if (view == null) {
        throw new IllegalStateException("Required view with id '"
            + "2131361891" + "' for field 'progressView' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.progressView = (ProgressAnimationView) view;
      view = finder.findById(source, R.id.corticaImageView);
      if (view == null) {
        throw new IllegalStateException("Required view with id '"
            + "2131361890" + "' for field 'corticaImageView' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.corticaImageView = (ImageView) view;
      view = finder.findById(source, R.id.loadingSpinner);
      if (view == null) {
        throw new IllegalStateException("Required view with id '"
            + "2131361893" + "' for field 'loadingSpinner' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.loadingSpinner = (ProgressBar) view;
      view = finder.findById(source, R.id.cancelButton);
      if (view == null) {
        throw new IllegalStateException("Required view with id '"
            + "2131361892" + "' for field 'cancelButton' was not found. If this view is optional add '@Optional' annotation.");
      }
      target.cancelButton = (ImageView) view;
    }

    /**
     * Drops exactly the references inject set, in the same five fields; nothing else on the target
     * is changed.
     */
    public static void reset(DetectionActivity target) {
      target.dialogContainer = null;
      target.progressView = null;
      target.corticaImageView = null;
      target.loadingSpinner = null;
      target.cancelButton = null;
    }
}
