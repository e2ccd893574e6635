/*
 * Implements Npam3AccountAccess by forwarding each call to an NpAccountManager instance, or to its
 * static methods for logging and installation status. signIn unpacks the client id, secret, scope,
 * redirect URI and service entity from a Bundle and passes them positionally to the library. The
 * Google Play intent is supplied at construction and returned as is.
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
import com.sony.snei.np.android.account.oauth.NpAccountManager;

import org.apache.commons.logging.Log;

public class Npam3AccountManagerWrapper implements Npam3AccountAccess {

    /**
     * Sign-in values for this client; signIn itself reads its settings only from the Bundle it
     * receives, not from these constants.
     */
    public static final String NPAM3_CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String NPAM3_CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final String NPAM3_SERVICE_ENTITY = "urn:service-entity:np";
    public static final String NPAM3_SCOPE = "openid";
    public static final String NPAM3_URI = "com.velnenor.androidapp.cameraaddon.infoeye.npam://callback";

    /**
     * Bundle keys that signIn looks up. A missing key gives null for that argument, since
     * Bundle.getString returns null for absent keys.
     */
    public static final String CLIENT_ID_KEY = "CLIENT_ID_KEY";
    public static final String CLIENT_SECRET_KEY = "CLIENT_SECRET_KEY";
    public static final String SCOPE_KEY = "SCOPE_KEY";
    public static final String URI_KEY = "URI_KEY";
    public static final String SERVICE_ENTITY_KEY = "SERVICE_ENTITY_KEY";

    private NpAccountManager npAccountManager;
    private Intent intentForGooglePlay;

    public Npam3AccountManagerWrapper(NpAccountManager npAccountManager, Intent intentForGooglePlay) {
        this.npAccountManager = npAccountManager;
        this.intentForGooglePlay = intentForGooglePlay;
    }

    @Override
    public void setLog(Log log) {
        // Calls the static NpAccountManager.setLog, so the setting does not go through the wrapped
        // instance.
        NpAccountManager.setLog(log);
    }

    @Override
    public InstallationStatus getApkInstallationStatus(Context context) throws MalformedApkException {
        // Also static, so the result does not depend on the wrapped instance or on dispose having
        // been called.
        return NpAccountManager.getApkInstallationStatus(context);
    }

    @Override
    public AccountManagerFuture<Bundle> signIn(boolean createUserKey, Activity activity, Bundle signInParam, Bundle option, AccountManagerCallback<Bundle> callback, Handler callbackHandler) throws PackageManager.NameNotFoundException, SecurityException, InvalidInstanceException {

        // signInParam must not be null, because each of its values is read before the library is
        // called.
        String clientId = signInParam.getString(CLIENT_ID_KEY);
        String clientSecret = signInParam.getString(CLIENT_SECRET_KEY);
        String scope = signInParam.getString(SCOPE_KEY);
        String uri = signInParam.getString(URI_KEY);
        String serviceEntity = signInParam.getString(SERVICE_ENTITY_KEY);

        // Order matters: the library takes createUserKey, activity, client id, secret, scope,
        // redirect URI, service entity, option, callback and handler in this sequence.
        return npAccountManager.signIn(createUserKey, activity, clientId, clientSecret,
                scope, uri, serviceEntity, option, callback, callbackHandler);
    }

    /**
     * This override declares no MandatoryUpdateException, which Java allows, since an override may
     * throw fewer checked exceptions than its interface.
     */
    @Override
    public Intent createGrcIntent(int version, Bundle inputParam) throws PackageManager.NameNotFoundException, SecurityException, InvalidInstanceException, IllegalArgumentException {
        return npAccountManager.createGrcIntent(version, inputParam);
    }

    @Override
    public void dispose() {
        // Forwards disposal to the wrapped manager; later instance calls go to the same disposed
        // object.
        npAccountManager.dispose();
    }

    @Override
    public Intent getIntentForGooglePlay() {
        // Returns the same Intent object passed to the constructor.
        return intentForGooglePlay;
    }
}
