/*
 * Fetches Google search results for one query, first from the custom search API and then from the
 * legacy web search API when the first call yields no items. The legacy response is converted into
 * GoogleCustomSearchResults, so getData checks both sources in the same way. A RetrofitError from
 * either request is logged and replaced by an empty results object. A network error therefore also
 * triggers the fallback rather than an exception. Both requests are synchronous Retrofit calls, so
 * getData blocks its calling thread for up to two round trips.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.TextSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.WebSearchResults;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * Fetches data for the google custom search tile on a background thread.
 */
public class GoogleCustomSearchDataAgent implements DataAgent<TextSearch> {
    private static final String CUSTOM_SEARCH_ENDPOINT = "https://www.googleapis.com";
    /**
     * Resolved once, when the class is initialised, through ApiDataProvider from the stored
     * string.
     */
    private static final String CUSTOM_SEARCH_API_KEY =
            ApiDataProvider.getValue("X4T1C8ilsLOfJvT30U3zWCwCKPcEupVDbDWDVzNdAC6OZI9qG+Dj0KdWns1Vc66R");
    private static final String CUSTOM_SEARCH_ENGINE_ID = "YOUR_CUSTOM_SEARCH_ENGINE_ID";
    private static final String WEB_SEARCH_API_ENDPOINT = "https://ajax.googleapis.com";
    private static final String WEB_SEARCH_API_VERSION = "1.0";
    /**
     * Sent as the "safe" query parameter to both APIs.
     */
    private static final String SECURITY_LEVEL = "high";

    private final String searchTerms;
    private final String language;
    /**
     * Used only by the legacy request, where it is sent as "userip".
     */
    private final String ipAddress;

    /**
     * Create a new instance of this DataAgent.
     * @param language the language
     * @param searchTerms the search terms to use
     * @param ipAddress the IP address to use
     */
    public GoogleCustomSearchDataAgent(String language, String searchTerms, String ipAddress) {
        this.language = language;
        this.searchTerms = searchTerms;
        this.ipAddress = ipAddress;
    }

    @Override
    public TextSearch getData() {
        GoogleCustomSearchResults googleCustomSearchResults = getCustomSearchResults();
        // The legacy API is queried when the custom search returns null, no items, or an error.
        if (!hasResults(googleCustomSearchResults)) {
            googleCustomSearchResults = getWebSearchApiResults();
        }
        // Returns null when neither API produced items. Otherwise the first TextSearch argument is
        // empty and the list holds the items from whichever API answered.
        return hasResults(googleCustomSearchResults)
                ? new TextSearch("", searchTerms, googleCustomSearchResults.getItems())
                : null;
    }

    private boolean hasResults(GoogleCustomSearchResults results) {
        // A null results object and an empty item list are both treated as no results.
        return null != results && !CollectionUtil.isEmpty(results.getItems());
    }

    /**
     * A new RestAdapter and service proxy are built on every call, and the API key is sent as the
     * "key" parameter.
     */
    GoogleCustomSearchResults getCustomSearchResults() {
        // The request URL carries the API key, so it must not be logged
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(CUSTOM_SEARCH_ENDPOINT)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        // Receives nothing at LogLevel.NONE, so this custom search request is
                        // never logged.
                        Logger.debug(message);
                    }
                }).build();

        GoogleCustomSearch webService = adapter.create(GoogleCustomSearch.class);
        GoogleCustomSearchResults googleCustomSearchResults;
        try {
            googleCustomSearchResults = webService.matchGoogleCustomSearchResult(
                    CUSTOM_SEARCH_API_KEY, SECURITY_LEVEL, CUSTOM_SEARCH_ENGINE_ID, searchTerms, language);
        } catch (RetrofitError e) {
            Logger.debug("Error while making request: " + e + " message: " + e.getMessage());
            // The error yields a results object with no items, which hasResults reports as empty.
            googleCustomSearchResults = new GoogleCustomSearchResults();
        }
        return googleCustomSearchResults;
    }

    GoogleCustomSearchResults getWebSearchApiResults() {
        // The search terms are logged at info level before the legacy request is sent.
        Logger.info("(Legacy) Searching for: " + searchTerms);

        // LogLevel.FULL sends the full request and response text of the legacy call to
        // Logger.debug.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(WEB_SEARCH_API_ENDPOINT)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        Logger.debug(message);
                    }
                }).build();
        GoogleCustomSearchResults googleCustomSearchResults;

        DeprecatedGoogleCustomSearch webService = adapter.create(DeprecatedGoogleCustomSearch.class);
        try {
            WebSearchResults webSearchResults = webService.matchGoogleCustomSearchResult(
                    WEB_SEARCH_API_VERSION, searchTerms, SECURITY_LEVEL, language, ipAddress);
            // Converts each legacy item: title maps to title, content to snippet, url to link and
            // visibleUrl to display link, with no image.
            googleCustomSearchResults = GoogleCustomSearchResults.from(webSearchResults);
        } catch (RetrofitError e) {
            Logger.debug("Error while making request: " + e + " message: " + e.getMessage());
            // As in the first request, an error becomes an empty results object, so getData
            // returns null if the first request was also empty.
            googleCustomSearchResults = new GoogleCustomSearchResults();
        }
        return googleCustomSearchResults;
    }
}
