/*
 * Makes one synchronous reverse-geocoding request per locate call and maps the JSON reply into
 * nested Gson-annotated classes. The constructor stores the location, and locate builds a
 * RestAdapter and calls ChinaGeoLocation. A null location, a missing result or a RetrofitError
 * each become an empty LocationResult, so callers get a non-null result whose components may be
 * null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder.china;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ApiDataProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.Serializable;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * Provides location decoding using baidu maps api.
 */
public class GeoLocationChinaUtil {

    /**
     * Read once at class load through ApiDataProvider, then sent as the ak parameter and masked in
     * the request log.
     */
    private static final String BAIDU_KEY;

    static {
        BAIDU_KEY = ApiDataProvider.getValue("uHhOtOM1mfV0oA7LLNz8HjNdBVMsKbE4adu4FuK+wuz5Ke4LvUmNPLEzqGkRm5dj");
    }

    private static final String BAIDU_GEOCODER_URL = "https://api.map.baidu.com";
    private static final String OUTPUT_FORMAT = "json";
    /**
     * Sent as the pois query parameter, next to the JSON output format.
     */
    private static final String POIS = "1";

    private final Location location;

    /**
     * @param location the location to be used for decoding
     */
    public GeoLocationChinaUtil(Location location) {
        this.location = location;
    }

    /**
     * Looks up the address of the location using the baidu geocoder.
     *
     * @return the result of the lookup, or an empty result if it could not be made
     */
    public LocationResult locate() {

        LocationResult result;

        // A null location skips the network entirely and yields an empty result.
        if (location == null) {
            Logger.error("There is no location, cannot do my job!");
            result = new LocationResult();
        } else {
            // A new adapter is built per call. Full logging sends headers and bodies through
            // Logger, which is why the log hook masks the key.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(BAIDU_GEOCODER_URL)
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .setLog(new RestAdapter.Log() {
                        @Override
                        public void log(String msg) {
                            // Keep the api key out of the request log
                            Logger.debug(BAIDU_KEY != null && !BAIDU_KEY.isEmpty() && msg != null
                                    ? msg.replace(BAIDU_KEY, "<redacted>") : msg);
                        }
                    })
                    .build();
            ChinaGeoLocation geolocation = restAdapter.create(ChinaGeoLocation.class);
            try {
                // This blocks the calling thread, so locate belongs off the main thread, as the
                // decoder task runs it. Latitude 39.9 and longitude 116.4 are sent as
                // "39.9,116.4".
                GeoLocationChinaObject locationChina = geolocation.getGeoLocation(BAIDU_KEY,
                        location.getLatitude() + "," + location.getLongitude(),
                        OUTPUT_FORMAT,
                        POIS);
                result = locationChina.getLocationResult();
                // Without this, a reply with no result field would return null.
                if (result == null) {
                    result = new LocationResult();
                }
            } catch (RetrofitError e) {
                Logger.debug("Error while making request: " + e + " message: " + e.getMessage());
                result = new LocationResult();
            }
        }

        return result;
    }

    /**
     * Filled by Gson from the addressComponent object, and a field stays null when the reply omits
     * it.
     */
    public static class AddressComponents implements Serializable {

        private static final long serialVersionUID = 643827910567349568L;

        @SerializedName("province")
        private String provinceName;
        @SerializedName("city")
        private String cityName;
        @SerializedName("district")
        private String districtName;

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }
    }

    /**
     * An instance made with new, as locate does on failure, has null address components.
     */
    public static class LocationResult implements Serializable {

        private static final long serialVersionUID = 643827910567349568L;

        @SerializedName("addressComponent")
        private AddressComponents addressComponents;

        public AddressComponents getAddressComponents() {
            return addressComponents;
        }
    }

    /**
     * The top level of the reply, where only the result object is mapped.
     */
    public static class GeoLocationChinaObject implements Serializable {

        private static final long serialVersionUID = 643827910567349568L;

        @SerializedName("result")
        private LocationResult locationResult;

        public LocationResult getLocationResult() {
            return locationResult;
        }
    }
}
