/*
 * Creates business-card tiles for a TileProvider, handing every tile the analytics and timer given
 * at construction.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.businesscardinfo;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BusinessCardResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

public class BusinessCardInfoTileProvider implements TileProvider<BusinessCardResult> {
    private final Analytics analytics;
    private final ElapsedTimer elapsedTimer;

    public BusinessCardInfoTileProvider(Analytics analytics,
                                        ElapsedTimer elapsedTimer) {
        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, BusinessCardResult data) {
        // Null data yields null instead of a tile, so callers must handle a missing view; each
        // non-null call builds a fresh tile.
        return data == null ? null : new BusinessCardInfoTile(context, analytics, elapsedTimer, data);
    }
}
