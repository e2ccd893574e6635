/*
 * Binds the dialog's seven view fields to views looked up by id through a ButterKnife finder, and
 * clears them again. inject fills the fields in a fixed order and stops with an
 * IllegalStateException, naming the id and the field, at the first view that is not found. Fields
 * bound before that point stay set and those after it are left untouched. reset sets the same
 * seven fields back to null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class TermsAndConditionsDialog$$ViewInjector {
    /**
     * The finder searches source for each id. Each found view is cast to its field's type, so a
     * view of another class under the same id throws ClassCastException instead of the message
     * below.
     */
    public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.dialog.TermsAndConditionsDialog target, Object source) {
        View view;
        view = finder.findById(source, R.id.acceptButton);
        if (view == null) {
            // Every view here is required: a failed lookup aborts injection rather than leaving
            // the field null.
            throw new IllegalStateException("Required view with id '" + R.id.acceptButton + "' for field 'acceptButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.acceptButton = (TextView) view;
        view = finder.findById(source, R.id.declineButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.declineButton + "' for field 'declineButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.declineButton = (TextView) view;
        view = finder.findById(source, R.id.privacyPolicyView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.privacyPolicyView + "' for field 'privacyPolicyView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.privacyPolicyView = (TextView) view;
        view = finder.findById(source, R.id.termsOfUseView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.termsOfUseView + "' for field 'termsOfUseView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.termsOfUseView = (TextView) view;
        view = finder.findById(source, R.id.termsLeftArrowButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.termsLeftArrowButton + "' for field 'termsLeftArrowButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.termsLeftArrowButton = (ImageButton) view;
        view = finder.findById(source, R.id.termsRightArrowButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.termsRightArrowButton + "' for field 'termsRightArrowButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.termsRightArrowButton = (ImageButton) view;

        // The id tcScrollView fills the field scrollView, so the message names the field, not the
        // id.
        view = finder.findById(source, R.id.tcScrollView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.tcScrollView + "' for field 'scrollView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.scrollView = (ScrollView) view;
    }

    public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.dialog.TermsAndConditionsDialog target) {
        target.acceptButton = null;
        target.declineButton = null;
        target.privacyPolicyView = null;
        target.termsOfUseView = null;
        target.termsLeftArrowButton = null;
        target.termsRightArrowButton = null;
        target.scrollView = null;
    }
}
