/*
 * Signs a user in through an account-manager wrapper and stores the resulting token, exposing each
 * step as an RxJava Observable. authenticate builds a bundle of sign-in arguments, starts signIn
 * and waits on the returned future. It then turns the outcome, or any caught exception, into a
 * code from NpamResultCodes, saves the token bytes through npToket, and emits that code once the
 * save emits. needNewToken combines npToket's existence check with its expiry check, while
 * checkPrerequisites and dispose simply delegate.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sony.snei.np.android.account.oauth.InvalidInstanceException;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

/**
 * Class responsible for login and authentication fucntions.
 *
 */
public class Npam3SignInCore {

    Npam3AccountAccess npAccountManager;

    NpPrerequisites npPrerequisites;

    NpToket npToket;

    Context context;

    /**
     * Keeps the four collaborators as given, with no null checks; authenticate, needNewToken and
     * dispose all dereference them later.
     */
    public Npam3SignInCore(Npam3AccountAccess npAccountManager, NpPrerequisites npPrerequisites,
            NpToket npToket, Context context) {
        this.npAccountManager = npAccountManager;
        this.npPrerequisites = npPrerequisites;
        this.npToket = npToket;
        this.context = context;
    }

    /**
     * Passes the prerequisite check straight through to npPrerequisites, adding nothing.
     */
    public Observable<Boolean> checkPrerequisites() {

        return npPrerequisites.checkPrerequisites();
    }

    /**
     * Signs the user in and saves the returned token (an empty one if none was returned).
     *
     * @return the NPAM result code of the sign in.
     */
    public Observable<Integer> authenticate(Activity callBackActivity) {

        // Starts as a failure with an empty token so every exit path, each catch below included,
        // reaches the save step with a defined code and a non-null token.
        int resultCode = NpamResultCodes.NPAM_FAIL;
        String tokenResult = "";

        try {
            // Sign-in arguments handed to signIn under fixed string keys: client credentials, the
            // openid scope, the redirect URI and the service entity.
            Bundle args = new Bundle();

            args.putString("CLIENT_ID_KEY", "YOUR_CLIENT_ID");
            args.putString("CLIENT_SECRET_KEY", "YOUR_CLIENT_SECRET");
            args.putString("SCOPE_KEY", "openid");
            args.putString("URI_KEY",
                    "com.velnenor.androidapp.cameraaddon.infoeye.npam://callback");
            args.putString("SERVICE_ENTITY_KEY",
                    "urn:service-entity:np");

            // The callback only logs; the result is read synchronously from the returned future
            // below.
            AccountManagerFuture<Bundle> future = npAccountManager.signIn(false, callBackActivity, args, null,
                    new AccountManagerCallback<Bundle>() {

                        @Override
                        public void run(AccountManagerFuture<Bundle> accountManagerFuture) {
                            Logger.debug("accountManagerCallback run() called.");
                        }
                    }, null
            );

            // Polls the future every 300 ms, blocking the calling thread until sign-in finishes;
            // an interrupt during the sleep lands in the InterruptedException catch and yields
            // NPAM_FAIL.
            while (!future.isDone()) {
                Thread.sleep(300);
                Logger.debug("Npam future is not done.");
            }

            // getResult can throw OperationCanceledException, IOException or
            // AuthenticatorException, each mapped to its own result code below.
            Bundle fResult = future.getResult();

            // A missing boolean reads as false, so the code is NPAM_FAIL unless the bundle holds
            // true, which gives NPAM_OK.
            boolean b = fResult.getBoolean("booleanResult");
            resultCode = b ? NpamResultCodes.NPAM_OK : NpamResultCodes.NPAM_FAIL;


            tokenResult = fResult.getString("V4e");

            // A missing token overrides the boolean-based code with the converted API error: an
            // int of -2013134844 gives NPAM_ERROR_CLIENT_APK_NOT_FOUND (14), while an absent int
            // reads as 0 and falls to NPAM_FAIL.
            if (tokenResult == null) {
                int code = fResult.getInt("9qz");
                resultCode = NpamResultCodes.convertNpamAPICode(code);

                Logger.debug("NPAM failed to return token.");
                // Dumps every key and value of the result bundle to the debug log.
                Set<String> keys = fResult.keySet();

                for (String key : keys) {
                    Logger.debug("NPAM key = " + key + ", value = " + fResult.get(key));
                }
                // Resetting to empty keeps the UTF-8 encoding below from dereferencing null.
                tokenResult = "";
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A missing package maps to 14 and a SecurityException to 21; IOException and
            // AuthenticatorException below both map to NPAM_ERROR_CLIENT_REMOTE_CONNECTION (13).
            resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_APK_NOT_FOUND;
            Logger.debug("NPAM is not installed.");
        } catch (SecurityException e) {
            resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_UNTRUSTED_APK_SIGNATURE;
            Logger.debug("NPAM Malicious NPAM is installed.");
        } catch (InvalidInstanceException e) {
            // An invalid account-manager instance and an interrupt both fall back to the generic
            // NPAM_FAIL.
            resultCode = NpamResultCodes.NPAM_FAIL;
            Logger.debug("NPAM npAccountManager instance is obsoleted.");
        } catch (InterruptedException e) {
            resultCode = NpamResultCodes.NPAM_FAIL;
            Logger.debug("NPAM npAccountManager interrupted exception: message =  "
                    + e.getMessage());
            Logger.debug("NPAM npAccountManager interrupted exception: localized message =  "
                    + e.getLocalizedMessage());
        } catch (IOException e) {
            resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_REMOTE_CONNECTION;
            Logger.debug("NPAM npAccountManager IOException exception: message =  "
                    + e.getMessage());
            Logger.debug("NPAM npAccountManager IOException exception: localized message =  "
                    + e.getLocalizedMessage());
        } catch (OperationCanceledException e) {
            resultCode = NpamResultCodes.NPAM_ERROR_SERVICE_CANCELED;
            Logger.debug("NPAM npAccountManager OperationCanceledException: message =  "
                    + e.getMessage());
            Logger.debug("NPAM npAccountManager OperationCanceledException: localized message =  "
                    + e.getLocalizedMessage());
        } catch (AuthenticatorException e) {
            resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_REMOTE_CONNECTION;
            Logger.debug("NPAM npAccountManager AuthenticatorException: message =  "
                    + e.getMessage());
            Logger.debug("NPAM npAccountManager AuthenticatorException: localized message =  "
                    + e.getLocalizedMessage());
        }

        Logger.debug("NPAM Returning resultCode: " + resultCode);

        // Copied to a final local because the anonymous Func1 below captures it.
        final int finalResultCode = resultCode;
        // Starts empty so a failed encoding still saves zero bytes; every Java platform must
        // support UTF-8, so the catch is not expected to run.
        byte[] b = new byte[0];
        try {
            b = tokenResult.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error(e.getMessage());
        }
        // saveToken runs on every path, even after a failure, with either the token bytes or an
        // empty array. For each Boolean it emits, the timestamp is updated whatever that Boolean
        // is, and the result code computed above is emitted.
        return npToket.saveToken(context, b)
                .flatMap(new Func1<Boolean, Observable<? extends Integer>>() {

                    @Override
                    public Observable<? extends Integer> call(Boolean aBoolean) {
                        Logger.debug("NPAM save successful? " + aBoolean);
                        Logger.debug("NPAM saving token succeeded. Updating timestamp.");
                        npToket.updateTimestamp();
                        return Observable.from(finalResultCode);
                    }
                });

    }

    /**
     * Emits true when the stored token is missing or has expired, otherwise false; for example,
     * exists true with hasNotExpired false gives true. hasNotExpired is called twice, once for the
     * log and once for the answer.
     */
    public Observable<Boolean> needNewToken() {
        return npToket.tokenExists(context).flatMap(new Func1<Boolean, Observable<Boolean>>() {

            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                Logger.debug("NPAM Token is valid? " + npToket.hasNotExpired());
                Logger.debug("NPAM Token exists? " + aBoolean);
                return Observable.just(!npToket.hasNotExpired() || !aBoolean);
            }
        });
    }

    /**
     * Delegates disposal to the account manager; this object keeps its reference afterwards.
     */
    public void dispose() {
        npAccountManager.dispose();
    }

}
