/*
 * Resolves a Location into address parts by sending its latitude, longitude and a language to a
 * reverse-geocoding web service over HTTP and reading the JSON reply. getLocationInfo builds the
 * request and returns the raw reply, getGeoLocation keeps only the first entry of its "results"
 * array and maps it with Gson onto GeoLocationObject and AddressComponents, and the public getters
 * read from that mapped object. The mapped object is held in mGeoLocationObject and fetched lazily
 * by whichever getter runs first, so later getters reuse it without another request. Each getter
 * returns null when there is no location, the request or parse fails, or no component matches.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.velnenor.common.util.ObjectUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoLocationUtil {

    /**
     * Type strings matched case-insensitively against each component's types list: the first-level
     * administrative area is read as the state, locality as the city, and country as the country.
     */
    private static final String ADMIN_AREA_L1 = "administrative_area_level_1";

    private static final String LOCALITY = "locality";

    private static final String COUNTRY = "country";

    /**
     * Format string for the request URL, taken from ApiDataProvider; getLocationInfo fills it with
     * the latitude, the longitude and mLanguage, in that order, all as strings.
     */
    private static final String MYSTERY_FORMAT = ApiDataProvider
            .getValue("6427qYEJieQPcefTZKoniLosvjEbwuyO2J+/ESfDPeqE4eR+lpzNovoQhEhO7jcTj0oCdvvnIiQy73Dwh5j0EAmJBuq2OzA2hReoBIK8iRJqSgAN0SdzosDzpx6BTl+E");

    private final Location mLocation;

    private final String mLanguage;

    /**
     * First geocoding result, kept after the first successful fetch; it stays null after a failed
     * fetch, so each later getter call repeats the network request.
     */
    private GeoLocationObject mGeoLocationObject;

    /**
     * Only stores the inputs; no request is made until a getter is first called.
     */
    public GeoLocationUtil(Location location, String language) {
        mLocation = location;
        mLanguage = language;
    }

    /**
     * Returns formatted_address of the first result, or null when nothing was fetched or the
     * address is empty as judged by TextUtil.isEmpty.
     */
    public String getFullAddress() {
        if (ObjectUtil.isNull(mGeoLocationObject)) {
            mGeoLocationObject = getGeoLocation();
        }
        if (mGeoLocationObject != null) {
            String address = mGeoLocationObject.getFormattedAddress();
            if (!TextUtil.isEmpty(address)) {
                return address;
            }
        }
        return null;
    }

    /**
     * Scans components in reply order and returns the long name of the first one whose types
     * include the first-level administrative area; the return inside the inner loop means later
     * components are never examined.
     */
    public String getStateLongName() {
        if (ObjectUtil.isNull(mGeoLocationObject)) {
            mGeoLocationObject = getGeoLocation();
        }
        if (mGeoLocationObject != null) {
            ArrayList<AddressComponents> addressComponents = mGeoLocationObject
                    .getAddressComponents();
            if (addressComponents != null && addressComponents.size() > 0) {
                for (AddressComponents addressComponent : addressComponents) {
                    ArrayList<String> addressComponentTypes = addressComponent.getTypes();
                    for (String string : addressComponentTypes) {
                        if (string.equalsIgnoreCase(ADMIN_AREA_L1)) {
                            return addressComponent.getLongName();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search as getStateLongName, returning the short_name of the matching component instead
     * of its long_name.
     */
    public String getStateShortName() {
        if (ObjectUtil.isNull(mGeoLocationObject)) {
            mGeoLocationObject = getGeoLocation();
        }
        if (mGeoLocationObject != null) {
            ArrayList<AddressComponents> addressComponents = mGeoLocationObject
                    .getAddressComponents();
            if (addressComponents != null && addressComponents.size() > 0) {
                for (AddressComponents addressComponent : addressComponents) {
                    ArrayList<String> addressComponentTypes = addressComponent.getTypes();
                    for (String string : addressComponentTypes) {
                        if (string.equalsIgnoreCase(ADMIN_AREA_L1)) {
                            return addressComponent.getShortName();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the long name of the first component tagged country.
     */
    public String getCountryLongName() {
        if (ObjectUtil.isNull(mGeoLocationObject)) {
            mGeoLocationObject = getGeoLocation();
        }
        if (mGeoLocationObject != null) {
            ArrayList<AddressComponents> addressComponents = mGeoLocationObject
                    .getAddressComponents();
            if (addressComponents != null && addressComponents.size() > 0) {
                for (AddressComponents addressComponent : addressComponents) {
                    ArrayList<String> addressComponentTypes = addressComponent.getTypes();
                    for (String string : addressComponentTypes) {
                        if (string.equalsIgnoreCase(COUNTRY)) {
                            return addressComponent.getLongName();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search as getCountryLongName, returning the short_name of the country component.
     */
    public String getCountryShortName() {
        if (ObjectUtil.isNull(mGeoLocationObject)) {
            mGeoLocationObject = getGeoLocation();
        }
        if (mGeoLocationObject != null) {
            ArrayList<AddressComponents> addressComponents = mGeoLocationObject
                    .getAddressComponents();
            if (addressComponents != null && addressComponents.size() > 0) {
                for (AddressComponents addressComponent : addressComponents) {
                    ArrayList<String> addressComponentTypes = addressComponent.getTypes();
                    for (String string : addressComponentTypes) {
                        if (string.equalsIgnoreCase(COUNTRY)) {
                            return addressComponent.getShortName();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the long name of the first component tagged locality, used as the city.
     */
    public String getCity() {
        if (ObjectUtil.isNull(mGeoLocationObject)) {
            mGeoLocationObject = getGeoLocation();
        }
        if (mGeoLocationObject != null) {
            ArrayList<AddressComponents> addressComponents = mGeoLocationObject
                    .getAddressComponents();
            if (addressComponents != null && addressComponents.size() > 0) {
                for (AddressComponents addressComponent : addressComponents) {
                    ArrayList<String> addressComponentTypes = addressComponent.getTypes();
                    for (String string : addressComponentTypes) {
                        if (string.equalsIgnoreCase(LOCALITY)) {
                            return addressComponent.getLongName();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the long name of the second component tagged locality. For components A(locality),
     * B(sublocality), C(locality) in that order, A sets foundFirst and C is returned; with only
     * one locality component the result is null.
     */
    public String getSecondLocality() {
        if (ObjectUtil.isNull(mGeoLocationObject)) {
            mGeoLocationObject = getGeoLocation();
        }
        if (mGeoLocationObject != null) {
            ArrayList<AddressComponents> addressComponents = mGeoLocationObject
                    .getAddressComponents();
            if (addressComponents != null && addressComponents.size() > 0) {
                boolean foundFirst = false;
                for (AddressComponents addressComponent : addressComponents) {
                    ArrayList<String> addressComponentTypes = addressComponent.getTypes();
                    for (String string : addressComponentTypes) {
                        // A component whose types list contains locality twice counts as both
                        // first and second, so that same component is returned.
                        if (!foundFirst && string.equalsIgnoreCase(LOCALITY)) {
                            foundFirst = true;
                        } else if (foundFirst && string.equalsIgnoreCase(LOCALITY)) {
                            return addressComponent.getLongName();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps only element 0 of "results"; a missing or empty array, including the empty JSONObject
     * getLocationInfo returns for an unparsable body, makes getJSONArray or getJSONObject throw
     * JSONException, which is logged and yields null.
     */
    private GeoLocationObject getGeoLocation() {
        JSONObject fullJsonResult = getLocationInfo();
        GeoLocationObject geoLocationObject = null;
        if (fullJsonResult != null) {
            JSONObject jsonResult;

            try {
                jsonResult = fullJsonResult.getJSONArray("results").getJSONObject(0);
                Logger.debug("Geocoder Response: " + jsonResult.toString());
                // Gson fills fields by their @SerializedName keys; keys with no matching field are
                // ignored and absent keys leave fields null.
                Gson gson = new Gson();
                geoLocationObject = gson.fromJson(jsonResult.toString(), GeoLocationObject.class);
            } catch (JSONException e) {
                Logger.debug("JSONException from  getGeoLocation: " + e);
            }
        }
        return geoLocationObject;
    }

    /**
     * Performs a blocking HTTP GET and returns the body parsed as JSON: null when mLocation is
     * null or the request or read throws, and an empty JSONObject when the body is not valid JSON.
     */
    private JSONObject getLocationInfo() {

        if (mLocation == null) {
            Logger.debug("No location provided.");
            return null;
        }

        // Coordinates go through Double.toString, so they keep full double precision, and very
        // small values use exponent form, e.g. 0.0001 becomes 1.0E-4.
        String requestUrl = String.format(MYSTERY_FORMAT,
                Double.toString(mLocation.getLatitude()),
                Double.toString(mLocation.getLongitude()), mLanguage);
        HttpGet httpGet = new HttpGet(requestUrl);
        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response;
        InputStream is = null;
        JSONObject jsonObject = null;
        try {
            response = httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();
            is = entity.getContent();
            // The whole body is read as UTF-8 before parsing; the stream is closed here and closed
            // quietly again in finally for the case where reading threw.
            String result = IOUtils.toString(is, "UTF-8");
            is.close();
            // An empty object is set before parsing so a malformed body still returns non-null;
            // getGeoLocation then rejects it because "results" is missing.
            jsonObject = new JSONObject();

            try {
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                Logger.debug("Error parsing Json - JSONException: " + e);
            }
        } catch (ClientProtocolException e) {
            Logger.debug("Error getting getLocationInfo - ClientProtocolException : " + e);
        } catch (IOException e) {
            Logger.debug("Error getting getLocationInfo - IOException: " + e);
        } finally {
            // Runs on success and failure alike, releasing the stream and the client's
            // connections; a shutdown failure is only logged, so it cannot replace the value being
            // returned.
            IOUtils.closeQuietly(is);
            try {
                httpClient.getConnectionManager().shutdown();
            } catch (Exception e) {
                Logger.warn("Exception in shutdown of client" + e);
            }
        }
        return jsonObject;
    }

    /**
     * Gson target for one entry of address_components: its long and short names and the type tags
     * the getters match against.
     */
    private static class AddressComponents implements Serializable {
        private static final long serialVersionUID = 643827910567349568L;

        @SerializedName("long_name")
        private String mLongName;

        @SerializedName("short_name")
        private String mShortName;

        @SerializedName("types")
        private ArrayList<String> mTypes;

        private String getLongName() {
            return mLongName;
        }

        private String getShortName() {
            return mShortName;
        }

        private ArrayList<String> getTypes() {
            return mTypes;
        }
    }

    /**
     * Gson target for one geocoding result, holding only address_components and formatted_address;
     * every other key in the result is dropped during mapping.
     */
    private static class GeoLocationObject implements Serializable {
        private static final long serialVersionUID = 643827910567349568L;

        @SerializedName("address_components")
        private ArrayList<AddressComponents> mAddressComponents;

        @SerializedName("formatted_address")
        private String mFormattedAddress;

        private ArrayList<AddressComponents> getAddressComponents() {
            return mAddressComponents;
        }

        private String getFormattedAddress() {
            return mFormattedAddress;
        }

    }
}
