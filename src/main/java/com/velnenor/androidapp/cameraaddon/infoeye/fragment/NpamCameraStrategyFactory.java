package com.velnenor.androidapp.cameraaddon.infoeye.fragment;

import android.app.Activity;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.NpamResultCodeBehavior;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.SENLoginEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.dialog.InformationDialog;
import com.velnenor.androidapp.cameraaddon.infoeye.event.ShowSenPromoEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpamResultCodes;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.NpamLauncher;
import com.squareup.otto.Bus;

/**
 * A class behavior factory used for NPAM.
 */
public class NpamCameraStrategyFactory {

    /**
     * Codes handed to the upgrade dialog: LAUNCH_GOOGLE_PLAY with the upgrade button and CANCEL
     * with the decline button.
     */
    public static final int CANCEL = 0;
    public static final int LAUNCH_GOOGLE_PLAY = 1;
    Analytics analytics;
    Bus eventBus;
    Activity activity;
    DateFactory dateFactory;
    ApplicationSettings settings;

    /**
     * A Factory which builds command behaviors according to the results from NPAM (Np-account) sign-in.
     * @param settings The ApplicationSettings object.
     * @param analytics The Analytics object.
     * @param eventBus The EventBus.
     * @param activity The activity used to show dialogs.
     * @param dateFactory The DateFactory object.
     */
    public NpamCameraStrategyFactory(ApplicationSettings settings, Analytics analytics, Bus eventBus, Activity activity, DateFactory dateFactory) {
        this.settings = settings;
        this.analytics = analytics;
        this.eventBus = eventBus;
        this.activity = activity;
        this.dateFactory = dateFactory;
    }

    /**
     * @param resultCode Result code from the NPAM sign-in.
     * @param backgroundLoginStartTime Time in millis since epoch at the start of background login.
     * @return The appropriate NpamResultCodeBehavior for the NPAM sign-in situation.
     */
    public NpamResultCodeBehavior buildBackgroundSignInResultBehavior(int resultCode, final long backgroundLoginStartTime) {
        // The behavior is only built here. Its analytics time is measured when executeBehavior
        // runs, not when the behavior is built.
        Logger.debug("NPAM CameraActivity received background sign-in event. ResultCode = " + resultCode);
        Logger.debug("NPAM CameraActivity shouldShowSenPromo: " + settings.shouldShowSenPromo());
        // A final copy so the anonymous behaviors can capture the result code.
        final int finalResultCode = resultCode;
        NpamResultCodeBehavior npamResultCodeBehavior;
        // Branch order matters. Result 0 is success. Both branches that check the promo flag clear
        // it, so the promotion shows at most once. A prerequisite failure with the flag set falls
        // through to the last branch and leaves the flag set.
        if (resultCode == NpamResultCodes.NPAM_OK && settings.shouldShowSenPromo()) {
            npamResultCodeBehavior = new NpamResultCodeBehavior() {
                @Override
                public void executeBehavior() {
                    //Do not show SEN promotion dialog.
                    settings.setShouldShowSenPromo(false);
                    // The elapsed time is recorded, e.g. a start of 1000 and a now of 1450 record
                    // 450 ms.
                    analytics.event(SENLoginEvent.SEN_BACKGROUND_LOG_IN_SUCCESS, dateFactory.nowMillis() - backgroundLoginStartTime);
                }
            };
        } else if (settings.shouldShowSenPromo() && resultCode != NpamResultCodes.NPAM_OK && !resultCodeIsNpPrerequisiteFailCode(resultCode)) {
            // Failure that is not a prerequisite failure: show the SEN promotion once.
            npamResultCodeBehavior = new NpamResultCodeBehavior() {
                @Override
                public void executeBehavior() {
                    analytics.event(SENLoginEvent.SEN_BACKGROUND_LOG_IN_FAIL.setErrorCode(finalResultCode), dateFactory.nowMillis() - backgroundLoginStartTime);
                    eventBus.post(new ShowSenPromoEvent());
                    //Do not show SEN promotion dialog again.
                    settings.setShouldShowSenPromo(false);
                }
            };
        } else if (resultCode == NpamResultCodes.NPAM_OK) {
            npamResultCodeBehavior = new NpamResultCodeBehavior() {
                @Override
                public void executeBehavior() {
                    analytics.event(SENLoginEvent.SEN_BACKGROUND_LOG_IN_SUCCESS, dateFactory.nowMillis() - backgroundLoginStartTime);
                }
            };
        } else {
            npamResultCodeBehavior = new NpamResultCodeBehavior() {
                @Override
                public void executeBehavior() {
                    analytics.event(SENLoginEvent.SEN_BACKGROUND_LOG_IN_FAIL.setErrorCode(finalResultCode), dateFactory.nowMillis() - backgroundLoginStartTime);
                }
            };
        }
        return npamResultCodeBehavior;
    }

    /**
     * @param requestCode Request code of the finished sign-in activity.
     * @param resultCode Result code from the NPAM sign-in.
     * @return The appropriate NpamResultCodeBehavior for the NPAM sign-in situation.
     */
    public NpamResultCodeBehavior buildForegroundSignInResultBehavior(final int requestCode, final int resultCode) {
        NpamResultCodeBehavior npamResultCodeBehavior;
        // Result 17 is checked before the request code, so it wins for every request. All other
        // combinations only log.
        if (resultCode == NpamResultCodes.NPAM_ERROR_PACKAGE_MANDATORY_UPDATE_REQUIRED) {
            // Offer an upgrade through Google Play.
            npamResultCodeBehavior = new NpamResultCodeBehavior() {
                @Override
                public void executeBehavior() {
                    InformationDialog npamDialog = InformationDialog.newInstance(R.string.npamUpgradeRequired,
                            R.string.npamUpgradeButton, R.string.npamNoUpgradeButton, LAUNCH_GOOGLE_PLAY, CANCEL);
                    npamDialog.show(activity.getFragmentManager(), "dialog");
                }
            };
        } else if (requestCode == NpamLauncher.SIGN_IN_REQUEST_CODE) {
            npamResultCodeBehavior = new NpamResultCodeBehavior() {
                @Override
                public void executeBehavior() {
                    Logger.debug("NPAM onActivityResult sign-in resultCode = " + resultCode);
                }
            };
        } else if (requestCode == NpamLauncher.CREATE_ACCOUNT_REQUEST_CODE) {
            npamResultCodeBehavior = new NpamResultCodeBehavior() {
                @Override
                public void executeBehavior() {
                    Logger.debug("NPAM onActivityResult create account resultCode = " + resultCode);
                }
            };
        } else {
            npamResultCodeBehavior = new NpamResultCodeBehavior() {
                @Override
                public void executeBehavior() {
                    Logger.debug("NPAM onActivityResult other resultCode = " + resultCode + ", requestCode: " + requestCode);
                }
            };
        }
        return npamResultCodeBehavior;
    }

    /**
     * @param resultCode Result code from the NPAM sign-in.
     * @return Whether the result code is one of the NP/Play prerequisite error codes.
     */
    boolean resultCodeIsNpPrerequisiteFailCode(int resultCode) {
        // Only 2, 3, 4 and 5 count as prerequisite failures. Success (0) and any other code return
        // false.
        return resultCode == NpamResultCodes.NO_NETWORK ||
                resultCode == NpamResultCodes.COUNTRY_NOT_SUPPORTED ||
                resultCode == NpamResultCodes.NPAM_NOT_SUPPORTED_ON_DEVICE ||
                resultCode == NpamResultCodes.UNKNOWN_PREREQUISITE_FAIL;
    }
}
