// Stand-in for Google Play services (not served). Play services count as present when the device
// has the package com.google.android.gms installed, and as missing otherwise.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public final class GooglePlayServicesUtil {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private GooglePlayServicesUtil() {
    }

    /**
     * Only SUCCESS or SERVICE_MISSING, by installation alone; Play services also check version,
     * enabled state and signature.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    public static String getErrorString(int errorCode) {
        switch (errorCode) {
            case ConnectionResult.SUCCESS:
                return "SUCCESS";
            case ConnectionResult.SERVICE_MISSING:
                return "SERVICE_MISSING";
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case ConnectionResult.SERVICE_DISABLED:
                return "SERVICE_DISABLED";
            case ConnectionResult.SERVICE_INVALID:
                return "SERVICE_INVALID";
            default:
                return "UNKNOWN_ERROR_CODE";
        }
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED
                || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (!isUserRecoverableError(errorCode)) {
            return null;
        }
        // Plain message, requestCode ignored; the Play services dialog instead leads the user to
        // install or update.
        return new AlertDialog.Builder(activity)
                .setMessage(getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * @return the licence text of the installed services, or null when they are not installed.
     */
    public static String getOpenSourceSoftwareLicenseInfo(Context context) {
        // Gives the package name, not licence text.
        return isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                ? GOOGLE_PLAY_SERVICES_PACKAGE : null;
    }
}
