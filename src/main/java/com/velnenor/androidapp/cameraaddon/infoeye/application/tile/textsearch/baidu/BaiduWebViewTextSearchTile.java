/*
 * Shows a Baidu text search page in a web view, with JavaScript switched on. The superclass gets
 * the search URL. getWebViewClient then creates a BaiduWebViewOverrider from the analytics, that
 * URL and an empty override list. loadingFinished passes straight through to that overrider, so
 * getWebViewClient must have run first.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu;

import android.content.Context;
import android.webkit.WebViewClient;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.WebViewSearchTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.BaiduWebViewOverrider;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

/**
 * Web view tile showing a Baidu text search.
 */
public class BaiduWebViewTextSearchTile extends WebViewSearchTile {

    private static final boolean JAVASCRIPT_ENABLED = true;

    /**
     * Set only by getWebViewClient, and replaced on each call, so loadingFinished reaches the most
     * recent overrider, or fails if none was made yet.
     */
    private BaiduWebViewOverrider mBaiduWebViewOverrider;
    private final Analytics mAnalytics;

    /**
     * Creates an instance of <code>BaiduWebViewTextSearchTile</code>.
     *
     * @param context Context
     * @param analytics Reference to analytics
     * @param url Search url
     */
    BaiduWebViewTextSearchTile(Context context, Analytics analytics, String url) {
        super(context, url, JAVASCRIPT_ENABLED);
        mAnalytics = analytics;
    }

    @Override
    public WebViewClient getWebViewClient(String searchUrl) {
        // An empty array gives the overrider no text URL overrides.
        String[] textUrlOverrides = {};
        mBaiduWebViewOverrider = new BaiduWebViewOverrider(mAnalytics, searchUrl, textUrlOverrides);

        return mBaiduWebViewOverrider;
    }

    @Override
    public void loadingFinished() {
        mBaiduWebViewOverrider.loadingFinished();
    }

    @Override
    public void accept(TileVisitor visitor) {
        // The visitor's overload for this tile type is chosen by passing this.
        visitor.visit(this);
    }
}
