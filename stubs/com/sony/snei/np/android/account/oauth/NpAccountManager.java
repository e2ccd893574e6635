// Stand-in for the account SDK's NpAccountManager, its third-generation OAuth client (not served).
// It signs in through the account app on the device as AccountApp describes: the result bundle
// carries a token for the signed-in user; with nobody signed in, a sign-in with a screen is
// canceled by the user and one without a screen fails.
package com.sony.snei.np.android.account.oauth;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sony.snei.np.android.account.AccountApp;
import com.sony.snei.np.android.account.intent.NpAccountIntentCreator;

import org.apache.commons.logging.Log;

import java.util.concurrent.TimeUnit;

public class NpAccountManager {

    /** Error code of a sign-in without a screen while nobody is signed in to the account app. */
    public static final int SIGN_IN_REQUIRED = -2146500606;

    private static Log log;

    private final Context context;
    private boolean disposed;

    /**
     * Events the account app reports about sign-ins made by other apps.
     */
    public enum SsoEventType {
        SIGNED_IN,
        SIGNED_OUT
    }

    private NpAccountManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @throws InsufficientApkCapabilityException when the installed account app is older than the
     * third generation; its intent opens the app's page in the Play store.
     */
    public static NpAccountManager get(Context context, int version,
            OnExternalSsoEventListener listener, Bundle options) throws InsufficientApkCapabilityException {
        int generation = AccountApp.generation(context);
        if (generation > 0 && generation < 3) {
            throw new InsufficientApkCapabilityException(NpAccountIntentCreator.createIntentForGooglePlay());
        }
        return new NpAccountManager(context);
    }

    public static void setLog(Log newLog) {
        log = newLog;
    }

    public static InstallationStatus getApkInstallationStatus(Context context) throws MalformedApkException {
        int generation = AccountApp.generation(context);
        if (generation < 0) {
            throw new MalformedApkException("Account app version names no generation");
        }
        if (generation == 0) {
            return InstallationStatus.NOT_INSTALLED;
        }
        return generation >= 3 ? InstallationStatus.INSTALLED_3 : InstallationStatus.INSTALLED_2;
    }

    /**
     * @return whether the environment was taken.
     */
    public boolean setEnv(String env) {
        return env != null;
    }

    public AccountManagerFuture<Bundle> signIn(boolean createUserKey, Activity activity,
            String clientId, String clientSecret, String scope, String redirectUri,
            String serviceEntity, Bundle option, final AccountManagerCallback<Bundle> callback,
            Handler handler) throws PackageManager.NameNotFoundException, SecurityException,
            InvalidInstanceException {
        checkUsable();
        String user = AccountApp.user(context);
        final SignInResult result;
        if (user != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true);
            bundle.putString("V4e", AccountApp.credentials("token", user, clientId, scope, serviceEntity));
            result = new SignInResult(bundle);
        } else if (activity != null) {
            result = new SignInResult(null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
            bundle.putInt("9qz", SIGN_IN_REQUIRED);
            result = new SignInResult(bundle);
        }
        if (log != null) {
            log.debug("signIn for " + clientId + ": " + (user != null));
        }
        if (callback != null) {
            new Handler(handler != null ? handler.getLooper() : Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.run(result);
                }
            });
        }
        return result;
    }

    /**
     * @return an intent that opens the account app's screen for creating an account.
     */
    public Intent createGrcIntent(int version, Bundle inputParam) throws PackageManager.NameNotFoundException,
            SecurityException, InvalidInstanceException, IllegalArgumentException {
        checkUsable();
        return new Intent(NpAccountIntentCreator.ACTION_CREATE_ACCOUNT)
                .setPackage(AccountApp.ACCOUNT_APP_PACKAGE)
                .putExtra("version", version)
                .putExtras(inputParam != null ? inputParam : new Bundle());
    }

    public void dispose() {
        disposed = true;
    }

    private void checkUsable() throws PackageManager.NameNotFoundException, InvalidInstanceException {
        if (disposed) {
            throw new InvalidInstanceException("Account manager was disposed");
        }
        if (AccountApp.generation(context) == 0) {
            throw new PackageManager.NameNotFoundException(AccountApp.ACCOUNT_APP_PACKAGE);
        }
    }

    /**
     * A sign-in the account app has answered: a result bundle, or null when the user canceled.
     */
    private static final class SignInResult implements AccountManagerFuture<Bundle> {
        private final Bundle bundle;

        SignInResult(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return bundle == null;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public Bundle getResult() throws OperationCanceledException {
            if (bundle == null) {
                throw new OperationCanceledException("The user canceled the sign-in");
            }
            return bundle;
        }

        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException {
            return getResult();
        }
    }
}
