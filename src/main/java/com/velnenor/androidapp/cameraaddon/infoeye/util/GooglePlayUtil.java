/*
 * Wraps the Google Play services availability check, turning its status code into yes-or-no
 * answers and, for a recoverable status, an error dialog. Each public method fetches a fresh
 * status through connectToGooglePlay rather than sharing one, and the package-private one-line
 * wrappers at the end are the only places GooglePlayServicesUtil and ConnectionResult are touched.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayUtil {

    /**
     * Request code passed to the error dialog, so the outcome of the user's fix reaches the
     * activity's onActivityResult under this value.
     */
    private static final int REQUEST_CODE = 69;

    /**
     * To know if Google Play is installed.
     * 
     * @return true is Google Play Service is valid, false if it is Missing or
     *         Invalid
     */
    public boolean isGooglePlayInstalled(Context context) {
        // Only SERVICE_MISSING and SERVICE_INVALID count as not installed; any other status, such
        // as disabled or update required, returns true.
        boolean result = false;
        int connectionResult = connectToGooglePlay(context);
        Logger.info("connectToGooglePlay result: "
                + GooglePlayServicesUtil.getErrorString(connectionResult));
        if (isServiceMissing(connectionResult)) {
            Logger.info("Service is Missing");
        } else if (isServiceInvalid(connectionResult)) {
            Logger.info("Service is Invalid");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * To know if it is a China Phone, based on the Google Play Service state
     * and the open source license info.
     * 
     * @return true is China Phone, false if not
     */
    public boolean isChinaPhone(Context context) {
        // Starts at true: a missing service, or an invalid one for which the library returns no
        // open-source license text, keeps it true; every other status sets false.
        boolean result = true;
        int connectionResult = connectToGooglePlay(context);
        if (isServiceMissing(connectionResult)) {
            Logger.info("Its a China Phone");
        } else if (isServiceInvalid(connectionResult)) {
            String openSourceSoftwareLicenseInfo = getOpenSourceSoftwareLicenseInfo(context);
            if (openSourceSoftwareLicenseInfo == null) {
                Logger.info("It's a China Phone based on license info!");
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * To display dialog for users on how to update google play
     * 
     * @param activity The related Activity
     */
    public void displayDialogIfGooglePlayServicesIsNotValid(Activity activity) {

        // Fetched here for logging and for the dialog; isChinaPhone and isGooglePlayServicesValid
        // below each fetch the status again.
        int connectionResult = connectToGooglePlay(activity);
        Logger.info("Connection Result for display dialog: "
                + GooglePlayServicesUtil.getErrorString(connectionResult));

        // The dialog appears only when isChinaPhone is false, the status is not SUCCESS, and the
        // library reports it as user-recoverable; a null dialog is skipped.
        if (!isChinaPhone(activity)) {
            if (!isGooglePlayServicesValid(activity)) {
                if (isUserRecoverableError(connectionResult)) {
                    Dialog dialog = getErrorDialog(connectionResult, activity, REQUEST_CODE);
                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    Logger.info("connectToGooglePlay result: "
                            + GooglePlayServicesUtil.getErrorString(connectionResult));
                }
            }
        }
    }

    /**
     * To determine if Google Play Service is Valid.
     * 
     * @return true is Google Play Service is Valid
     */
    public boolean isGooglePlayServicesValid(Context context) {
        // True only for SUCCESS; disabled and update-required are logged, and any other
        // non-success status returns false without a log.
        boolean result = false;
        int connectionResult = connectToGooglePlay(context);
        if (isServiceDisabled(connectionResult)) {
            Logger.info("Google Play Service is Disable");
        } else if (isServiceInNeedOfUpdate(connectionResult)) {
            Logger.info("Google Play Service is Out of Date");
        } else if (connectionResult == ConnectionResult.SUCCESS) {
            result = true;
        }
        return result;
    }

    /**
     * Package-private, non-final wrappers over static library calls, so a subclass in this package
     * can replace each one.
     */
    boolean isUserRecoverableError(int connectionResult) {
        return GooglePlayServicesUtil.isUserRecoverableError(connectionResult);
    }

    Dialog getErrorDialog(int connectionResult, Activity activity, int requestCode) {
        return GooglePlayServicesUtil.getErrorDialog(connectionResult, activity, requestCode);
    }

    String getOpenSourceSoftwareLicenseInfo(Context context) {
        return GooglePlayServicesUtil.getOpenSourceSoftwareLicenseInfo(context);
    }

    /**
     * Returns a ConnectionResult status code, which the predicates below compare with ==.
     */
    int connectToGooglePlay(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }

    boolean isServiceMissing(int connectionResult) {
        return connectionResult == ConnectionResult.SERVICE_MISSING;
    }

    boolean isServiceInvalid(int connectionResult) {
        return connectionResult == ConnectionResult.SERVICE_INVALID;
    }

    boolean isServiceDisabled(int connectionResult) {
        return connectionResult == ConnectionResult.SERVICE_DISABLED;
    }

    boolean isServiceInNeedOfUpdate(int connectionResult) {
        return connectionResult == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }
}
