/*
 * Shows an image search result page in a WebView tile with JavaScript turned off. getWebViewClient
 * builds a BaiduWebViewOverrider from the analytics instance, the search URL and two image URL
 * fragments, and keeps it in a field so that loadingFinished forwards to that same instance.
 * getWebViewClient must therefore run before loadingFinished.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.baidu;

import android.content.Context;
import android.webkit.WebViewClient;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.WebViewSearchTile;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.BaiduWebViewOverrider;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

/**
 * A tile with Baidu WebView.
 */
public class BaiduWebViewImageSearchTile extends WebViewSearchTile {

    private static final boolean JAVASCRIPT_ENABLED = false;

    private final Analytics mAnalytics;

    private BaiduWebViewOverrider mBaiduWebViewOverrider;

    /**
     * @param context   the Context
     * @param analytics the Analytics instance
     * @param url       the url
     */
    BaiduWebViewImageSearchTile(Context context, Analytics analytics, String url) {
        super(context, url, JAVASCRIPT_ENABLED);
        mAnalytics = analytics;
    }

    @Override
    public WebViewClient getWebViewClient(String searchUrl) {
        // These fragments go to the overrider as its image URL overrides.
        String[] imageUrlOverrides = {"m.baidu.com", "img?"};
        mBaiduWebViewOverrider = new BaiduWebViewOverrider(mAnalytics, searchUrl, imageUrlOverrides);
        return mBaiduWebViewOverrider;
    }

    @Override
    public void loadingFinished() {
        // The field is still null until getWebViewClient has been called.
        mBaiduWebViewOverrider.loadingFinished();
    }

    @Override
    public void accept(TileVisitor visitor) {
        visitor.visit(this);
    }
}
