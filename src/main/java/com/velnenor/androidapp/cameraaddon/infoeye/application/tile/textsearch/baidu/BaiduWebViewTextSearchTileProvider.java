/*
 * Turns a TextSearch into a Baidu web view tile. get takes the query, stores it in a field, builds
 * the search URL through getSearchUrl, and passes that URL to a new BaiduWebViewTextSearchTile
 * along with the injected analytics. The URL template comes from ApiDataProvider when the provider
 * is created, and getSearchUrl fills it with the encoded query. get and getSearchUrl share the
 * searchText field, so the query has to be stored before the URL is built.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.TextSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.ObjectUtil;

import javax.inject.Inject;

/**
 * Provides <tt>BaiduWebViewTextSearchTile</tt> instances.
 */
public class BaiduWebViewTextSearchTileProvider implements TileProvider<TextSearch> {

    /**
     * Used as a String.format template whose placeholder receives the encoded query.
     */
    private final String url = ApiDataProvider.getValue("SwqzlkwLWrMfwuBu7YoOXnFWZQE6NOTfqD3w6wRfvTY=");
    /**
     * Written by get and read by getSearchUrl; keeps the query from the latest call.
     */
    private String searchText;
    private final Analytics analytics;

    @Inject
    public BaiduWebViewTextSearchTileProvider(Analytics analytics) {
        this.analytics = analytics;
    }


    @Override
    public View get(Context context, TextSearch data) {
        BaiduWebViewTextSearchTile baiduWebViewTextSearchTile;
        // Null data gives a null view and a debug log entry instead of a tile.
        if (ObjectUtil.isNull(data)) {
            Logger.debug("Data was null, returning null.");
            baiduWebViewTextSearchTile = null;
        } else {
            searchText = data.getQuery();
            Logger.debug("Search text: " + searchText);
            String searchUrl = getSearchUrl();
            Logger.debug("Search url: " + searchUrl);
            // An empty or null query still yields a tile, just with an empty URL.
            baiduWebViewTextSearchTile = new BaiduWebViewTextSearchTile(context, analytics, searchUrl);
        }

        return baiduWebViewTextSearchTile;
    }

    /**
     * Uri.encode escapes reserved characters before they are put into the template, so a query of
     * "a b" goes in as "a%20b".
     */
    private String getSearchUrl() {
        String searchUrl = "";
        if (!TextUtils.isEmpty(searchText)) {
            // Java's String.format replaces the template's placeholder with the encoded text, for example
            // "a%sb" with "x" gives "axb". Empty or null text gives an empty URL instead.
            searchUrl = String.format(url, Uri.encode(searchText));
        }
        return searchUrl;
    }
}
