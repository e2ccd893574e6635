/*
 * Binds the views of the share screen's layout into ShareActivity's fields and clears them again.
 * inject looks up each id through the finder in the given source, throws IllegalStateException at
 * the first id that is missing, and casts each view to its field's type, so it must run after the
 * layout is in place. reset nulls the same nine fields.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.view.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class ShareActivity$$ViewInjector {
	/**
	 * Fields are assigned in order, so if a later lookup throws, views found before it stay set on
	 * the target; a view of the wrong class fails the cast with ClassCastException instead.
	 */
	public static void inject(ButterKnife.Finder finder, final ShareActivity target, Object source) {
		View view;
		// Each block reuses the single view variable: look up, fail fast on null, then store.
		view = finder.findById(source, R.id.shareFrameLayout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362167' for field 'shareImageLayout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.shareImageLayout = view;
		view = finder.findById(source, R.id.share_confirm_button);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362171' for field 'confirmButton' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.confirmButton = (Button) view;
		view = finder.findById(source, R.id.viewPager);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131361871' for field 'viewPager' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.viewPager = (CustomViewPager) view;
		view = finder.findById(source, R.id.pageIndicator);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362170' for field 'pagerIndicator' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.pagerIndicator = (CirclePageIndicator) view;
		view = finder.findById(source, R.id.photo);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362168' for field 'backgroundPicture' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.backgroundPicture = (ImageView) view;
		view = finder.findById(source, R.id.share_tutorial);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362172' for field 'tutorialLayout' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tutorialLayout = view;
		view = finder.findById(source, R.id.dimmer);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362169' for field 'dimmerView' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The field is already typed View, so this cast changes nothing.
		target.dimmerView = (View) view;
		view = finder.findById(source, R.id.share_tutorial_ok);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362192' for field 'tutorialOkButton' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.tutorialOkButton = (Button) view;
		view = finder.findById(source, R.id.doNotShowAgainShareTutorial);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131362193' for field 'dontShowAgainTutorial' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.dontShowAgainTutorial = (CheckBox) view;
	}

	/**
	 * Drops every view reference bound by inject so the target no longer holds the view tree;
	 * nothing is looked up again until inject runs.
	 */
	public static void reset(ShareActivity target) {
		target.shareImageLayout = null;
		target.confirmButton = null;
		target.viewPager = null;
		target.pagerIndicator = null;
		target.backgroundPicture = null;
		target.tutorialLayout = null;
		target.dimmerView = null;
		target.tutorialOkButton = null;
		target.dontShowAgainTutorial = null;
	}
}
