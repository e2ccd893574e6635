/*
 * Configures the shared WebView search tile provider for image search. It passes the injected
 * language, the analytics instance, a search URL template and a JavaScript-off flag to the
 * superclass.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.googlewebview;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.imagesearch.ImageSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.GoogleWebViewSearchTileProvider;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Class for providing a GoogleImageSearchTile.
 */
public class GoogleWebViewImageSearchTileProvider
        extends GoogleWebViewSearchTileProvider<ImageSearch> {

    private static final boolean JAVASCRIPT_ENABLED = false;

    /**
     * @param language  the language
     * @param analytics the Analytics instance
     */
    @Inject
    public GoogleWebViewImageSearchTileProvider(@Named("GoogleSearchLanguage") String language,
            Analytics analytics) {
        // The template has two %s placeholders, the first in the q parameter and the second in hl.
        // Whatever formats it has to supply the query before the language.
        super(language,
                analytics,
                "http://images.google.com/search"
                        + "?q=%s&num=9&safe=strict&tbm=isch&hl=%s"
                        + "&source=android-infoeye&client=ms-android-sonymobile&ie=UTF-8&oe=utf8&gbv=1&sei=ESRDUtLLKuWg2AXXzYHYDg",
                JAVASCRIPT_ENABLED);
    }

}
