/*
 * Creates a FeedbackTile for a given Feedback, passing along the analytics, timer, detection-type
 * settings, event bus and feedback poster it was built with. Each call builds a new tile, and no
 * tiles are cached.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ActiveDetectionTypes;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica.CorticaFeedbackPost;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.common.util.ObjectUtil;
import com.squareup.otto.Bus;

public class FeedbackTileProvider implements TileProvider<Feedback> {

    private final Analytics analytics;

    private final ElapsedTimer elapsedTimer;

    private final ActiveDetectionTypes activeDetectionTypes;

    private final Bus eventBus;

    private final CorticaFeedbackPost corticaFeedbackPost;

    public FeedbackTileProvider(final Analytics analytics,
            final ElapsedTimer elapsedTimer,
            final ActiveDetectionTypes activeDetectionTypes,
            final Bus eventBus,
            final CorticaFeedbackPost corticaFeedbackPost) {

        this.analytics = analytics;
        this.elapsedTimer = elapsedTimer;
        this.activeDetectionTypes = activeDetectionTypes;
        this.eventBus = eventBus;
        this.corticaFeedbackPost = corticaFeedbackPost;
    }

    @Override
    public View get(final Context context, final Feedback feedback) {
        // A null Feedback yields a null view instead of a tile. Callers must handle null when
        // there is no feedback to show.
        return ObjectUtil.isNull(feedback)
                ? null : new FeedbackTile(context,
                feedback, analytics, eventBus, elapsedTimer, activeDetectionTypes,
                corticaFeedbackPost);
    }
}
