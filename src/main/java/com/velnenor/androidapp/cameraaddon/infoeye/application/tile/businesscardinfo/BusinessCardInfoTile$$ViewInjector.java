/*
 * Binds the seventeen TextView fields of a BusinessCardInfoTile to views found under a source
 * object, and clears them again. inject looks up each id through the ButterKnife Finder in a fixed
 * order and casts every found view to TextView. It throws IllegalStateException naming the id and
 * field as soon as one lookup returns null. reset sets the same seventeen fields back to null so
 * the tile no longer holds the views. The tile reads these fields in onAttachedToWindow and
 * addToContact, so inject must have run on it before either is called.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo;

import android.view.View;

import butterknife.ButterKnife;

public class BusinessCardInfoTile$$ViewInjector {
  /**
   * source is passed unchanged to every findById call. The fields can be assigned directly because
   * they are package-private and this class shares the tile's package.
   */
  public static void inject(ButterKnife.Finder finder, final BusinessCardInfoTile target, Object source) {
    // One local slot is reused for every lookup; each value is checked and stored before the next
    // findById overwrites it.
    View view;
    // Lookups run in field-declaration order, not id order, so the first missing field in that
    // order is the one reported.
    view = finder.findById(source, 2131361834);
    if (view == null) {
      // A missing view stops inject at once: fields bound earlier keep their views and the
      // remaining fields stay as they were.
      throw new IllegalStateException("Required view with id '2131361834' for field 'mBcrNameView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked, so a view of another class under this id throws ClassCastException
    // rather than the IllegalStateException above.
    target.mBcrNameView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361833);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361833' for field 'nameLabelView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.nameLabelView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361836);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361836' for field 'mBcrPhoneView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrPhoneView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361838);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361838' for field 'mBcrFaxView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrFaxView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361840);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361840' for field 'mBcrMobileView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrMobileView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361842);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361842' for field 'mBcrCompanyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrCompanyView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361841);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361841' for field 'companyLabelView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Label fields are bound too, because the tile hides them together with their values and reads
    // the mobile, phone and fax label text as contact phone types.
    target.companyLabelView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361844);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361844' for field 'mBcrAddressView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrAddressView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361846);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361846' for field 'mBcrEmailView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrEmailView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361848);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361848' for field 'mBcrWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrWebView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361849);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361849' for field 'mBcrSaveView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The save view is bound like the text fields; the tile later attaches its click listener to
    // it.
    target.mBcrSaveView = (android.widget.TextView) view;
    view = finder.findById(source, 2131361835);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361835' for field 'mBcrPhoneLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrPhoneLabel = (android.widget.TextView) view;
    view = finder.findById(source, 2131361839);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361839' for field 'mBcrMobileLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrMobileLabel = (android.widget.TextView) view;
    view = finder.findById(source, 2131361837);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361837' for field 'mBcrFaxLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrFaxLabel = (android.widget.TextView) view;
    view = finder.findById(source, 2131361843);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361843' for field 'mBcrAddressLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrAddressLabel = (android.widget.TextView) view;
    view = finder.findById(source, 2131361845);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361845' for field 'mBcrEmailLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrEmailLabel = (android.widget.TextView) view;
    view = finder.findById(source, 2131361847);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361847' for field 'mBcrWebLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBcrWebLabel = (android.widget.TextView) view;
  }

  /**
   * Clears the references only; it does not detach listeners or text set on the views, and
   * onAttachedToWindow called afterwards would fail on the null fields.
   */
  public static void reset(BusinessCardInfoTile target) {
    target.mBcrNameView = null;
    target.nameLabelView = null;
    target.mBcrPhoneView = null;
    target.mBcrFaxView = null;
    target.mBcrMobileView = null;
    target.mBcrCompanyView = null;
    target.companyLabelView = null;
    target.mBcrAddressView = null;
    target.mBcrEmailView = null;
    target.mBcrWebView = null;
    target.mBcrSaveView = null;
    target.mBcrPhoneLabel = null;
    target.mBcrMobileLabel = null;
    target.mBcrFaxLabel = null;
    target.mBcrAddressLabel = null;
    target.mBcrEmailLabel = null;
    target.mBcrWebLabel = null;
  }
}
