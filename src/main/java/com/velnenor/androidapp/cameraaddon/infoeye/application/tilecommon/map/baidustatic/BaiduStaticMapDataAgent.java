/*
 * Fetches a Baidu static map image as a Bitmap for a center location and a list of places. getData
 * times the request and calls getMapData, which builds a Retrofit client, gets the center string
 * from buildMapCenter, assembles the pipe-separated marker and style lists, and buffers the
 * response body. getData then scales the image to a square and returns null on any failure. The
 * constructor values are held unchanged and read on each call, so one instance can fetch
 * repeatedly.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.baidustatic;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.z_needsfix.BaiduLocationConverter;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map.Place;
import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.media.VanGogh;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.okhttp.OkHttpClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * A Baidu Static Maps data agent that retrieves an image
 * of the required map.
 */
public class BaiduStaticMapDataAgent implements DataAgent<Bitmap> {

    /**
     * Marker size codes and colors feed the markerStyles parameter: the center pin is medium blue
     * and each place pin is large red with a 1-based label.
     */
    private static final String DPI_TYPE = "ph";
    private static final String LARGE_MARKER = "l";
    private static final String MEDIUM_MARKER = "m";
    private static final String MARKER_COLOR_RED = "0xFD8279";
    private static final String MARKER_COLOR_BLUE = "0x70B1F1";

    private static final String BAIDU_STATIC_MAPS_ENDPOINT = "http://api.map.baidu.com";

    /**
     * May be null, in which case only the center marker is requested.
     */
    private final Location location;
    private final Point mapSize;
    private final List<Place> places;

    /**
     * Construct with required map data attributes.
     *
     * @param location Location coordinates for the center of the map.
     * @param mapSize Size of the map as requested by the UI.
     * @param places List of places that should be included on the map as pins.
     */
    public BaiduStaticMapDataAgent(Location location, Point mapSize, List<Place> places) {
        this.location = location;
        this.mapSize = mapSize;
        this.places = places;
    }

    /** {@inheritDoc} */
    @Override
    public Bitmap getData() {

        InputStream jpg = null;
        Bitmap image;
        try {

            long httpFetchStartTimeMs = System.currentTimeMillis();
            jpg = getMapData();
            // Both sides are scaled to the larger map dimension, so a 400 x 300 map yields a 400 x
            // 400 bitmap.
            int imageDimension = Math.max(mapSize.x, mapSize.y);
            image = VanGogh.from(jpg).scaleTo(imageDimension, imageDimension).paint();
            Logger.info("Baidu map loaded in " + (System.currentTimeMillis() - httpFetchStartTimeMs) + "ms.");

        } catch (Exception e) {
            // Any exception from fetching or scaling is logged and turned into a null result.
            Logger.error("Error loading Baidu map data: " + e + " message: " + e.getMessage());
            return null;
        } finally {
            // Runs whether or not scaling succeeded; closeQuietly also accepts the null left when
            // getMapData threw.
            IOUtils.closeQuietly(jpg);
        }
        return image;
    }

    /**
     * Runs the HTTP request synchronously on the calling thread and returns the whole body as an
     * in-memory stream.
     */
    InputStream getMapData() throws Exception {

        OkHttpClient okHttpClient = new OkHttpClient();
        // Only the connect timeout is set, at five seconds.
        okHttpClient.setConnectTimeout(5, TimeUnit.SECONDS);

        // -- Create the Retrofit instance having necessary configuration options
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(BAIDU_STATIC_MAPS_ENDPOINT)
                .setClient(new OkClient(okHttpClient))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(final String message) {
                        Logger.debug(message);
                    }
                })
                .build();

        // -- Set up query parameters
        StringBuilder centerCoordinates = buildMapCenter(location);

        // The center is the first marker, so markers and styles stay aligned: with two places the
        // markers read center|lon1,lat1|lon2,lat2 and the styles
        // m,0x70B1F1|l,1,0xFD8279|l,2,0xFD8279.
        StringBuilder markerCoordinates = new StringBuilder();
        StringBuilder markerStyleCoordinates = new StringBuilder();
        markerCoordinates.append(centerCoordinates);
        markerStyleCoordinates.append(MEDIUM_MARKER).append(",").append(MARKER_COLOR_BLUE);

        if (places != null) {
            for (int j = 0; j < places.size(); j++) {
                Location loc = places.get(j).getLocation();
                // Coordinates are written longitude first, matching the center string.
                markerCoordinates.append("|").append(loc.getLongitude()).append(",").append(loc.getLatitude());
                markerStyleCoordinates.append("|").append(LARGE_MARKER).append(",").append(j+1).append(",").append(MARKER_COLOR_RED);
            }
        }

        // -- Create a interface instance and invoke getStaticImage method
        BaiduStaticMap baiduStaticMap = restAdapter.create(BaiduStaticMap.class);
        Response response = baiduStaticMap.getStaticImage(centerCoordinates.toString(),
                markerCoordinates.toString(), markerStyleCoordinates.toString(), DPI_TYPE);

        InputStream jpg = null;
        try {
            // The body is copied fully into a byte array so the network stream can be closed in
            // finally while the caller still gets readable data.
            jpg = response.getBody().in();
            return new ByteArrayInputStream(IOUtils.toByteArray(jpg));
        } finally {
            IOUtils.closeQuietly(jpg);
        }
    }

    /**
     * Builds the "longitude,latitude" center string through the converter's Earth-to-Mars and
     * Mars-to-Baidu steps; if the first step returns null the raw coordinates are used.
     */
    StringBuilder buildMapCenter(Location currentLocation) {
        BaiduLocationConverter baiduLocationConverter = new BaiduLocationConverter();

        // First convert location to MARS
        BaiduLocationConverter.Point centerPointMARS = baiduLocationConverter.convertEarthToMarsLocation(currentLocation.getLongitude(), currentLocation.getLatitude());
        if (centerPointMARS != null) {
            Location marsLocation = new Location("");
            marsLocation.setLongitude(centerPointMARS.getX());
            marsLocation.setLatitude(centerPointMARS.getY());
            currentLocation = baiduLocationConverter.convertMarsToBaiduLocation(marsLocation);
        }

        StringBuilder centerCoordinates = new StringBuilder();
        centerCoordinates.append(currentLocation.getLongitude()).append(",").append(currentLocation.getLatitude());
        return centerCoordinates;
    }
}
