/*
 * Binds seven view fields of an AmazonProductTile to the views found under their resource ids in
 * source, and clears them again. inject looks the views up one at a time through the Finder and
 * casts each one to TextView or ImageView. It stops with an IllegalStateException at the first id
 * that yields null. reset sets the same seven fields back to null, so they stay null until inject
 * runs again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.productinfo.amazon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class AmazonProductTile$$ViewInjector {
  /**
   * Each field is written right after its own lookup succeeds, so fields bound before a missing
   * view keep their views when the exception is thrown. A view of the wrong class fails in the
   * cast with ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, final AmazonProductTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.productNameView);
    if (view == null) {
      // The message holds the id as literal text plus the field name, so a missing view can be
      // traced to both the layout and the field.
      throw new IllegalStateException("Required view with id '"
          + "2131362124" + "' for field 'productNameView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.productNameView = (TextView) view;
    view = finder.findById(source, R.id.descriptionViewLabel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362130" + "' for field 'descriptionLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.descriptionLabel = (TextView) view;
    view = finder.findById(source, R.id.descriptionView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361830" + "' for field 'descriptionView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.descriptionView = (TextView) view;
    view = finder.findById(source, R.id.productViewMore);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362135" + "' for field 'productViewMore' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.productViewMore = (TextView) view;
    view = finder.findById(source, R.id.imageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361825" + "' for field 'imageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imageView = (ImageView) view;
    view = finder.findById(source, R.id.brandView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362118" + "' for field 'brandView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.brandView = (TextView) view;
    view = finder.findById(source, R.id.linkView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131362134" + "' for field 'linkView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.linkView = (TextView) view;
  }

  /**
   * Only the seven injected fields are cleared; the tile's final product, analytics and
   * elapsedTimer are not touched.
   */
  public static void reset(AmazonProductTile target) {
    target.productNameView = null;
    target.descriptionLabel = null;
    target.descriptionView = null;
    target.productViewMore = null;
    target.imageView = null;
    target.brandView = null;
    target.linkView = null;
  }
}
