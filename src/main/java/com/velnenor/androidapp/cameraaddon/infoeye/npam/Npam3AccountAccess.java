/*
 * Interface over the NPAM 3 account-manager operations the app uses, so callers depend on this
 * type instead of the library class. The operations are log setup, an APK installation-status
 * check, sign-in, GRC intent creation, a Google Play intent, and disposal.
 * Npam3AccountManagerWrapper is one implementation.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.sony.snei.np.android.account.oauth.InstallationStatus;
import com.sony.snei.np.android.account.oauth.InvalidInstanceException;
import com.sony.snei.np.android.account.oauth.MalformedApkException;

import org.apache.commons.logging.Log;

/**
 * Provides account access for NPAM 3 to enable dependency injection.
 */
public interface Npam3AccountAccess {
    void setLog(Log log);

    InstallationStatus getApkInstallationStatus(Context context) throws MalformedApkException;

    void dispose();

    /**
     * Client settings travel inside signInParam instead of as separate arguments; the wrapper
     * reads them by its *_KEY constants.
     */
    AccountManagerFuture<Bundle> signIn(
            boolean createUserKey, Activity activity,
            Bundle signInParam, Bundle option,
            AccountManagerCallback<Bundle> callback, Handler callbackHandler)
            throws PackageManager.NameNotFoundException, SecurityException, InvalidInstanceException;

    /**
     * Implementations may throw MandatoryUpdateException, which is declared here in addition to
     * the library's exceptions.
     */
    Intent createGrcIntent(int version, Bundle inputParam)
            throws PackageManager.NameNotFoundException, SecurityException, InvalidInstanceException,
            IllegalArgumentException, MandatoryUpdateException;

    Intent getIntentForGooglePlay();
}
