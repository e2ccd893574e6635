package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.velnenor.common.util.StringUtil;

import java.util.List;

import javax.inject.Named;

/**
 * Check if the current application needs update and provide the intent which can be launched.
 */
public class ApplicationUpdate {

    private final ApplicationConfiguration configuration;
    private final PackageInfo packageInfo;
    private final String appUpdateCountry;

    /**
     * Initialize the application update check.
     * @param configuration Fresh application configuration
     * @param packageInfo PackageInfo object for current package
     * @param appUpdateCountry Needed to guide ApplicationUpdate to market URL for upgrade
     */
    public ApplicationUpdate(ApplicationConfiguration configuration, PackageInfo packageInfo, @Named("AppUpdateCountry") String appUpdateCountry) {
        this.configuration = configuration;
        this.packageInfo = packageInfo;
        this.appUpdateCountry = appUpdateCountry;
    }

    /**
     * Check the application version status.
     * @return true if application update is in status "must upgrade"
     */
    public boolean shouldUpdate() {

        int actualVersion = packageInfo.versionCode;
        // A non-positive installed version, or one already at or above the configured version,
        // never needs an update.
        if (actualVersion <= 0 || actualVersion >= configuration.getApplicationVersion()) {
            return false;
        }

        // Stays false when no status entry is at or below the installed version.
        boolean upgradeBecauseOfStatus = false;
        List<VersionInfo> versionStatuses = configuration.getVersionStatuses();

        // Keeps the status of the last matching entry in list order, so it is the latest only when
        // the list ascends by version. Example: with entries 10 (must update) and 20 (not),
        // version 15 gives true and version 25 gives false.
        for (VersionInfo versionInfo : versionStatuses) {
            // finds the latest version status
            if (versionInfo.getVersion() <= actualVersion) {
                upgradeBecauseOfStatus = versionInfo.mustUpdate();
            }
        }

        return upgradeBecauseOfStatus;
    }

    /**
     * Fetch the correct market intent for the app upgrade.
     * @return Intent used for upgrade or the emergency action in the case of a missing upgrade URL.
     */
    public Intent getUpdateIntent() {
        Intent intent;

        // Fall back to the configured update action when current country is not supported.
        if (StringUtil.isNotEmpty(appUpdateCountry)) {
            for (UpdateUrl urlData : configuration.getLocalizedUpdateUrls()) {
                if (appUpdateCountry.equalsIgnoreCase(urlData.getCountry())) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlData.getUpdateUrl()));
                    return intent;
                }
            }
        }

        // The configured string is used as the Intent action, not as a URL.
        intent = new Intent(configuration.getApplicationUpdateAction());
        return intent;
    }
}
