/*
 * Shows one book's average rating, rating count and text-review count, and embeds the review
 * widget page in a WebView. Everything is filled in onAttachedToWindow, so the view fields and the
 * BookReviews from the constructor must be in place by then. The WebView stays hidden until its
 * page finishes loading. Taps on links inside it are counted in analytics and opened externally
 * instead of navigating in place.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.goodreads;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.GoodReadsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.bookreviews.BookReviews;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

public class BookReviewsTile extends TileView {

    @InjectView(R.id.reviewAvgRating)
    TextView averageRating;
    @InjectView(R.id.reviewRatingCnt)
    TextView ratingCount;
    @InjectView(R.id.reviewReviewCnt)
    TextView reviewCount;
    @InjectView(R.id.reviewwebview)
    WebView webView;

    private BookReviews bookReviews;
    private Analytics analytics;

    public BookReviewsTile(Context context, Analytics analytics, BookReviews bookReviews) {
        super(context, R.layout.book_reviews);
        this.bookReviews = bookReviews;
        this.analytics = analytics;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        averageRating.setText(bookReviews.getBookAvgRating());
        reviewCount.setText(bookReviews.getBookReviewCnt());
        ratingCount.setText(bookReviews.getBookRatingCnt());

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so the widget page can run scripts and the background script in
        // onPageFinished can run.
        webSettings.setJavaScriptEnabled(true);
        webView.setVisibility(View.INVISIBLE); // hide white background until HTML is loaded and ready
        webView.setFocusable(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.loadUrl(bookReviews.getBookReviewURL());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // evaluateJavascript exists from API 19 on. There the page body is made
                // transparent and the view is shown only once the script returns, while older
                // releases show the page with its own background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("(function() { document.body.style.background='transparent'; })();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            webView.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                analytics.event(GoodReadsEvent.BOOK_REVIEW);
                IntentLauncher.launchActionView(getContext(), url);
                // Returning true keeps the WebView on the widget page.
                return true;
            }
        });
    }

    @Override
    public void accept(TileVisitor visitor) {
        // Double dispatch: the visitor's overload for BookReviewsTile is the one chosen.
        visitor.visit(this);
    }


}
