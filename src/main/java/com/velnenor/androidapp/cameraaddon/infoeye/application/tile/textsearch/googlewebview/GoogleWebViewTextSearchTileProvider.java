/*
 * Provides the text-search variant of the web view search tile provider, with TextSearch as the
 * superclass type argument. Its injectable constructor passes four things to the superclass: the
 * language bound as GoogleSearchLanguage, the Analytics instance, the value
 * ApiDataProvider.getValue returns for a fixed key, and a JavaScript flag. It then logs that same
 * looked-up value at debug level.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlewebview;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.TextSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.GoogleWebViewSearchTileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import javax.inject.Inject;
import javax.inject.Named;

class GoogleWebViewTextSearchTileProvider extends
        GoogleWebViewSearchTileProvider<TextSearch> {
    /**
     * Always true; it is passed as the superclass constructor's last argument.
     */
    private static final boolean JAVASCRIPT_ENABLED = true;

    @Inject
    GoogleWebViewTextSearchTileProvider(final Analytics analytics, @Named("GoogleSearchLanguage") final String inputLanguage) {
        super(inputLanguage,
                analytics,
                ApiDataProvider.getValue("SVNzpND1qVtb2fySfxlpiDInJdvCgOeobjwrHpfyjR8dFtefPdNlFmVPIqAA4G5DBmeZWccpfbNqr8mcsiNoZ8C9x1NPkz2/7nGk721MQ9vD5BoVgc9BgtoIscweumok7t5hMiHhRnPw/4oGdEGj/CO3Luk5pga4dfs4uFb5oTc="),
                JAVASCRIPT_ENABLED);
        Logger.debug(ApiDataProvider.getValue("SVNzpND1qVtb2fySfxlpiDInJdvCgOeobjwrHpfyjR8dFtefPdNlFmVPIqAA4G5DBmeZWccpfbNqr8mcsiNoZ8C9x1NPkz2/7nGk721MQ9vD5BoVgc9BgtoIscweumok7t5hMiHhRnPw/4oGdEGj/CO3Luk5pga4dfs4uFb5oTc="));
    }
}
