/*
 * Builds the TextSearch shown by the Cortica web tile from one detection result and a fallback
 * search term. When the result is a CorticaResult carrying search results, their text results
 * become the TextSearch's first argument and the search terms are dropped. Otherwise only the
 * stored search terms are passed on. Both cases give an empty result list, so the web page alone
 * supplies the content.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.TextSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CorticaResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.Collections;

/**
 * A data agent for the Cortica search web view
 */
public class CorticaSearchWebDataAgent implements DataAgent<TextSearch> {

    /**
     * Any DetectionResult is accepted, but only a CorticaResult changes the output of getData.
     */
    private DetectionResult result;
    private String searchTerms;

    /**
     * Create a new instance of this data agent
     * @param result the source {@link com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult DetectionResult} object
     * @param searchTerms the search terms
     */
    public CorticaSearchWebDataAgent(DetectionResult result, String searchTerms) {
        this.result = result;
        this.searchTerms = searchTerms;
    }

    @Override
    public TextSearch getData() {
        TextSearch textSearch;
        // A CorticaResult whose getSearchResults() is null falls through to the else branch, the
        // same as a result of any other type.
        if (result instanceof CorticaResult && (((CorticaResult) result).getSearchResults() != null)) {
            Logger.debug("Cortica result with url = "
                    + ((CorticaResult) result).getSearchResults().getTextResults());
            textSearch = new TextSearch(
                    ((CorticaResult) result).getSearchResults().getTextResults(), "",
                    Collections.emptyList());
        } else {
            // An empty first argument together with the search terms lets the tile provider build
            // a search URL from the terms.
            textSearch = new TextSearch("", searchTerms, Collections.emptyList());
        }
        return textSearch;
    }
}
