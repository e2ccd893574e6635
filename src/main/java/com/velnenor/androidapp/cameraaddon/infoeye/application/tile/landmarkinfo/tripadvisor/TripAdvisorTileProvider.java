/*
 * A tile provider for landmark results. Each call builds a new LandmarkInfoTile and hands it the
 * analytics, the timer and the language read from the settings at that moment, so a language
 * change applies to tiles made afterwards.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.landmarkinfo.tripadvisor;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.LandmarkResult;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.common.util.ObjectUtil;

/**
 * Creates landmark info tiles from the landmark data of a detection result, in the application
 * language.
 */
public class TripAdvisorTileProvider implements TileProvider<LandmarkResult> {

    private final ApplicationSettings applicationSettings;
    private final Analytics analytics;
    private final ElapsedTimer elapsedTimer;

    /**
     * These three collaborators are shared by every tile this provider creates, not created one
     * per tile.
     */
    public TripAdvisorTileProvider(final ApplicationSettings applicationSettings,
            final Analytics analytics, final ElapsedTimer elapsedTimer) {
        this.applicationSettings = applicationSettings;
        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(final Context context, final LandmarkResult landmarkResult) {
        // A null result yields no tile, so callers must handle a null return instead of a view.
        return ObjectUtil.isNull(landmarkResult) ? null
                : new LandmarkInfoTile(context, analytics, applicationSettings.getAppLanguage(),
                        landmarkResult, elapsedTimer);
    }
}
