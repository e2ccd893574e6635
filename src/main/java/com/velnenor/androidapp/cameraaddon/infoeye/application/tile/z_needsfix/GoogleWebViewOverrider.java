/*
 * Handles link navigations for a WebView that shows a search result, sending every link except the
 * error page outside the view. shouldOverrideUrlLoading skips only URLs containing both 'google'
 * and '/sorry', which the WebView then loads itself. Any other URL is classified by
 * getGoogleUrlType and handled here. Text search links drop the URL and launch a web search for
 * the stored search text. Image, maps and news links are rebuilt by buildSearchUrl from a template
 * fetched from ApiDataProvider, and every other link is opened as it is; each case first records
 * an analytics event. onReceivedError reloads the page at most twice over the life of the client.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.SearchEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class GoogleWebViewOverrider extends WebViewClient {

    /**
     * Substring keys that getGoogleUrlType tests in the order text, image, maps, news; the first
     * match decides the type.
     */
    private static final String GOOGLE_TEXT_SEARCH_URL_KEYWORD = "www.google.com/search";

    private static final String GOOGLE_IMAGE_SEARCH_URL_KEYWORD = "image.google.com";

    private static final String GOOGLE_MAPS_SEARCH_URL_KEYWORD = "maps.google.com/maps?";

    private static final String GOOGLE_NEWS_SEARCH_URL_KEYWORD = "www.google.com/news/i?";

    private final static int MAX_WEB_VIEW_RELOAD = 2;
    private final Analytics mAnalytics;

    private final String mSearchText;

    private final String mLanguageCode;
    /**
     * Never reset, so the two-reload limit spans every error this client sees.
     */
    private int mRetryCount;

    enum WebUrlType { GOOGLE_TEXT_SEARCH_TYPE, GOOGLE_IMAGE_SEARCH_TYPE, GOOGLE_MAPS_SEARCH_TYPE, GOOGLE_NEWS_SEARCH_TYPE, EXTERNAL_WEB_URL_TYPE, GOOGLE_NONE_SEARCH_TYPE }

    public GoogleWebViewOverrider(String searchText, String languageCode, Analytics analytics) {
        this.mSearchText = searchText;
        this.mLanguageCode = languageCode;
        this.mAnalytics = analytics;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Stays false only for the error page; the WebView then loads that URL itself.
        boolean isOverridden = false;

        Logger.info("shouldOverrideUrlLoading: url=" + url);
        // Override Google Urls, but not Server Error page
        if (urlContainsErrorPage(url)) {

            Logger.info("URL override returning false for " + url);
        } else {

            WebUrlType webUrlType = getGoogleUrlType(url);

            // The default branch covers EXTERNAL_WEB_URL_TYPE and any other type.
            switch (webUrlType) {
                // The clicked URL is dropped, and the search is rerun from mSearchText instead.
                case GOOGLE_TEXT_SEARCH_TYPE:
                    mAnalytics.webViewSearch(SearchEvent.TEXT, mSearchText);
                    IntentLauncher.launchWebSearch(view.getContext(), mSearchText);
                    break;

                case GOOGLE_IMAGE_SEARCH_TYPE:
                    // The fetched value is used as a format template. buildSearchUrl fills its
                    // first placeholder with the encoded search text and its second with
                    // mLanguageCode. The maps and news branches below follow the same pattern.
                    url = buildSearchUrl(ApiDataProvider.getValue("fh0NnQ4UaVSB5qGw1sQwhe/DZUgvx+yIY/b3tb2rYouGYyV0OOvF36oD0BWSASAb5J8Agnm77fUwNBmnoHd4P45lB3pR1ioVsbY2g+7IRERbEHnlULEHNAtGnB6p8KBvQ9mXfceI0qfGaPoZJdlOZgqQpQbTWKNRU891nUqfFpDwBbHc8WANidSnukb9jczn"));

                    Logger.debug("Image Search Url: " + url);
                    mAnalytics.webViewSearch(SearchEvent.IMAGE, url);

                    IntentLauncher.launchActionView(view.getContext(), url);
                    break;

                case GOOGLE_MAPS_SEARCH_TYPE:
                    url = buildSearchUrl(ApiDataProvider.getValue("SVNzpND1qVtb2fySfxlpiNlyDDTJMai+AyB3N37eNHobJRaM1XX7OJZ2lFwgXXO59wov7KB9//FjfBZHVgrHPGaXxEhN4OMj0XkO+qczZq9IzGPWFvOzZ4/MUYntPbhoRzV831gd4S9gpk52AiGeUA=="));

                    Logger.debug("Map Search Url: " + url);
                    mAnalytics.webViewSearch(SearchEvent.MAPS, url);

                    IntentLauncher.launchActionView(view.getContext(), url);
                    break;

                case GOOGLE_NEWS_SEARCH_TYPE:
                    url = buildSearchUrl(ApiDataProvider.getValue("SVNzpND1qVtb2fySfxlpiDInJdvCgOeobjwrHpfyjR+dQ2/H9L0iJvKA8CJGh/p5/ejEGNz/DGXTpe5mznRwUJpEPZlVf4SNhHSg4Uz5dtp/uUHQk/AqEQd9ukd9nSW9Zvp+AzSA4fIIwD3SG7NdAQEiX2/D0jP8D3XI3R5hG3g="));

                    Logger.debug("News Search Url: " + url);
                    mAnalytics.webViewSearch(SearchEvent.NEWS, url);

                    IntentLauncher.launchActionView(view.getContext(), url);
                    break;

                default:
                    Logger.debug("External Web Url: " + url);
                    mAnalytics.webViewSearch(SearchEvent.EXTERNAL_URL, url);

                    IntentLauncher.launchActionView(view.getContext(), url);
                    break;
            }

            // Set for every non-error URL, the default branch included, so the WebView never
            // follows these links itself.
            isOverridden = true;
        }

        return isOverridden;
    }


    /**
     * URLEncoder applies form encoding, so 'red car' becomes 'red+car'. With a template
     * 'q=%s&hl=%s' and language 'en', the result is 'q=red+car&hl=en'. If UTF-8 is reported
     * unsupported, the raw text is used. String.format ignores surplus arguments, so a template
     * with a single %s leaves the language out.
     */
    String buildSearchUrl(String unEscapedUrl) {

        String escapedSearchText = "";
        try {
            escapedSearchText = URLEncoder.encode(mSearchText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.debug("UnsupportedEncodingException for: " + mSearchText);
            escapedSearchText = mSearchText;
        }
        return String.format(unEscapedUrl, escapedSearchText, mLanguageCode);
    }

    WebUrlType getGoogleUrlType(String url) {

        WebUrlType type = WebUrlType.EXTERNAL_WEB_URL_TYPE;

        if (url.contains(GOOGLE_TEXT_SEARCH_URL_KEYWORD)) {

            type = WebUrlType.GOOGLE_TEXT_SEARCH_TYPE;

        } else if (url.contains(GOOGLE_IMAGE_SEARCH_URL_KEYWORD)) {

            type = WebUrlType.GOOGLE_IMAGE_SEARCH_TYPE;

        } else if (url.contains(GOOGLE_MAPS_SEARCH_URL_KEYWORD)) {

            type = WebUrlType.GOOGLE_MAPS_SEARCH_TYPE;

        } else if (url.contains(GOOGLE_NEWS_SEARCH_URL_KEYWORD)) {

            type = WebUrlType.GOOGLE_NEWS_SEARCH_TYPE;

        }
        return type;
    }

    /**
     * Both substrings are required: a URL with '/sorry' but without 'google' is handled as a
     * normal link.
     */
    public boolean urlContainsErrorPage(String url) {
        if (!url.contains("google")) {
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

        // Sleeps one second on the callback's thread, then reloads. From the third error on, the
        // error is only logged.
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
