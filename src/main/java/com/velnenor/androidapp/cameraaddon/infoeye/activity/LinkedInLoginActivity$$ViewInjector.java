/*
 * Binds LinkedInLoginActivity's web view and connecting-indicator fields to views found by id in
 * the given source, and clears them again in reset.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * A class providing methods to perform view field binding injection and reset
 * pseudo-methods for the specified class.
 */
public class LinkedInLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.activity.LinkedInLoginActivity target, Object source) {
  View view;
  view = finder.findById(source, R.id.loginWebView);
  // Both views are required: a missing id stops injection with an IllegalStateException instead of
  // leaving the field null.
  if (view == null) {
      throw new IllegalStateException("Required view with id '2131361970' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
  }
  target.webView = (WebView) view;
  view = finder.findById(source, R.id.connecting);
  if (view == null) {
      throw new IllegalStateException("Required view with id '2131361971' for field 'connecting' was not found. If this view is optional add '@Optional' annotation.");
  }
  target.connecting = view;

  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.activity.LinkedInLoginActivity target) {
  // Dropping both references means the target no longer holds the views after reset.
  target.webView = null;
  target.connecting = null;

  }
}
