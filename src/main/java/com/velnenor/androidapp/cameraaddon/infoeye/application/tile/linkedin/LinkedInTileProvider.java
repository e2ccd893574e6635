/*
 * Chooses the view for a LinkedIn search result. Without a LinkedIn client it returns a
 * LinkedInLoginTile tied to the event bus and ignores the data; otherwise it returns a
 * LinkedInTile that lists the contacts found. The client is checked on each get call, so once a
 * client is present, later calls build the contact tile.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import android.content.Context;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.TileProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.squareup.otto.Bus;

public class LinkedInTileProvider implements TileProvider<LinkedInSearchResult> {

    private final Analytics analytics;
    private final Bus eventBus;
    private final LinkedInAuthentication linkedInAuthentication;
    private final ElapsedTimer elapsedTimer;

    public LinkedInTileProvider(LinkedInAuthentication linkedInAuthentication, ElapsedTimer elapsedTimer, Analytics analytics,
            Bus eventBus) {
        this.linkedInAuthentication = linkedInAuthentication;
        this.elapsedTimer = elapsedTimer;
        this.analytics = analytics;
        this.eventBus = eventBus;
    }

    @Override
    public View get(Context context, LinkedInSearchResult data) {
        return linkedInAuthentication.getClient() == null
                ? new LinkedInLoginTile(context, eventBus)
                : new LinkedInTile(context, linkedInAuthentication, data, elapsedTimer, analytics);
    }

}
