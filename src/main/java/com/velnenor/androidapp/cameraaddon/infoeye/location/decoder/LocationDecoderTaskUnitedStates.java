/*
 * Reverse-geocodes a location with GeoLocationUtil, using the language mapped from the given
 * locale. It composes a display name whose parts and order depend on that language. The background
 * step builds the name and turns any exception into a null name. The main-thread step then sends
 * the result to onLocationDecoded, or the location to onDecodeFailed, on the listener set by
 * AbstractLocationDecoderTask.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.location.decoder;

import android.location.Location;
import android.text.TextUtils;

import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;
import com.velnenor.androidapp.cameraaddon.infoeye.util.GeoLocationUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.StringUtil;

import java.util.Locale;

/**
 * LocationDecoderTask which uses google maps to decode the provided location
 */
public class LocationDecoderTaskUnitedStates extends AbstractLocationDecoderTask {
    /**
     * Selects the request language and, through it, which naming branch below is used.
     */
    private final Locale locale;

    public LocationDecoderTaskUnitedStates(Locale locale) {
        this.locale = locale;
    }

    @Override
    protected LocationDecoderResult doInBackground(Location... params) {
        final Location location = params[0];
        String decodedLocation = null;

        try {
            // The language code drives both the lookup and the branch chosen; for example, a code
            // equal to "ja" takes the Japanese branch.
            final String language = Language.fromLocale(locale).getGoogleMapsLanguageCode();
            GeoLocationUtil geoUtil = new GeoLocationUtil(location, language);
            final String longName = geoUtil.getCountryLongName();
            final String shortName = geoUtil.getCountryShortName();
            final String stateLongName = geoUtil.getStateLongName();
            final String city = geoUtil.getCity();
            final String secondaryLocality = geoUtil.getSecondLocality();

            final StringBuilder builder = new StringBuilder();
            // Japanese names are joined with no separators. Inside Japan the country is left out,
            // so state, city and secondary locality run together; elsewhere the country long name
            // comes first.
            if ("ja".equalsIgnoreCase(language)) {
                if ("JP".equalsIgnoreCase(shortName)) {
                    if (!TextUtils.isEmpty(stateLongName)) {
                        builder.append(stateLongName);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        builder.append(city);
                    }
                    if (!TextUtils.isEmpty(secondaryLocality)) {
                        builder.append(secondaryLocality);
                    }
                } else {
                    if (!TextUtils.isEmpty(longName)) {
                        builder.append(longName);
                    }
                    if (!TextUtils.isEmpty(stateLongName)) {
                        builder.append(stateLongName);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        builder.append(city);
                    }
                    if (!TextUtils.isEmpty(secondaryLocality)) {
                        builder.append(secondaryLocality);
                    }
                }
            } else if ("zh-CN".equalsIgnoreCase(language) || "zh-TW".equalsIgnoreCase(language)) {
                // For Chinese, a secondary locality replaces the city. The name is country, state
                // and secondary locality when one exists, and otherwise country, state and city,
                // all unseparated.
                if (!TextUtils.isEmpty(secondaryLocality)) {
                    if (!TextUtils.isEmpty(longName)) {
                        builder.append(longName);
                    }
                    if (!TextUtils.isEmpty(stateLongName)) {
                        builder.append(stateLongName);
                    }
                    if (!TextUtils.isEmpty(secondaryLocality)) {
                        builder.append(secondaryLocality);
                    }
                } else {
                    if (!TextUtils.isEmpty(longName)) {
                        builder.append(longName);
                    }
                    if (!TextUtils.isEmpty(stateLongName)) {
                        builder.append(stateLongName);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        builder.append(city);
                    }
                }
            } else {
                // Other languages give "city, country", so city Paris and country France yield
                // "Paris, France". With no city, only the country remains.
                if (!TextUtils.isEmpty(city)) {
                    builder.append(city).append(", ");
                }
                if (!TextUtils.isEmpty(longName)) {
                    builder.append(longName);
                }
            }

            decodedLocation = builder.toString();
        } catch (RuntimeException e) {
            Logger.debug("RuntimeException during geocode/decode in doInBackground: " + e);
        } catch (Exception e) {
            Logger.debug("Exception during geocode/decode in doInBackground: " + e);
        }

        return new LocationDecoderResult(location, decodedLocation);
    }

    @Override
    protected void onPostExecute(LocationDecoderResult locationDecoderResult) {
        String decodedLocation = locationDecoderResult.getDecodedLocation();

        // This runs on the main thread. An empty name, as StringUtil.isEmpty judges it, reports
        // the original location as failed.
        if (StringUtil.isEmpty(decodedLocation)) {
            mListener.onDecodeFailed(locationDecoderResult.getLocation());
        } else {
            mListener.onLocationDecoded(locationDecoderResult);
        }
    }
}
