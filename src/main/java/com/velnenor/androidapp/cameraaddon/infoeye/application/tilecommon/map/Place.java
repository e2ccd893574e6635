package com.velnenor.androidapp.cameraaddon.infoeye.application.tilecommon.map;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.annotation.concurrent.Immutable;

/**
 * A named place on a map, with its position.
 */
@Immutable
public class Place {

    @Expose @SerializedName("name")
    private final String mName;
    @Expose @SerializedName("location")
    private final Location mLocation;

    /**
     * @param name     the name shown for the place
     * @param location the position of the place
     */
    public Place(final String name, final Location location) {
        mName = name;
        mLocation = location;
    }

    /**
     * @return the name shown for the place
     */
    public String getName() {
        return mName;
    }

    /**
     * @return the position of the place
     */
    public Location getLocation() {
        return mLocation;
    }
}
