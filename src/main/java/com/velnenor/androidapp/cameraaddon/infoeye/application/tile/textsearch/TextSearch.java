package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.SearchTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom.GoogleCustomSearchResults;

import java.util.List;

/**
 * Represent a text search.
 */
public class TextSearch implements SearchTileData {

    /**
     * The Expose annotations only take effect when Gson is built to exclude fields without Expose.
     */
    @Expose
    @SerializedName("url")
    private final String url;

    @Expose
    @SerializedName("query")
    private final String query;

    /**
     * This can be null, since BaiduTextSearchDataAgent builds a TextSearch with no results.
     */
    @Expose
    @SerializedName("results")
    private final List<GoogleCustomSearchResults.GoogleCustomSearchResult> searchResults;

    /**
     * Creates an instance of <code>TextSearch</code>.
     *
     * @param url the URL for the text
     * @param query the query for the text
     * @param searchResults a list of <code>GoogleCustomSearchResult</code>s
     */
    public TextSearch(String url, String query, List<GoogleCustomSearchResults.GoogleCustomSearchResult> searchResults) {
        this.url = url;
        this.query = query;
        this.searchResults = searchResults;
    }

    /**
    * Get the URL.
    *
    * @return the URL
    */
    public String getUrl() {
        return url;
    }

    /**
     * Get the search string.
     *
     * @return the query
     */
    @Override
    public String getQuery() {
        return query;
    }

    /**
     * Gets search results.
     *
     * @return the result list
     */
    public List<GoogleCustomSearchResults.GoogleCustomSearchResult> getSearchResults() {
        // Returns the list it holds, not a copy, so changes made by the caller are visible here.
        return searchResults;
    }
}
