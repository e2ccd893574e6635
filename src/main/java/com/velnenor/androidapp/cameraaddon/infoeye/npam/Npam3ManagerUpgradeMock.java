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
import com.sony.snei.np.android.account.oauth.MalformedApkException;
import com.sony.snei.np.android.account.oauth.NpAccountManager;

import org.apache.commons.logging.Log;

/**
 * NPAM 3 account access used when the installed account manager is too old to serve NPAM 3. It
 * signs in nobody and only offers the upgrade intent in place of the Google Play intent.
 */
public class Npam3ManagerUpgradeMock implements Npam3AccountAccess {

    private final Intent upgradeIntent;

    public Npam3ManagerUpgradeMock(Intent upgradeIntent) {
        this.upgradeIntent = upgradeIntent;
    }

    @Override
    public void setLog(Log log) {
        // No account manager to log.
    }

    /**
     * Static call, as in {@link Npam3AccountManagerWrapper}, so the installed version is still
     * reported.
     */
    @Override
    public InstallationStatus getApkInstallationStatus(Context context) throws MalformedApkException {
        return NpAccountManager.getApkInstallationStatus(context);
    }

    @Override
    public void dispose() {
        // Nothing to dispose.
    }

    /**
     * No NPAM 3 capable account manager is installed, so signing in fails as if none were.
     */
    @Override
    public AccountManagerFuture<Bundle> signIn(boolean createUserKey, Activity activity, Bundle signInParam,
            Bundle option, AccountManagerCallback<Bundle> callback, Handler callbackHandler)
            throws PackageManager.NameNotFoundException {
        throw new PackageManager.NameNotFoundException("NPAM 3 account manager needs an upgrade");
    }

    @Override
    public Intent createGrcIntent(int version, Bundle inputParam) throws MandatoryUpdateException {
        throw new MandatoryUpdateException();
    }

    /**
     * @return the upgrade intent given to the constructor.
     */
    @Override
    public Intent getIntentForGooglePlay() {
        return upgradeIntent;
    }
}
