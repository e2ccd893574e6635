package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.google.gson.annotations.SerializedName;

import javax.annotation.concurrent.Immutable;

/**
 * The format for which the update url file comes from the server.
 */
@Immutable
class UpdateUrl {
    /**
     * Gson fills these from "country" and "update_url". A key missing from the server file leaves
     * its field null.
     */
    @SerializedName("country")
    private String mCountry;
    @SerializedName("update_url")
    private String mUpdateUrl;

    public String getCountry() {
        return mCountry;
    }

    public String getUpdateUrl() {
        return mUpdateUrl;
    }
}
