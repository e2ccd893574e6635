/*
 * Base tile that shows a web page in a WebView. Subclasses supply the WebViewClient for the start
 * URL and a hook run on touch. On attach it installs the client, applies the JavaScript flag and
 * then loads the URL. Each of these steps reads mWebView, which must already be bound.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;

public abstract class WebViewSearchTile extends TileView {

    private final String mUrl;
    private final boolean mIsJavaScriptEnabled;

    @InjectView(R.id.webView)
    protected WebView mWebView;

    protected WebViewSearchTile(Context context, String searchUrl, boolean isJavaScriptEnabled) {
        super(context, R.layout.search_webview);
        mUrl = searchUrl;
        mIsJavaScriptEnabled = isJavaScriptEnabled;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.info(mUrl);
        mWebView.setWebViewClient(getWebViewClient(mUrl));
        mWebView.getSettings().setJavaScriptEnabled(mIsJavaScriptEnabled);
        loadUrl(mUrl);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void loadUrl(String url) {
        Logger.verbose("Loading url: " + url);
        mWebView.loadUrl(url);

        mWebView.setFocusableInTouchMode(false);
        // Every touch event, down and up included, calls loadingFinished. Move events are consumed
        // so the page does not scroll, and other events return false so the WebView still handles
        // taps.
        mWebView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                loadingFinished();
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true; // Don't allow scrolling
                }
                return false;
            }
        });
    }

    protected abstract WebViewClient getWebViewClient(String startUrl);

    protected abstract void loadingFinished();
}
