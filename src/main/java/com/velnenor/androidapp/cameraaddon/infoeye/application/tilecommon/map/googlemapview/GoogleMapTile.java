/*
 * Shows a map tile for a MapTileData: when attached to a window it fills the nearby-place labels,
 * builds a map view with place markers, wires the view-more button to a geo URI and asks the
 * LocationDecoder to fill a city and country label. Activity lifecycle events arrive through Otto
 * @Subscribe methods and are forwarded to the map view. mMapView is only set in
 * onAttachedToWindow, so the forwarding methods and invalidate rely on the tile having been
 * attached first. Detaching removes the map view from its container and pauses it, and the next
 * attach builds a fresh one.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.googlemapview;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.android.gms.maps.model.MarkerOptions;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.ButtonClickEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapMarkerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.PlaceMapPin;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivityCreatedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivityLowMemoryEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivityPausedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivityResumedEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ActivitySaveInstanceStateEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.view.HackyMapView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;
import com.velnenor.common.util.CollectionUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

public class GoogleMapTile extends TileView {

    /**
     * Cap in pixels on the marker padding, applied after PADDING_DP is converted in
     * calculatePadding.
     */
    private static final int MAX_PADDING_PIXELS = 290;

    private static final int PADDING_DP = 80;

    /**
     * Map height in dips, converted to pixels once per attach and used as the map view's layout
     * height.
     */
    private static final int MAP_HEIGHT_DIP = 300;

    private final Analytics mAnalytics;
    private final DisplayHelper mDisplayHelper;
    private final MapTileData mMapTileData;
    private final LocationDecoder mLocationDecoder;
    /**
     * Replaced on every attach and removed from mMapContainer on detach.
     */
    private HackyMapView mMapView;
    private MapMarkerFactory.BitmapDescriptorAdapter mMarkerAdapter;

    /**
     * Cleared by disableMapLinks; openMaps checks it before launching anything.
     */
    private boolean mMapsAreEnabled = true;
    /**
     * Read when the view-more button is clicked, not when it is wired, and URI-encoded there.
     */
    private String mQueryString;

    @InjectView(R.id.mapContainer) FrameLayout mMapContainer;
    @InjectView(R.id.viewMoreButton) TextView mViewMoreButton;

    public GoogleMapTile(Context context, Analytics analytics, DisplayHelper displayHelper,
                         MapTileData mapTileData, LocationDecoder locationDecoder,
                         MapMarkerFactory.BitmapDescriptorAdapter markerAdapter) {
        // Passes the tile's layout resource to TileView.
        super(context, R.layout.map_view_v2);
        mAnalytics = analytics;
        mDisplayHelper = displayHelper;
        mMapTileData = mapTileData;
        mLocationDecoder = locationDecoder;
        mMarkerAdapter = markerAdapter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Logger.info("View attached to window " + this.toString());

        // The labels and query come from the same MapTileData that later supplies the markers,
        // zoom level and location.
        setQuery(mMapTileData.getQueryString());
        setPlaces(mMapTileData.getPlaces());
        int heightPixels = mDisplayHelper.dipsToPixels(MAP_HEIGHT_DIP);
        int padding = calculatePadding();

        mMapView = newMapView(heightPixels);
        mMapContainer.addView(mMapView);
        // The new map view is added to the container, then gets onCreate, then markers with
        // padding, then onResume, so markers are set on a created map view.
        mMapView.onCreate();
        List<MarkerOptions> markers = MapMarkerFactory
                .getMarkers(mMapTileData.getPlaces(), mMarkerAdapter);
        mMapView.setMarkers(markers, padding);
        mMapView.onResume();
        // Wires the view-more button and starts the reverse decode of the location.
        setZoomLevelAndLocation(mMapTileData.getZoomLevel(), mMapTileData.getLocation());

        // Disable map links when no app can handle geo URIs
        Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=0,0"));
        if (!IntentLauncher.isIntentStartable(getContext(), testIntent)) {
            disableMapLinks();
        }
    }

    public String getTileTitle() {
        return mMapTileData.getTitle();
    }

    /**
     * Hides the view-more button, resets the six place labels to the base legend style and clears
     * mMapsAreEnabled, so place taps then do nothing.
     */
    private void disableMapLinks() {
        findViewById(R.id.viewMoreButton).setVisibility(GONE);
        TextView nearbyPlaceName1 = (TextView) findViewById(R.id.nearbyPlaceName1);
        nearbyPlaceName1.setTextAppearance(getContext(), R.style.mapLegendTextBase);
        TextView nearbyPlaceName2 = (TextView) findViewById(R.id.nearbyPlaceName2);
        nearbyPlaceName2.setTextAppearance(getContext(), R.style.mapLegendTextBase);
        TextView nearbyPlaceName3 = (TextView) findViewById(R.id.nearbyPlaceName3);
        nearbyPlaceName3.setTextAppearance(getContext(), R.style.mapLegendTextBase);
        TextView nearbyPlaceName4 = (TextView) findViewById(R.id.nearbyPlaceName4);
        nearbyPlaceName4.setTextAppearance(getContext(), R.style.mapLegendTextBase);
        TextView nearbyPlaceName5 = (TextView) findViewById(R.id.nearbyPlaceName5);
        nearbyPlaceName5.setTextAppearance(getContext(), R.style.mapLegendTextBase);
        TextView nearbyPlaceName6 = (TextView) findViewById(R.id.nearbyPlaceName6);
        nearbyPlaceName6.setTextAppearance(getContext(), R.style.mapLegendTextBase);
        mMapsAreEnabled = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Logger.info("View detached from window " + this.toString());

        // The map view leaves the container before it is paused; passing true to onPause matches a
        // finishing activity pause.
        mMapContainer.removeAllViews();
        mMapView.onPause(true);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        mMapView.invalidate();
    }

    @Subscribe
    public void onActivityCreated(ActivityCreatedEvent event) {
        mMapView.onCreate();
    }

    @Subscribe
    public void onActivityResumed(ActivityResumedEvent event) {
        mMapView.onResume();
    }

    @Subscribe
    public void onActivityPaused(ActivityPausedEvent event) {
        // Forwards whether the activity is finishing, so the map view can tell a final pause from
        // a temporary one.
        mMapView.onPause(event.isFinishing());
    }

    @Subscribe
    public void onActivitySaveInstanceState(ActivitySaveInstanceStateEvent event) {
        mMapView.onSaveInstanceState(event.getOutState());
    }

    @Subscribe
    public void onActivityLowMemory(ActivityLowMemoryEvent event) {
        mMapView.onLowMemory();
    }

    /**
     * Converts PADDING_DP and caps the result; if dipsToPixels(80) gave 320, the padding would be
     * 290, and if it gave 160, it would stay 160.
     */
    int calculatePadding() {
        return Math.min(mDisplayHelper.dipsToPixels(PADDING_DP), MAX_PADDING_PIXELS);
    }

    HackyMapView newMapView(int heightPixels) {
        // Wraps a newly created map view in a HackyMapView that fills the width and has the given
        // pixel height.
        HackyMapView hackyMapView = new HackyMapView(getContext(), HackyMapView.newMapView(getContext()));
        hackyMapView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        heightPixels));
        return hackyMapView;
    }

    void setQuery(String queryString) {
        mQueryString = queryString;
    }

    void setZoomLevelAndLocation(final int zoomLevel, final Location currentLocation) {
        // Both parameters are final because the anonymous listeners capture them; the geo URI is
        // built at click time from the current mQueryString.
        mViewMoreButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mAnalytics.event(ButtonClickEvent.GOOGLE_MAP_VIEWMORE);
                // Example: "geo:59.33,18.07?q=cafe&z=15". The query string is URI-encoded.
                IntentLauncher.launchActionView(getContext(), "geo:" +
                        currentLocation.getLatitude() + "," + currentLocation.getLongitude() +
                        "?q=" + Uri.encode(mQueryString) + "&z=" + zoomLevel);
            }

        });
        mLocationDecoder.decodeLocation(currentLocation, new LocationDecoder.OnLocationDecodeListener() {

            @Override
            public void onLocationDecoded(LocationDecoderResult result) {
                TextView cityCountry = (TextView) findViewById(R.id.mapViewCityCountry);
                // Shows the decoded location text and makes the label visible.
                cityCountry.setText(result.getDecodedLocation());
                cityCountry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDecodeFailed(Location location) {
            }

        });
    }

    void setPlaces(List<Place> places) {
        // The list is limited to the PlaceMapPin count so that pins[i] stays in range; the i-th
        // place fills the i-th pin's label, and labels past the list are left as they are.
        places = CollectionUtil.limit(places, PlaceMapPin.values().length);
        PlaceMapPin[] pins = PlaceMapPin.values();

        for (int i = 0; i < places.size(); i++) {
            // Declared final so that each click listener captures its own place.
            final Place place = places.get(i);
            TextView placeName = (TextView) findViewById(pins[i].getViewId());
            placeName.setText(place.getName());
            placeName.setVisibility(VISIBLE);
            placeName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMaps(place);
                }
            });
        }
    }

    /**
     * Opens the place in a map app, e.g. "geo:0,0?q=59.33,18.07"; with links disabled the tap
     * sends no analytics event and launches nothing.
     */
    private void openMaps(Place place) {
        Location location = place.getLocation();

        if (mMapsAreEnabled) {
            mAnalytics.event(ButtonClickEvent.GOOGLE_MAP_PLACES_LABEL);
            IntentLauncher.launchActionView(getContext(), "geo:0,0?q=" +
                    location.getLatitude() + "," + location.getLongitude());
        }
    }

    @Override
    public void accept(TileVisitor v) {
        v.visit(this);
    }
}
