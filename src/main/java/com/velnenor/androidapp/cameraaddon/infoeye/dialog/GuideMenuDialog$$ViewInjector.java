/*
 * Binds the ten guide-option text views of GuideMenuDialog from an inflated view hierarchy and
 * clears them again. inject looks up each view through the finder by resource id and stores it in
 * the matching field. reset sets every one of those fields back to null. GuideMenuDialog reads
 * these fields in onActivityCreated to set their visibility and click listeners, so inject has to
 * have run on the inflated menu layout before then. After reset, the fields must not be used until
 * inject runs again.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Binds the views of {@link GuideMenuDialog}.
 */
public class GuideMenuDialog$$ViewInjector {
  /**
   * Looks up the views in a fixed order and fails fast: the first missing id throws
   * IllegalStateException, leaving fields bound earlier in the run set and later ones unchanged.
   * For example, if productsGuideClick is missing, landmarkGuide is already assigned and the other
   * eight fields keep their previous values. A found view that is not a TextView makes the cast
   * throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final GuideMenuDialog target, Object source) {
    View view;
    view = finder.findById(source, R.id.landmarksGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362007' for field 'landmarkGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.landmarkGuide = (TextView) view;
    view = finder.findById(source, R.id.productsGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362013' for field 'productGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.productGuide = (TextView) view;
    view = finder.findById(source, R.id.barcodesGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362004' for field 'barcodeGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.barcodeGuide = (TextView) view;
    view = finder.findById(source, R.id.qrCodesGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362005' for field 'qrCodeGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.qrCodeGuide = (TextView) view;
    view = finder.findById(source, R.id.winesGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362009' for field 'winesGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.winesGuide = (TextView) view;
    view = finder.findById(source, R.id.booksGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362008' for field 'bookGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bookGuide = (TextView) view;
    view = finder.findById(source, R.id.logosGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362012' for field 'logoGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.logoGuide = (TextView) view;
    view = finder.findById(source, R.id.foodGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362011' for field 'foodGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.foodGuide = (TextView) view;
    view = finder.findById(source, R.id.textGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362006' for field 'ocrGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ocrGuide = (TextView) view;
    view = finder.findById(source, R.id.bcrGuideClick);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362010' for field 'bcrGuide' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.bcrGuide = (TextView) view;
  }

  /**
   * Nulls all ten fields so the dialog no longer references these views. The views themselves are
   * left untouched.
   */
  public static void reset(GuideMenuDialog target) {
    target.landmarkGuide = null;
    target.productGuide = null;
    target.barcodeGuide = null;
    target.qrCodeGuide = null;
    target.winesGuide = null;
    target.bookGuide = null;
    target.logoGuide = null;
    target.foodGuide = null;
    target.ocrGuide = null;
    target.bcrGuide = null;
  }
}
