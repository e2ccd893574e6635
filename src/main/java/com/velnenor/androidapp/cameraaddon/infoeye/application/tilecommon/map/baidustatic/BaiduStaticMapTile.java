/*
 * Shows a prepared static map tile: the map bitmap, up to six place names, a city and country
 * line, and an action that opens a map app. All views are filled in onAttachedToWindow from the
 * MapTileData given at construction, then map links are disabled if neither the Baidu Maps package
 * nor any geo-URI handler is available. Place names and the action open the Baidu app through an
 * intent URI when it is installed and fall back to a geo URI otherwise. The mMapsAreEnabled flag,
 * cleared by disableMapLinks, is read by openMaps and stops place clicks from launching anything.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.BaiduLocationConverter;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.MapTileData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.PlaceMapPin;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoder;
import com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.LocationDecoderResult;
import com.velnenor.androidapp.cameraaddon.infoeye.util.IntentLauncher;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileView;
import com.velnenor.androidapp.cameraaddon.infoeye.view.TileVisitor;

import java.net.URISyntaxException;
import java.util.List;

/**
 * Map Tile showing a Baidu static map image
 */
public class BaiduStaticMapTile extends TileView {

    /**
     * Filled by the view injector, which throws if any of these three IDs is missing.
     */
    @InjectView(R.id.mapViewContainer)
    View mMapViewContainer;
    @InjectView(R.id.mapViewImage)
    ImageView mMapView;
    @InjectView(R.id.mapViewAction)
    TextView mMapViewAction;

    /**
     * Starts true; once disableMapLinks clears it, openMaps ignores place clicks for the life of
     * this tile.
     */
    private boolean mMapsAreEnabled = true;
    private final MapTileData mMapTileData;
    private final LocationDecoder mLocationDecoder;

    /**
     * Constructs Map TileView from the given MapTileData
     *  @param context Android context
     * @param locationDecoder Location Decoder
     * @param tileData The tile data to use.
     */
    BaiduStaticMapTile(final Context context, final LocationDecoder locationDecoder, final MapTileData tileData) {
        super(context, R.layout.map_view);
        mMapTileData = tileData;
        mLocationDecoder = locationDecoder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on every attach, so detaching and reattaching the tile rebinds the same data and
        // listeners.
        setMapBitmap(mMapTileData.getBitmap());
        setMapPlaces(mMapTileData.getPlaces());
        setMapLocation(mMapTileData.getLocation());

        // A probe geo query checks whether any installed app can take the geo-URI fallback used by
        // openMaps and setMapLocation.
        Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=0,0"));
        // disable map links when no map app can handle them
        if (!isAppInstalled("com.baidu.BaiduMap") && !IntentLauncher.isIntentStartable(getContext(), testIntent)) {
            // Runs after setMapPlaces, so the place listeners already exist and are silenced by
            // the flag rather than removed.
            disableMapLinks();
        }
    }

    private void disableMapLinks() {
        // Hides the action and restyles all six place name views, including ones setMapPlaces left
        // unused.
        mMapViewAction.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.nearbyPlaceName1)).setTextAppearance(getContext(), R.style.mapLegendTextBase);
        ((TextView) findViewById(R.id.nearbyPlaceName2)).setTextAppearance(getContext(), R.style.mapLegendTextBase);
        ((TextView) findViewById(R.id.nearbyPlaceName3)).setTextAppearance(getContext(), R.style.mapLegendTextBase);
        ((TextView) findViewById(R.id.nearbyPlaceName4)).setTextAppearance(getContext(), R.style.mapLegendTextBase);
        ((TextView) findViewById(R.id.nearbyPlaceName5)).setTextAppearance(getContext(), R.style.mapLegendTextBase);
        ((TextView) findViewById(R.id.nearbyPlaceName6)).setTextAppearance(getContext(), R.style.mapLegendTextBase);
        mMapsAreEnabled = false;
    }

    /** @return Title of this tile */
    public String getTileTitle() {
        return mMapTileData.getTitle();
    }

    private void setMapBitmap(final Bitmap mapBitmap) {
        if (mapBitmap != null) {
            mMapView.setImageBitmap(mapBitmap);
        } else {
            // Without a bitmap the entire map container is hidden, not just the image.
            mMapViewContainer.setVisibility(GONE);
        }
    }

    private void setMapPlaces(final List<Place> places) {
        if (places != null) {
            // Pins are paired with places by ordinal, so only the first six places are shown; with
            // three places PLACE_1 to PLACE_3 are filled and the rest stay as the layout has them.
            for (PlaceMapPin i : PlaceMapPin.values()) {
                if (i.ordinal() < places.size()) {
                    final Place place = places.get(i.ordinal());
                    // Null places and missing name views are skipped without shifting later places
                    // onto other pins.
                    if (place != null) {
                        final TextView v = (TextView) findViewById(i.getViewId());
                        if (v != null) {
                            v.setText(place.getName());
                            v.setVisibility(View.VISIBLE);
                            v.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openMaps(place);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports installed when getPackageInfo succeeds; NameNotFoundException is the only outcome
     * treated as not installed.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getContext().getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return installed;
    }

    /**
     * Does nothing once links are disabled; otherwise prefers the Baidu app and falls back to a
     * geo URI query labelled with the place name.
     */
    private void openMaps(Place place) {
        if (mMapsAreEnabled) {
            if (isAppInstalled("com.baidu.BaiduMap")) {
                Location location = place.getLocation();
                // The place's stored coordinates go in latitude first, with the name URI-encoded
                // so spaces or ampersands cannot break the query.
                String uri = "intent://map/marker?location=" + location.getLatitude() + "," + location.getLongitude()
                        + "&title=" + Uri.encode(place.getName()) + "&referer=Sony|InfoEye#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                try {
                    IntentLauncher.launchFromUri(getContext(), uri);
                } catch (URISyntaxException e) {
                    // A malformed URI is rethrown unchecked from inside the click handler.
                    throw new RuntimeException("openMaps invalid search address: " + uri, e);
                }
            } else {
                BaiduLocationConverter baiduLocationConverter = new BaiduLocationConverter();
                // -- Convert Baidu coordinates to Mars coordinates for the geo URI
                Location marsLocation = baiduLocationConverter.convertBaiduToMarsLocation(place.getLocation());
                marsLocation = baiduLocationConverter.convertBaiduToMarsLocation(marsLocation);
                // Produces geo:0,0?q=lat,lng(name), the labelled-query form of geo URI that the
                // attach-time probe tested.
                StringBuilder googleMapsUriStringBuilder = new StringBuilder()
                        .append("geo:0,0?q=")
                        .append(marsLocation.getLatitude())
                        .append(",")
                        .append(marsLocation.getLongitude())
                        .append("(")
                        .append(Uri.encode(place.getName()))
                        .append(")");
                IntentLauncher.launchActionView(getContext(), googleMapsUriStringBuilder.toString());
            }
        }
    }

    private void setMapLocation(final Location currentLocation) {
        // The listener captures currentLocation; with a null location clicks are ignored.
        mMapViewAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentLocation != null) {
                    Location currentLoc = currentLocation;
                    BaiduLocationConverter baiduLocationConverter = new BaiduLocationConverter();

                    // First convert location to MARS
                    // This is the same Earth-to-Mars-to-Baidu conversion as the static map center.
                    // If it gives null, the raw coordinates are used.
                    BaiduLocationConverter.Point centerPointMARS = baiduLocationConverter.convertEarthToMarsLocation(currentLocation.getLongitude(), currentLocation.getLatitude());
                    if (centerPointMARS != null) {
                        Location marsLocation = new Location("");
                        marsLocation.setLongitude(centerPointMARS.getX());
                        marsLocation.setLatitude(centerPointMARS.getY());
                        currentLoc = baiduLocationConverter.convertMarsToBaiduLocation(marsLocation);
                    }

                    if (isAppInstalled("com.baidu.BaiduMap")) {
                        // Opens a place search around the converted point with a fixed query term,
                        // using the tile's radius and zoom level.
                        String uri = "intent://map/place/search?query=餐厅&location=" + currentLoc.getLatitude() + "," + currentLoc.getLongitude()
                                + "&radius=" + mMapTileData.getRadius() + "&zoom=" + mMapTileData.getZoomLevel()
                                + "&referer=Sony|InfoEye#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                        try {
                            IntentLauncher.launchFromUri(getContext(), uri);
                        } catch (URISyntaxException e) {
                            throw new RuntimeException("setMapLocation invalid search address: " + uri, e);
                        }
                    } else {
                        // The fallback uses the same converted coordinates at a fixed zoom of 15.
                        String uri = "geo:" + currentLoc.getLatitude() + "," + currentLoc.getLongitude() + "?z=15";
                        IntentLauncher.launchActionView(getContext(), uri);
                    }
                }
            }
        });
        // The result arrives through the listener; on success the city and country line is shown,
        // and on failure it stays as the layout defines it.
        mLocationDecoder.decodeLocation(currentLocation, new LocationDecoder.OnLocationDecodeListener() {
            @Override
            public void onLocationDecoded(final LocationDecoderResult result) {
                final TextView v = (TextView) findViewById(R.id.mapViewCityCountry);
                v.setText(result.getDecodedLocation());
                v.setVisibility(VISIBLE);
            }
            @Override
            public void onDecodeFailed(Location location) { /* NOP */ }
        });
    }

    /** {@inheritDoc} */
    @Override
    public void accept(TileVisitor visitor) {
        // Lets a TileVisitor act on this tile through its visit method.
        visitor.visit(this);
    }
}
