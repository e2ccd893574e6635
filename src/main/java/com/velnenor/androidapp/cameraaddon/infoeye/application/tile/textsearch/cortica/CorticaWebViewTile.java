package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica;

import android.content.Context;
import android.webkit.WebViewClient;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.WebViewSearchTile;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TextUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

/**
 * A tile that shows a web page, used by {@link CorticaSearchWebViewTileProvider}
 */
public class CorticaWebViewTile extends WebViewSearchTile {

    private static final String CORTICA_SEARCH_URL = "https://cortica.inspsearch.com/search/web?q=%s";

    /**
     * Create a new instance of this tile
     * @param context the Context
     * @param url the URL to use
     * @param text the text search term
     * @param javaScriptEnabled whether to enable JavaScript
     */
    protected CorticaWebViewTile(Context context, String url, String text, boolean javaScriptEnabled) {
        // The text is inserted verbatim after q=, so it must already be URL-encoded. For example,
        // "red shoes" arrives as "red+shoes". A non-empty url wins over the search text.
        super(context, TextUtil.isEmpty(url) ? String.format(CORTICA_SEARCH_URL, text) :  url, javaScriptEnabled);
    }

    @Override
    protected WebViewClient getWebViewClient(String startUrl) {
        // The start URL is not used; every tile gets a fresh client.
        return new CorticaWebViewClient();
    }

    @Override
    protected void loadingFinished() {

    }

    @Override
    public void accept(TileVisitor v) {
        v.visit(this);
    }
}
