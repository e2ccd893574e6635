/*
 * Holds one processed result for the nearby-activities tile: the device location, a geo code and
 * web domain cut from an attraction URL, the distance unit label and the filtered attraction list.
 * NearbyActivitiesDataAgent builds it, and NearbyActivitiesTileProvider reads it to decide whether
 * to build a tile.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.application.tile.nearbyactivity.tripadvisor.TripAdvisorNearbyActivities.NearbyActivity;

import java.util.Collections;
import java.util.List;

public class NearbyActivities {
    @SerializedName("location")
    private final Location location;

    @SerializedName("geoCode")
    private final String geoCode;

    @SerializedName("units")
    private final String units;

    @SerializedName("webDomain")
    private final String webDomain;

    @SerializedName("nearbyActivities")
    private final List<NearbyActivity> nearbyActivities;

    public NearbyActivities(Location location, String geoCode, String units, String webDomain, List<NearbyActivity> nearbyActivities) {
        this.location = location;
        this.geoCode = geoCode;
        this.units = units;
        this.webDomain = webDomain;
        this.nearbyActivities = nearbyActivities;
    }

    public Location getLocation() {
        return location;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public String getUnits() {
        return units;
    }

    public String getWebDomain() {
        return webDomain;
    }

    /**
     * Returns an empty list instead of null, so callers can test emptiness or iterate without a
     * null check. A non-null list is returned as stored, not copied.
     */
    public List<NearbyActivity> getNearbyActivities() {
        return nearbyActivities == null ? Collections.<NearbyActivity>emptyList() : nearbyActivities;
    }
}
