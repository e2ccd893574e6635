/*
 * Binds BookReviewsTile's four view fields to the views with matching ids found in a source, and
 * clears them again. inject repeats the same lookup, null check and cast for each id in turn. A
 * missing view therefore throws IllegalStateException after the earlier fields have already been
 * set. The tile reads these fields in onAttachedToWindow, so inject has to run before that.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class BookReviewsTile$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BookReviewsTile target, Object source) {
    View view;
    view = finder.findById(source, R.id.reviewAvgRating);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361821' for field 'averageRating' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.averageRating = (TextView) view;
    view = finder.findById(source, R.id.reviewRatingCnt);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361822' for field 'ratingCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.ratingCount = (TextView) view;
    view = finder.findById(source, R.id.reviewReviewCnt);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361823' for field 'reviewCount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.reviewCount = (TextView) view;
    view = finder.findById(source, R.id.reviewwebview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361824' for field 'webView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.webView = (WebView) view;
  }

  /**
   * Nulls all four fields so the tile no longer holds its views.
   */
  public static void reset(BookReviewsTile target) {
    target.averageRating = null;
    target.ratingCount = null;
    target.reviewCount = null;
    target.webView = null;
  }
}
