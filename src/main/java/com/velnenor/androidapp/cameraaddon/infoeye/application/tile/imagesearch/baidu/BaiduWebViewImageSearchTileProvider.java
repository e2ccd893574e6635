package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.baidu;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.ImageSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.common.util.ObjectUtil;

import javax.inject.Inject;

/**
 * Class for providing a BaiduWebViewImageSearchTile.
 */
public class BaiduWebViewImageSearchTileProvider implements TileProvider<ImageSearch> {

    private final Analytics mAnalytics;

    /**
     * Format string read from ApiDataProvider. getSearchUrl passes it to String.format with the
     * query as the only argument.
     */
    private final String mUrl = ApiDataProvider.getValue("SwqzlkwLWrMfwuBu7YoOXuXgCVuEkA9M7dN5VhuCAru81/uB3tzuZSyMdfSVRGBK+SnuC71JjTyxM6hpEZuXYw==");

    /**
     * Written by each get call and then read by getSearchUrl, so this provider carries state
     * between calls.
     */
    private String mSearchText = null;

    /**
     * @param analytics the Analytics instance
     */
    @Inject
    public BaiduWebViewImageSearchTileProvider(Analytics analytics) {
        mAnalytics = analytics;
    }

    @Override
    public View get(Context context, ImageSearch data) {
        BaiduWebViewImageSearchTile tile = null;

        // Null data gives a null tile rather than an exception, and mSearchText keeps its earlier
        // value.
        if (!ObjectUtil.isNull(data)) {
            mSearchText = data.getQuery();
            tile = new BaiduWebViewImageSearchTile(context, mAnalytics, getSearchUrl());
        }

        return tile;
    }

    private String getSearchUrl() {
        // A null or empty query gives an empty URL instead of a formatted one. The query is
        // URL-encoded before it is put into the URL.
        return (!TextUtils.isEmpty(mSearchText)) ? String.format(mUrl, Uri.encode(mSearchText)) : "";
    }

}
