/*
 * Shows the nearby attractions as one tile. When attached, it fills its list container with one
 * row per attraction, each tagged with a map pin picked by the row's position, and wires a "view
 * more" action that opens the attraction listing for the geo code. Detaching empties the list, so
 * each attach rebuilds the rows from the same collection. The list container and the button are
 * injected from the tile layout and must be bound before attach.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.TripAdvisorEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.PlaceMapPin;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TimedClickListener;

import java.util.Collection;

public class NearbyActivitiesTile extends TileView {

    /**
     * Format pattern appended to the web domain; %s receives the geo code.
     */
    private static final String TRIP_ADVISOR_VIEW_MORE_URL = "Attractions-geo=%s";

    private final Analytics analytics;

    private final String units;
    private final String webDomain;
    private final String geoCode;

    private final Collection<TripAdvisorNearbyActivities.NearbyActivity> nearbyActivities;

    private final ElapsedTimer elapsedTimer;

    @InjectView(R.id.attractionList)
    LinearLayout nearbyActivitiesListView;

    @InjectView(R.id.viewMoreAction)
    TextView viewMoreButton;

    public NearbyActivitiesTile(Context context, Analytics analytics, String units, String webDomain,
            String geoCode, Collection<TripAdvisorNearbyActivities.NearbyActivity> nearbyActivities, ElapsedTimer elapsedTimer) {
        super(context, R.layout.nearby_activities_tile);
        this.analytics = analytics;
        this.units = units;
        this.webDomain = webDomain;
        this.geoCode = geoCode;
        this.nearbyActivities = nearbyActivities;
        this.elapsedTimer = elapsedTimer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        int index = 0;

        for (TripAdvisorNearbyActivities.NearbyActivity nearbyActivity : nearbyActivities) {
            // The index counts rows from 0 in the collection's iteration order, so the first
            // attraction gets the pin for index 0, the second the pin for index 1, and so on.
            PlaceMapPin pin = PlaceMapPin.fromIndex(index);
            nearbyActivitiesListView.addView(new NearbyActivityDescription(getContext(), analytics, R.layout.nearby_activities_row, units, nearbyActivity,
                pin.getNearbyActivityPinId(), elapsedTimer));
            index++;
        }

        viewMoreButton.setOnClickListener(new TimedClickListener(elapsedTimer) {
            @Override
            public void clicked(View v) {

                analytics.event(TripAdvisorEvent.ACTIVITY_VIEW_MORE);

                String viewMorelUrl = String.format(webDomain + TRIP_ADVISOR_VIEW_MORE_URL, geoCode);

                IntentLauncher.launchActionView(getContext(), viewMorelUrl);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the next attach would add a second copy of every row.
        nearbyActivitiesListView.removeAllViews();
    }

    @Override
    public void accept(final TileVisitor visitor) {
        visitor.visit(this);
    }
}
