/*
 * Starts account creation, foreground sign-in and background sign-in through either the version 2
 * or the version 3 set of components. The choice depends on the installation status reported by
 * the injected Npam3AccountAccess. INSTALLED_3 or UNKNOWN, including a MalformedApkException,
 * selects the version 3 classes, and any other status keeps the version 2 defaults. Activities are
 * started for a result with the public request codes, so the calling activity can tell the results
 * apart. The Google Play intent comes directly from the account access object.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sony.snei.np.android.account.oauth.InstallationStatus;
import com.sony.snei.np.android.account.oauth.MalformedApkException;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2BackgroundSignInService;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2CreateAccountActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2SignInActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3AccountAccess;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3BackgroundSignInService;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3CreateAccountActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3SignInActivity;

public class NpamLauncher {
    /**
     * Request codes passed to startActivityForResult; the calling activity matches them when
     * results come back.
     */
    public static final int CREATE_ACCOUNT_REQUEST_CODE = 2;
    public static final int SIGN_IN_REQUEST_CODE = 3;
    public static final int GOOGLE_PLAY_REQUEST_CODE = 4;
    /**
     * Intent extra key that carries the boolean passed to backgroundSignIn.
     */
    public static final String SKIP_IF_TOKET_VALID_KEY = "skipIfToketValidKey";
    Npam3AccountAccess accountManager;

    public NpamLauncher(Npam3AccountAccess accountMgnr) {
        accountManager = accountMgnr;
    }

    public void launchCreateAccount(Activity fromActivity) {
        // Version 2 is the default; getNpamVersion runs a second time only when the first call did
        // not return INSTALLED_3.
        Intent createAccountIntent = new Intent(fromActivity, Npam2CreateAccountActivity.class);
        if (getNpamVersion(fromActivity) == InstallationStatus.INSTALLED_3
                || getNpamVersion(fromActivity) == InstallationStatus.UNKNOWN) {
            Logger.debug("NPAM launching npam3 create account activity");
            createAccountIntent = new Intent(fromActivity, Npam3CreateAccountActivity.class);
        } else {
            Logger.debug("NPAM launching npam2 create account activity");
        }
        fromActivity.startActivityForResult(createAccountIntent, CREATE_ACCOUNT_REQUEST_CODE);
    }

    public void launchSignIn(Activity fromActivity) {
        Intent signInIntent = new Intent(fromActivity, Npam2SignInActivity.class);
        if (getNpamVersion(fromActivity) == InstallationStatus.INSTALLED_3
                || getNpamVersion(fromActivity) == InstallationStatus.UNKNOWN) {
            signInIntent = new Intent(fromActivity, Npam3SignInActivity.class);
        }
        fromActivity.startActivityForResult(signInIntent, SIGN_IN_REQUEST_CODE);
    }

    public void backgroundSignIn(Activity fromActivity, boolean skipIfToketValid) {
        Intent backgroundSignInIntent = new Intent(fromActivity, Npam2BackgroundSignInService.class);
        // Same version choice as the activity launchers, applied to the background services.
        if (getNpamVersion(fromActivity) == InstallationStatus.INSTALLED_3 || getNpamVersion(fromActivity) == InstallationStatus.UNKNOWN) {
            backgroundSignInIntent = new Intent(fromActivity, Npam3BackgroundSignInService.class);
        }
        // The extra is added after the class is chosen, so whichever service version starts
        // receives it.
        backgroundSignInIntent.putExtra(SKIP_IF_TOKET_VALID_KEY, skipIfToketValid);
        // Started as a service, so no request code is used and no activity result comes back.
        fromActivity.startService(backgroundSignInIntent);
    }

    public void launchForResultGooglePlay(Activity fromActivity) {
        Logger.info("createIntentForGooglePlay being called...");
        // The intent comes straight from accountManager and is launched without further changes.
        Intent googlePlayIntent = accountManager.getIntentForGooglePlay();
        fromActivity.startActivityForResult(googlePlayIntent, GOOGLE_PLAY_REQUEST_CODE);

    }

    /**
     * A malformed or unrecognised APK is reported as UNKNOWN, so the launch methods fall through
     * to version 3 instead of failing.
     */
    private InstallationStatus getNpamVersion(Context context) {
        InstallationStatus npamVersion;
        try {
            npamVersion = accountManager.getApkInstallationStatus(context);
        } catch (MalformedApkException e) {
            Logger.debug("NPAM: unknown or malformed APK detected on device.");
            npamVersion = InstallationStatus.UNKNOWN;
        }

        return npamVersion;
    }
}
