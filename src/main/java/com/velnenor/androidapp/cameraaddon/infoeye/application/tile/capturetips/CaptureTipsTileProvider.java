/*
 * Creates a CaptureTipsTile for a CaptureTips value. It hands the tile the locale, analytics,
 * active detection types and click timer fixed at construction, plus the coverage URL from the
 * configuration. Since CaptureTips has no fields, the value matters only as a null check: null
 * gives no view, anything else gives a tile.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.capturetips;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.Configuration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import java.util.Locale;

/**
 * Provider for {@link CaptureTipsTile}.
 */
public class CaptureTipsTileProvider implements TileProvider<CaptureTips> {

    private final Analytics analytics;

    private final Configuration configuration;

    private final Locale locale;

    private final ActiveDetectionTypes activeDetectionTypes;

    private final ElapsedTimer elapsedTimer;

    public CaptureTipsTileProvider(Locale locale, Analytics analytics, ActiveDetectionTypes activeDetectionTypes, DisplayHelper displayHelper, Configuration configuration, ElapsedTimer elapsedTimer) {
        this.locale = locale;
        this.analytics = analytics;
        this.activeDetectionTypes = activeDetectionTypes;
        this.configuration = configuration;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public View get(Context context, CaptureTips data) {
        // The coverage URL is read from configuration on every call rather than stored, so each
        // tile gets the value current at that moment. Each call returns a new view, never a cached
        // one.
        return data == null ? null : new CaptureTipsTile(context, analytics, locale, activeDetectionTypes, elapsedTimer, configuration.getCoverageUrl());
    }
}
