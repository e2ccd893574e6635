/*
 * Creates GoogleCustomSearchTile views from TextSearch data, passing its injected Analytics and
 * ElapsedTimer to every tile it builds.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.googlecustom;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.textsearch.TextSearch;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.common.util.ObjectUtil;

import javax.inject.Inject;

public class GoogleCustomSearchTileProvider implements TileProvider<TextSearch> {
    private final Analytics analytics;
    private final ElapsedTimer elapsedTimer;

    @Inject
    public GoogleCustomSearchTileProvider(Analytics analytics, ElapsedTimer elapsedTimer) {
        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, TextSearch data) {
        // Null data yields a null view. Otherwise the tile uses the data's query as its heading
        // and "view more" term, and its search results as the rows.
        return ObjectUtil.isNull(data) ? null : new GoogleCustomSearchTile(context, analytics, elapsedTimer,data.getQuery(), data.getSearchResults());
    }
}
