/*
 * Turns a TextSearch into a CorticaWebViewTile, or returns null when there is nothing to show. The
 * query is decoded from HTML and then URL-encoded, and the tile uses it only when the URL is
 * empty.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.TextSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Create tiles that show a web page of Cortica results
 */
public class CorticaSearchWebViewTileProvider implements TileProvider<TextSearch> {

    @Override
    public View get(final Context context, final TextSearch textSearch) {
        String queryString = "";
        CorticaWebViewTile tile = null;
        // Returns null when textSearch is null or when both its query and its URL are empty.
        if (textSearch != null
                && (!StringUtil.isEmpty(textSearch.getQuery()) || !StringUtil.isEmpty(textSearch.getUrl()))) {
            try {
                // Html.fromHtml strips markup and decodes entities before encoding, so "a&amp;b"
                // becomes "a&b" and then "a%26b".
                queryString = URLEncoder.encode(Html.fromHtml(textSearch.getQuery()).toString(), "UTF-8");
                Logger.debug("text search term: " + queryString);
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, queryString stays "" and the tile is still created.
                Logger.error("URLEncoder exception: " + e);
            }
            // The tile formats its search URL from queryString only when the URL is empty, and
            // JavaScript is always enabled here.
            tile = new CorticaWebViewTile(context, textSearch.getUrl(), queryString, true);
        }
        return tile;
    }
}
