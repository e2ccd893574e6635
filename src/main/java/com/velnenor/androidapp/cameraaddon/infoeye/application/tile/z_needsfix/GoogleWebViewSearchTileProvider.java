/*
 * Turns search data into a tile view. get reads the query and builds a GoogleWebViewSearchTile
 * whose start URL comes from filling mGoogleUrl with the Uri-encoded query and the language code.
 * The same language code also goes to the tile, so the overrider's rebuilt image, maps and news
 * URLs use it too.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.SearchTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.common.util.ObjectUtil;

public abstract class GoogleWebViewSearchTileProvider<T extends SearchTileData> implements TileProvider<T> {

    private final Analytics mAnalytics;
    private final String mSearchLanguage;
    private final String mGoogleUrl;
    private final boolean mIsJavaScriptEnabled;

    public GoogleWebViewSearchTileProvider(String searchLanguage, Analytics analytics, String googleUrl,
            boolean isJavaScriptEnabled) {
        mSearchLanguage = searchLanguage;
        mAnalytics = analytics;
        mGoogleUrl = googleUrl;
        mIsJavaScriptEnabled = isJavaScriptEnabled;
    }

    @Override
    public View get(Context context, T searchData) {
        GoogleWebViewSearchTile googleWebViewSearchTile = null;
        // When ObjectUtil reports the data as null, no tile is built and get returns null, which
        // callers must handle.
        if (!ObjectUtil.isNull(searchData)) {
            String searchText = searchData.getQuery();
            // An empty query still yields a tile, but with an empty start URL from getSearchUrl.
            googleWebViewSearchTile = new GoogleWebViewSearchTile.Builder(context)
                .withAnalytics(mAnalytics)
                .withSearchText(searchText)
                .withLanguageCode(mSearchLanguage)
                .withUrl(getSearchUrl(searchText, mSearchLanguage))
                .withJavaScriptEnabled(mIsJavaScriptEnabled).build();
        }

        return googleWebViewSearchTile;
    }

    /**
     * Uri.encode turns a space into %20, unlike the '+' that URLEncoder produces in
     * GoogleWebViewOverrider.buildSearchUrl.
     */
    private String getSearchUrl(String searchText, String languageCode) {
        // Null or empty text gives an empty URL. Otherwise the first %s gets the URL-encoded
        // text and the second the language code. For example, "q=%s&hl=%s" with "cat" and "en"
        // gives "q=cat&hl=en".
        return TextUtils.isEmpty(searchText) ? "" : String.format(mGoogleUrl, Uri.encode(searchText), languageCode);
    }

}
