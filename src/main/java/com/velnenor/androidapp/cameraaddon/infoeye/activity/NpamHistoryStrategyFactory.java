/*
 * Turns an integer sign-in result code into the behavior object that reacts to it. There is one
 * mapping for sign-ins that run in the background and another for ones the user started. The
 * constructor stores the collaborators once, and each build call creates a new behavior from them,
 * handing most behaviors the same listener. Background codes mainly decide whether a banner is
 * shown or hidden and report analytics, while foreground codes mostly produce an alert, store
 * alert or toast. Every switch branch, including default, assigns a behavior, so neither method
 * returns null.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.content.Context;
import android.widget.Toast;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.HistoryUiEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodes;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors.CheckToketForBannerVisibilityBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors.HideBannerCheckMemoryStartSyncBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors.LogErrorShowBannerBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors.PostAnalyticsHideBannerBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors.ShowAlertBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors.ShowGooglePlayAlertBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.behaviors.ShowToastBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

/**
 * Builds {@link NpamResultCodeBehavior} objects apply logic to NPAM signin result codes.
 */
public class NpamHistoryStrategyFactory {

    NpToket npToket;
    /**
     * Read only by the background mapping, to look up the historyNoBannerItemLimit integer and to
     * pass to the toket check behavior.
     */
    Context context;
    Analytics analytics;
    MemoryUtil memoryUtil;
    NpamHistoryStrategyListener listener;

    /** Construct a NpamResultCodeBehavior factory
     *
     * @param memoryUtil obtain this element's memory usage
     * @param listener used for callbacks based on the logic from NPAM result codes
     * @param analytics report UI element changes
     * @param context used to get integer resources
     * @param npToket check for toket expired statuses
     */
    public NpamHistoryStrategyFactory(MemoryUtil memoryUtil, NpamHistoryStrategyListener listener, Analytics analytics,
                                      Context context, NpToket npToket) {
        // Stores references only and checks no argument, so a null collaborator fails only later.
        // For example, a null context fails when a country or device code reads resources.
        this.memoryUtil = memoryUtil;
        this.listener = listener;
        this.analytics = analytics;
        this.context = context;
        this.npToket = npToket;
    }

    /** Build a NpamResultCodeBehavior for NPAM background signin result codes
     *
     * @param resultCode given result code
     * @return object responsible for applying logic for a give code
     */
    NpamResultCodeBehavior buildBackgroundSignInResultBehavior(int resultCode) {
        NpamResultCodeBehavior resultBehavior;

        switch (resultCode) {
            case NpamResultCodes.NPAM_OK:
                // A successful sign-in gets the same behavior in both mappings.
                resultBehavior = new HideBannerCheckMemoryStartSyncBehavior(listener, memoryUtil);
                break;
            case NpamResultCodes.NO_NETWORK:
            case NpamResultCodes.UNKNOWN_PREREQUISITE_FAIL:
            case NpamResultCodes.VERSION_CHECK_ERROR_BASE:
            case NpamResultCodes.VERSION_CHECK_ERROR_CANNOT_CONNECT_URL:
            case NpamResultCodes.VERSION_CHECK_ERROR_CANNOT_READ_XML:
            case NpamResultCodes.VERSION_CHECK_ERROR_HTTP_RESPONSE_NOT_OK:
            case NpamResultCodes.VERSION_CHECK_ERROR_INVALID_XML:
            case NpamResultCodes.VERSION_CHECK_ERROR_TIMEOUT:
                // Connectivity and version-check failures leave the banner decision to the toket
                // state instead of failing outright; the foreground mapping gives NO_NETWORK an
                // alert instead.
                resultBehavior = new CheckToketForBannerVisibilityBehavior(listener, npToket, analytics, context);
                break;
            case NpamResultCodes.NPAM_ERROR_CLIENT_REMOTE_CONNECTION:
                resultBehavior = new LogErrorShowBannerBehavior(listener,
                        "NPAM_ERROR_CLIENT_REMOTE_CONNECTION trying to release npam account");
                break;
            case NpamResultCodes.NPAM_ERROR_PACKAGE_MANDATORY_UPDATE_REQUIRED:
                // This code is logged only here; the foreground mapping builds the same store
                // alert without logging. In both mappings this code passes the true flag, while
                // the missing and disabled APK cases pass false.
                Logger.error("NPAM package mandatory update: " + resultCode);
                resultBehavior = new ShowGooglePlayAlertBehavior(listener,
                        R.string.npamUpgradeRequired, true);
                break;
            case NpamResultCodes.NPAM_ERROR_PACKAGE_TERMINATED:
                Logger.error("NPAM package terminated: " + resultCode);
                resultBehavior = new PostAnalyticsHideBannerBehavior(
                    HistoryUiEvent.SEN_BANNER_HIDDEN_PACKAGE_TERMINATED,
                        0, analytics, listener);
                break;
            case NpamResultCodes.COUNTRY_NOT_SUPPORTED:
                resultBehavior = new PostAnalyticsHideBannerBehavior(
                    HistoryUiEvent.SEN_BANNER_HIDDEN_COUNTRY_NOT_SUPPORTED,
                        context.getResources().getInteger(R.integer.historyNoBannerItemLimit), analytics, listener);
                break;
            case NpamResultCodes.NPAM_NOT_SUPPORTED_ON_DEVICE:
                resultBehavior = new PostAnalyticsHideBannerBehavior(
                    HistoryUiEvent.SEN_BANNER_HIDDEN_NO_NPAM,
                        context.getResources().getInteger(R.integer.historyNoBannerItemLimit), analytics, listener);
                break;
            default:
                // Any code not listed above falls back to showing the banner with a logged error.
                resultBehavior = new LogErrorShowBannerBehavior(listener, "NPAM default background result behavior.");
        }

        return resultBehavior;
    }

    /** Build a NpamResultCodeBehavior for NPAM signin result codes
     *
     * @param resultCode given result code
     * @return object responsible for applying logic for a give code
     */
    NpamResultCodeBehavior buildForegroundSignInResultBehavior(int resultCode) {
        NpamResultCodeBehavior resultBehavior;
        // Every foreground code is logged before mapping, unlike the background path, which logs
        // only selected codes.
        Logger.debug("NPAM building foreground result behavior. Result code = " + resultCode );
        switch (resultCode) {
            case NpamResultCodes.NPAM_OK:
                resultBehavior = new HideBannerCheckMemoryStartSyncBehavior(listener, memoryUtil);
                break;
            case NpamResultCodes.NO_NETWORK:
                resultBehavior = new ShowAlertBehavior
                        (R.string.networkDown, listener);
                break;
            case NpamResultCodes.NPAM_ERROR_CLIENT_REMOTE_CONNECTION:
            case NpamResultCodes.NPAM_ERROR_CLIENT_REQUEST_TIMEOUT:
            case NpamResultCodes.AUTH_ERROR_SERVER_MAINTENANCE:
                resultBehavior = new ShowAlertBehavior
                        (R.string.npamGenericIssue, listener);
                break;
            case NpamResultCodes.NPAM_ERROR_CLIENT_APK_NOT_FOUND:
                resultBehavior = new ShowGooglePlayAlertBehavior(listener,
                        R.string.npamApkNotFound, false);
                break;
            case NpamResultCodes.NPAM_ERROR_CLIENT_APK_DISABLED:
                resultBehavior = new ShowGooglePlayAlertBehavior(listener,
                        R.string.npamApkDisabled, false);
                break;
            case NpamResultCodes.NPAM_ERROR_PACKAGE_MANDATORY_UPDATE_REQUIRED:
                resultBehavior = new ShowGooglePlayAlertBehavior(listener,
                        R.string.npamUpgradeRequired, true);
                break;
            case NpamResultCodes.NPAM_ERROR_SERVICE_ACCESS_DENIED:
                resultBehavior = new ShowAlertBehavior
                        (R.string.npamAccessDenied, listener);
                break;
            case NpamResultCodes.NPAM_ERROR_SERVICE_CANCELED:
                // A user cancel gets only a short toast rather than the alert behavior used for
                // the other failures.
                resultBehavior = new ShowToastBehavior
                        (listener, Toast.LENGTH_SHORT, R.string.npamUserCanceledAction);
                break;
            case NpamResultCodes.NPAM_ERROR_CLIENT_UNTRUSTED_APK_SIGNATURE:
                resultBehavior = new ShowAlertBehavior
                        (R.string.npamUntrustedAPK, listener);
                break;
            default:
                // Unlisted codes get the generic failure alert, so an unrecognised foreground
                // result still produces an alert behavior.
                resultBehavior = new ShowAlertBehavior
                        (R.string.npamGenericFailure, listener);
        }

        return resultBehavior;
    }

}
