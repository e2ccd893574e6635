/*
 * Holds the top-level values Gson maps from the application configuration JSON: update frequency,
 * configuration and application versions, a test key flag, the update action, version statuses,
 * localized update URLs and the list of configuration entries. Gson fills the fields by reflection
 * rather than through a constructor. Each list getter returns a copy.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * Class containing the data structure to be mapped to json in the application configuration file.
 */
@Immutable
public class ApplicationConfiguration {

    /**
     * Gson leaves a primitive field at 0 (or false for a boolean) when its key is absent from the
     * JSON.
     */
    @SerializedName("update_freq_days")
    private int mUpdateFrequencyDays;

    @SerializedName("config_ver")
    private int mConfigurationVersion;

    @SerializedName("test_public_key")
    private boolean mTestPublicKey;

    @SerializedName("app_ver")
    private int mApplicationVersion;

    @SerializedName("update_action")
    private String mApplicationUpdateAction;

    @SerializedName("version_status")
    private List<VersionInfo> mVersionStatuses;

    @SerializedName("localized_update_urls")
    private List<UpdateUrl> mLocalizedUpdateUrls;

    @SerializedName("configurations")
    private List<Configuration> mConfigurations;

    public int getUpdateFrequencyDays() {
        return mUpdateFrequencyDays;
    }

    public int getConfigurationVersion() {
        return mConfigurationVersion;
    }

    /**
     * Read from the boolean test_public_key key; it is false when the key is missing.
     */
    public boolean getTestPublicKey() {
        return mTestPublicKey;
    }

    public int getApplicationVersion() {
        return mApplicationVersion;
    }

    public List<VersionInfo> getVersionStatuses() {
        // Requires version_status to be present in the JSON. With the key absent the field stays
        // null, and this copy constructor throws NullPointerException; the other two list getters
        // behave the same way.
        return new ArrayList<>(mVersionStatuses);
    }

    public String getApplicationUpdateAction() {
        return mApplicationUpdateAction;
    }

    public List<UpdateUrl> getLocalizedUpdateUrls() {
        return new ArrayList<>(mLocalizedUpdateUrls);
    }

    public List<Configuration> getConfigurations() {
        return new ArrayList<>(mConfigurations);
    }
}
