package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.cortica;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

/**
 * Client for the search result page in a {@link CorticaWebViewTile}: the page itself loads in
 * the tile, and each link followed from it opens in an external app.
 */
class CorticaWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.info("Cortica search opening url=" + url);
        IntentLauncher.launchActionView(view.getContext(), url);
        return true;
    }
}
