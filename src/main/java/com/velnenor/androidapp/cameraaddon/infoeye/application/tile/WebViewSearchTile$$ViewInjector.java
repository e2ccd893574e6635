/*
 * Binds WebViewSearchTile's mWebView to the WebView with id webView found through the Finder,
 * throwing IllegalStateException if it is missing. It also nulls the field in reset.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class WebViewSearchTile$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velnenor.androidapp.cameraaddon.infoeye.application.tile.WebViewSearchTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.webView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131362162' for field 'mWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mWebView = (WebView) view;
  }

  public static void reset(com.velnenor.androidapp.cameraaddon.infoeye.application.tile.WebViewSearchTile target) {
    target.mWebView = null;
  }
}
