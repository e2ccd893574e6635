/*
 * Fetches attractions near a location from the TripAdvisor API and turns them into a
 * NearbyActivities result. The constructor fixes the language, unit label and search radius from
 * the locale. getData then makes one request, drops unusable entries and the landmark itself, and
 * derives a web domain and geo code from the first usable URL. No location, a request error, a
 * null reply or nothing left after filtering each yield an empty result rather than null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import android.location.Location;

import com.velnenor.androidapp.cameraaddon.infoeye.loader.DataAgent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.common.util.CollectionUtil;
import com.velnenor.common.util.ObjectUtil;
import com.velnenor.common.util.StringUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

public class NearbyActivitiesDataAgent implements DataAgent<NearbyActivities> {

    private static final String API_ATTRACTION_ENDPOINT = "https://api.tripadvisor.com";

    private static final String API_ATTRACTION_KEY = "YOUR_TRIPADVISOR_API_KEY";

    private static final String LIMIT_NUMBER_ATTRACTIONS = "10";

    private final Location location;

    private final String language;

    private final String units;

    private final String distance;

    private final long landmarkId;

    /**
     * Example: English in Great Britain gives language "en" and, through Unit.from, distance "3"
     * with units "mi". Any country other than US, CA or GB gives "5" and "km".
     */
    public NearbyActivitiesDataAgent(Location location, Locale locale, long landmarkId) {
        this.location = location;
        this.language = locale.getLanguage();
        Unit unit = Unit.from(locale);
        this.distance = String.valueOf(unit.getDistance());
        this.units = unit.getUnit();
        this.landmarkId = landmarkId;
    }

    @Override
    public NearbyActivities getData() {
        if (location == null) {
            return emptyActivities();
        }

        NearbyActivities activities;
        // A new adapter is built on every call, and the request runs on the calling thread,
        // blocking until a reply or a RetrofitError.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(API_ATTRACTION_ENDPOINT).build();
        Activities restInterface = restAdapter.create(Activities.class);

        TripAdvisorNearbyActivities nearbyActivities;

        try {
            // The location path segment is latitude and longitude joined by a comma, so 10.5 and
            // 20.25 become "10.5,20.25".
            nearbyActivities = restInterface.matchActivities(language, location.getLatitude() + "," + location.getLongitude(), API_ATTRACTION_KEY, distance, LIMIT_NUMBER_ATTRACTIONS,
                units);
        } catch (RetrofitError e) {
            Logger.debug("Error while making request: " + e + " message: " + e.getMessage());
            return emptyActivities();
        }

        if (nearbyActivities == null) {
            activities = emptyActivities();
        } else {
            List<TripAdvisorNearbyActivities.NearbyActivity> nearbyActivitiesList = nearbyActivities.getNearbyActivities();
            List<TripAdvisorNearbyActivities.NearbyActivity> validNearbyActivities = filterActivities(nearbyActivitiesList, landmarkId);

            if (CollectionUtil.isEmpty(validNearbyActivities)) {
                activities = emptyActivities();
            } else {
                String webDomain = getWebDomainFromActivities(validNearbyActivities);
                String geoCode = getGeoCodeFromActivities(validNearbyActivities);
                activities = new NearbyActivities(location, geoCode, units, webDomain, validNearbyActivities);
            }
        }

        return activities;
    }

    /**
     * Keeps the unit label but uses a Location with an empty provider name, an empty geo code and
     * an empty domain, so callers get a non-null object whose list is empty.
     */
    NearbyActivities emptyActivities() {
        return new NearbyActivities(new Location(""), "", units, "", Collections.<TripAdvisorNearbyActivities.NearbyActivity>emptyList());
    }

    /**
     * Keeps an entry only when ObjectUtil.isNotNull accepts its name and web URL, its rating is
     * above zero, and its location id differs from landmarkId. The last test keeps the landmark
     * being viewed out of its own nearby list.
     */
    List<TripAdvisorNearbyActivities.NearbyActivity> filterActivities(List<TripAdvisorNearbyActivities.NearbyActivity> nearbyActivitiesList,
                                                                       final long landmarkId) {
        return CollectionUtil.filter(nearbyActivitiesList, new CollectionUtil.Predicate<TripAdvisorNearbyActivities.NearbyActivity>() {
            @Override
            public boolean apply(TripAdvisorNearbyActivities.NearbyActivity nearbyActivity) {
                return ObjectUtil.isNotNull(nearbyActivity.getName(), nearbyActivity.getWebUrl()) && nearbyActivity.getRating() > 0.0f
                    && nearbyActivity.getLocationId() != landmarkId;
            }
        });
    }

    private String getWebDomainFromActivities(Collection<TripAdvisorNearbyActivities.NearbyActivity> nearbyActivities) {
        String webDomain = "";
        for (TripAdvisorNearbyActivities.NearbyActivity nearbyActivity : nearbyActivities) {
            String url = nearbyActivity.getWebUrl();

            if (StringUtil.isNotEmpty(url)) {
                int end = url.indexOf("Attraction");
                webDomain = end >= 0 ? url.substring(0, end) : "";
                System.out.println("Attractions Web Domain " + webDomain);
                break;
            }
        }

        return webDomain;
    }

    private String getGeoCodeFromActivities(Collection<TripAdvisorNearbyActivities.NearbyActivity> nearbyActivities) {
        String geoCode = "";

        for (TripAdvisorNearbyActivities.NearbyActivity attraction : nearbyActivities) {
            String url = attraction.getWebUrl();

            if (StringUtil.isNotEmpty(url)) {
                int start = url.indexOf("Review-g");
                // "Review-g" is eight characters, so start + 8 is the first character of the code
                // and end is the next hyphen; "...Review-g123-d456..." gives "123". A missing
                // marker or hyphen gives "".
                int end = start >= 0 ? url.indexOf("-", start + 8) : -1;
                geoCode = end >= 0 ? url.substring(start + 8, end) : "";
                System.out.println("Restaurants GeoCode " + geoCode);
                break;
            }
        }

        return geoCode;
    }
}
