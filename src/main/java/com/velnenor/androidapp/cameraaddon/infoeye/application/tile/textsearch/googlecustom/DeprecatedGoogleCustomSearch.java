package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.WebSearchResults;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The old API for searches. This is a backup if the main API gives no results.
 */
public interface DeprecatedGoogleCustomSearch {

    /**
     * Match a Google custom search using the web search API.
     * Deprecated.
     *
     * @param version the API version
     * @param searchTerms search terms
     * @param safeFilterLevel safe filter level
     * @param requestLanguage the language of the request
     * @param ip ip of the request
     * @return the search results
     */
    @GET("/ajax/services/search/web")
    WebSearchResults matchGoogleCustomSearchResult(
            @Query("v") String version,
            @Query("q") String searchTerms,
            @Query("safe") String safeFilterLevel,
            @Query("lr") String requestLanguage,
            @Query("userip") String ip);
}
