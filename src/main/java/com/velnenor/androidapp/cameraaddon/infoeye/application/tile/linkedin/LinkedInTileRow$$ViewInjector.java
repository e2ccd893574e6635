/*
 * Binds the fourteen view fields of LinkedInTileRow to the views in its inflated layout, and
 * clears them again. LinkedInTileRow's constructor calls ButterKnife.inject(this) after inflating,
 * which reaches inject here with the row as both target and source. Each field is bound the same
 * way: look up its resource id through the finder, throw IllegalStateException if nothing is
 * found, then cast to the field's declared type. A missing id therefore stops construction at the
 * first absent view, and an id pointing at a view of another type fails with ClassCastException.
 * reset nulls the same fields.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class LinkedInTileRow$$ViewInjector {
  /**
   * Fills every annotated field of target in a fixed order; any missing view aborts with an
   * exception, leaving the fields bound before it set and the rest null. The finder decides how
   * source is searched, so the same method serves any source the finder understands.
   */
  public static void inject(ButterKnife.Finder finder, final LinkedInTileRow target, Object source) {
    // One local is reused for every lookup; each result is null-checked and cast before the next
    // lookup overwrites it.
    View view;
    view = finder.findById(source, R.id.contactImage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361973' for field 'contactImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contactImage = (ImageView) view;
    view = finder.findById(source, R.id.contactName);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361974' for field 'contactName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contactName = (TextView) view;
    view = finder.findById(source, R.id.contactTitleCompany);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361975' for field 'contactTitleCompany' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contactTitleCompany = (TextView) view;
    view = finder.findById(source, R.id.contactCityIndustry);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361976' for field 'contactCityIndustry' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contactCityIndustry = (TextView) view;
    // The layout id is connect but the field is connectButton, which is why the message names
    // connectButton; renaming either side means changing the matching annotation in
    // LinkedInTileRow.
    view = finder.findById(source, R.id.connect);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361979' for field 'connectButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.connectButton = (Button) view;
    view = finder.findById(source, R.id.contactDetails);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361978' for field 'contactDetails' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.contactDetails = (ViewGroup) view;
    view = finder.findById(source, R.id.contactSummaryLabel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361980' for field 'summaryLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.summaryLabel = (TextView) view;
    view = finder.findById(source, R.id.contactSummary);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361981' for field 'summaryText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.summaryText = (TextView) view;
    view = finder.findById(source, R.id.contactPastPositionsLabel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361982' for field 'pastPositionsLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pastPositionsLabel = (TextView) view;
    view = finder.findById(source, R.id.contactPastPositions);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361983' for field 'pastPositionsText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.pastPositionsText = (TextView) view;
    view = finder.findById(source, R.id.contactEducationLabel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361984' for field 'educationLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.educationLabel = (TextView) view;
    view = finder.findById(source, R.id.contactEducation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361985' for field 'educationText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.educationText = (TextView) view;
    // The id and field speak of a button, yet the cast is to TextView, matching the field's
    // declared type, so the layout may use any TextView subclass here.
    view = finder.findById(source, R.id.viewFullProfile);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361986' for field 'fullProfileButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.fullProfileButton = (TextView) view;
    // Bound last even though its id is looked up independently; the order of lookups only affects
    // which missing view is reported first.
    view = finder.findById(source, R.id.expandCollapseArrow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361977' for field 'expandCollapseArrow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.expandCollapseArrow = (ImageView) view;
  }

  /**
   * Drops all fourteen view references so the row no longer holds them; any field used after this
   * must be injected again first.
   */
  public static void reset(LinkedInTileRow target) {
    target.contactImage = null;
    target.contactName = null;
    target.contactTitleCompany = null;
    target.contactCityIndustry = null;
    target.connectButton = null;
    target.contactDetails = null;
    target.summaryLabel = null;
    target.summaryText = null;
    target.pastPositionsLabel = null;
    target.pastPositionsText = null;
    target.educationLabel = null;
    target.educationText = null;
    target.fullProfileButton = null;
    target.expandCollapseArrow = null;
  }
}
