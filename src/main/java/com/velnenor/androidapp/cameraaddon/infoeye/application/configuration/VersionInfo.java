package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.google.gson.annotations.SerializedName;

import javax.annotation.concurrent.Immutable;

/**
 * Class for service info used when downloading version info file from the server.
 */
@Immutable
class VersionInfo {
    /**
     * Gson fills these from the version file. A missing key leaves version at 0 and must_update
     * false.
     */
    @SerializedName("version")
    private int mVersion;
    @SerializedName("must_update")
    private boolean mMustUpdate;

    public int getVersion() {
        return mVersion;
    }

    public boolean mustUpdate() {
        return mMustUpdate;
    }
}
