/*
 * Binds the six annotated view fields of ProductInfoTile to views found through a ButterKnife
 * Finder, and clears them again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class ProductInfoTile$$ViewInjector {
  /**
   * Each field is looked up by its R.id in turn, so the layout behind source must contain all six
   * ids. A missing id throws IllegalStateException naming that field, and fields bound before the
   * failure stay set. The casts to ImageView, TextView and LinearLayout throw ClassCastException
   * if a view with that id has another type.
   */
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ProductInfoTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.imageView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361825' for field 'productImageView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.productImageView = (ImageView) view;
    view = finder.findById(source, R.id.descriptionView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361830' for field 'descriptionView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.descriptionView = (TextView) view;
    view = finder.findById(source, R.id.titleView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361826' for field 'titleView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.titleView = (TextView) view;
    view = finder.findById(source, R.id.brandView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362118' for field 'brandView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.brandView = (TextView) view;
    view = finder.findById(source, R.id.productExpandCollapseArrow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362119' for field 'productExpandCollapseArrow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.productExpandCollapseArrow = (ImageView) view;
    view = finder.findById(source, R.id.shoppingInfoContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361818' for field 'shoppingInfoContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.shoppingInfoContainer = (LinearLayout) view;
  }

  /**
   * Sets all six fields back to null, undoing inject so the tile holds no references to its views.
   * Any use of the fields after this fails with NullPointerException until inject runs again.
   */
  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.ProductInfoTile target) {
    target.productImageView = null;
    target.descriptionView = null;
    target.titleView = null;
    target.brandView = null;
    target.productExpandCollapseArrow = null;
    target.shoppingInfoContainer = null;
  }
}
