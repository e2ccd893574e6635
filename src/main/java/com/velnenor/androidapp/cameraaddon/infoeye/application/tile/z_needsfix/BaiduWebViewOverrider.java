/*
 * Decides, for a WebView showing a search page, which link navigations stay inside the view and
 * which go to an external viewer, and retries failed loads. Until loadingFinished is called,
 * shouldOverrideUrlLoading lets every navigation load in place. After that, each link except the
 * error page (a URL containing both 'baidu' and '/sorry') is recorded in analytics and launched
 * externally. If the link contains every override keyword, the stored page URL is launched in its
 * place. The loaded flag and the retry counter are per-instance state shared by these callbacks.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.SearchEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

public class BaiduWebViewOverrider extends WebViewClient{

    private final Analytics mAnalytics;
    private final String mWebViewUrl;
    private final String[] mUrlOverrideKeywords;
    /**
     * Set only by loadingFinished and never cleared, so once opened the gate stays open for the
     * life of this client.
     */
    private boolean mLoadingFinished = false;
    /**
     * Counts reloads over the whole life of this client and is never reset, so at most two reloads
     * happen in total.
     */
    private int mRetryCount;
    private final static int MAX_WEB_VIEW_RELOAD = 2;

    public BaiduWebViewOverrider(Analytics analytics, String webViewUrl, String[] overrideKeywords ) {
        this.mAnalytics = analytics;
        this.mWebViewUrl = webViewUrl;
        // Cloned so later changes to the caller's array do not change matching; a null array fails
        // here with a NullPointerException.
        this.mUrlOverrideKeywords = overrideKeywords.clone();
    }

    /**
     * Opens the gate that makes shouldOverrideUrlLoading send links outside the WebView.
     */
    public void loadingFinished() {
        mLoadingFinished = true;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // False lets the WebView load the URL itself; true means the URL was handled here. This
        // stays false for the error page and for any link before loading finishes.
        boolean isOverridden = false;

        Logger.info("Baidu shouldOverrideUrlLoading: url=" + url);

        if (urlContainsErrorPage(url)) {
            Logger.info("Baidu URL override returning false for " + url);
        } else {

            // URLs are only handed to external apps once the initial page has loaded
            if (mLoadingFinished) {
                // With keywords {"a","b"}, a link "x/a/b" is replaced by mWebViewUrl, while "x/a"
                // is launched unchanged.
                if(mWebViewUrl != null && (urlContainsAllOverrideKeywords(url))) {
                    url = mWebViewUrl;
                    Logger.info("Baidu OverrideUrlLoading: url=" + url);
                }

                mAnalytics.webViewSearch(SearchEvent.EXTERNAL_URL, url);
                IntentLauncher.launchActionView(view.getContext(), url);
                isOverridden = true;
            }

        }
        return isOverridden;
    }

    boolean urlContainsOverrideKeyword(String url) {
        for (String overrideKeyword : mUrlOverrideKeywords) {
            if (url.contains(overrideKeyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when every keyword occurs. An empty keyword array therefore matches any
     * URL.
     */
    boolean urlContainsAllOverrideKeywords(String url) {
        for (String overrideKeyword : mUrlOverrideKeywords) {
            if (!(url.contains(overrideKeyword))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both substrings are required: a URL with '/sorry' but without 'baidu' counts as a normal
     * link.
     */
    boolean urlContainsErrorPage(String url) {
        if (!url.contains("baidu")) {
            return false;
        }

        if (!url.contains("/sorry")) {
            return false;
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.debug("onPageStarted: url=" + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug("onPageFinished: url=" + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.debug("onReceivedError: failingUrl=" + failingUrl);

        // Sleeps one second on the callback's thread before each reload. After two reloads, later
        // errors are only logged.
        if(mRetryCount < MAX_WEB_VIEW_RELOAD) {
            try {
                Thread.sleep(1000L);
            } catch (Exception ex) {
                Logger.debug("Sleep exception: " + ex.toString());
            }

            mRetryCount++;
            Logger.debug("Webview reload #" + mRetryCount + " in onReceivedError().  errorCode=" + errorCode + ". Description: " + description + ". Failing URL: " + failingUrl);

            view.reload();
        } else {
            Logger.debug("Webview Max Reload exceeded (" + MAX_WEB_VIEW_RELOAD + ") in onReceivedError().  errorCode=" + errorCode + ". Description: " + description + ". Failing URL: " + failingUrl);
        }

    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        Logger.debug("shouldOverrideKeyEvent: event=" + event.getAction());

        // False leaves every key event to the WebView.
        return false;
    }
}
