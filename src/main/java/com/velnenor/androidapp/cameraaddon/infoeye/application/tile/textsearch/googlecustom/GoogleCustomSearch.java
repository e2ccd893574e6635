package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Represents the web service interface to the Google custom search API.
 */
public interface GoogleCustomSearch {
    /**
     * Match a Google custom search.
     * @param apikey the API key
     * @param safeFilterLevel safe filter level
     * @param cseId the CSE ID
     * @param searchTerms search terms
     * @param requestLanguage the language of the request
     * @return the search results
     */
    @GET("/customsearch/v1")
    GoogleCustomSearchResults matchGoogleCustomSearchResult(
            @Query("key") String apikey,
            @Query("safe") String safeFilterLevel,
            @Query("cx") String cseId,
            @Query("q") String searchTerms,
            @Query("lr") String requestLanguage);
}
