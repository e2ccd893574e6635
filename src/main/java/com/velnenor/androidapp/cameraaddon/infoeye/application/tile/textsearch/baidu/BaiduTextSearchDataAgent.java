package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.baidu;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.TextSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;

/**
 * Search agent for Baidu text search.
 */

public class BaiduTextSearchDataAgent implements DataAgent<TextSearch> {
    private final String query;

    /**
     * Creates an instance of <code>BaiduTextSearchDataAgent</code>.
     *
     * @param query The query string to fetch
     */
    public BaiduTextSearchDataAgent(String query) {
        this.query = query;
    }

    @Override
    public TextSearch getData() {
        return new TextSearch("", query, null);
    }
}
