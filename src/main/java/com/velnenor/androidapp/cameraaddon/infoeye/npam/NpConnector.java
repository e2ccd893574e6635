/*
 * Connects to the NP account service, checks that the installed library is usable and fetches
 * authentication tickets, exposing each step as an RxJava Observable. connect goes straight to
 * checkNpamStatus when the access object reports an initialized binding; otherwise it runs
 * connectToNpam first and chains the status check onto its success. The status check ends by
 * emitting whether a user account is registered. authenticateAccountAsynchronously turns the
 * callback-based authenticateAsync into a single-item Observable of ticket bytes. The
 * serviceConnection field is set by connectToNpam and removed by release.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sony.snei.np.android.account.NpAccountAPI;
import com.sony.snei.np.android.account.exception.AccountManagerException;
import com.sony.snei.np.android.account.intent.NpAccountIntentCreator;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.concurrent.CountDownLatch;

import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Handles Connection to Np accounts manager from Sony and checks its version compatibility to this Application
 */
@Singleton
public class NpConnector {

    /**
     * Passed together with SERVICE_ID to both intent builders and to authenticateAsync.
     */
    public static final String SERVICE_ENTITY = "urn:service-entity:np";
    public static final String SERVICE_ID = "YOUR_NP_SERVICE_ID";

    private final Context context;
    private final NpAccountAccess npAccountAccess;
    /**
     * Replaced by connectToNpam on every subscription and read by release; it stays null until the
     * first connection attempt.
     */
    private ServiceConnection serviceConnection;

    /**
     * Constructs an NP Account Connector.
     *
     * @param context                The application Context
     * @param npAccountAccess        A wrapper for the NPAM API
     */
    public NpConnector(final Context context, final NpAccountAccess npAccountAccess) {
        this.context = context;
        this.npAccountAccess = npAccountAccess;
    }

    /**
     * Connects to NPAM if not already connected and checks its status.
     *
     * @return Observable that emits whether the user account is registered
     */

    public Observable<? extends Boolean> connect() {
        Logger.debug("connect() start...");
        Observable<? extends Boolean> checkNpamStatus;

        // This check runs when connect is called, but the NPAM work in either branch starts only
        // when the returned Observable is subscribed.
        if (npAccountAccess.isInitialized(true)) {
            Logger.debug("Already connected to NPAM.");
            checkNpamStatus = checkNpamStatus();
        } else {
            Logger.debug("connect() not initialized, connectToNpam()...");
            // The emitted value is ignored: checkNpamStatus runs only after connectToNpam emits
            // true, and any error from connecting passes through unchanged.
            checkNpamStatus = connectToNpam().flatMap(new Func1<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(final Boolean connectedToNpam) {
                    return checkNpamStatus();
                }
            });
        }

        return checkNpamStatus;
    }

    /**
     * Removes the service connection listener and releases the connection to NPAM.
     *
     * @throws AccountManagerException
     */
    public void release() throws AccountManagerException {
        Logger.debug("Releasing connection to NPAM. " + serviceConnection);
        // If no connection was ever attempted, serviceConnection is null and null is passed here.
        npAccountAccess.removeServiceConnectionListener(serviceConnection);
        npAccountAccess.release(context);
    }

    /**
     * Creates a Network Authentication Intent to create an account
     *
     * @param context from the calling activity
     * @return intent with Network Authentication for Authentication
     */
    public Intent createIntentForCreateAccount(final Context context) throws AccountManagerException {
        Logger.info("createIntentForCreateAccount being called...");
        return NpAccountIntentCreator.createIntentForCreateAccount(context, SERVICE_ENTITY, SERVICE_ID, null);
    }

    /**
     * Creates a Network Authentication Intent without creating account
     *
     * @param context from the calling activity
     * @return intent with Network Authentication for Authentication
     */
    public Intent createIntentForAuthenticate(final Context context) throws AccountManagerException {
        Logger.info("createIntentForAuthenticate being called...");
        return NpAccountIntentCreator.createIntentForAuthenticate(context, SERVICE_ENTITY, SERVICE_ID, null, true);
    }

    /**
     * @return Intent for Google play Network Authentication
     */
    public Intent createIntentForGooglePlay() {
        Logger.info("createIntentForGooglePlay being called...");
        return NpAccountIntentCreator.createIntentForGooglePlay();
    }

    /**
     * Checks wether the account is registered or not
     *
     * @return true if registered otherwise false
     * @throws AccountManagerException
     */
    public boolean isAccountRegistered() throws AccountManagerException {
        Logger.debug("Checking status of isUserAccountRegistered");
        // A synchronous call; checkNpamStatus uses it to produce the value it emits.
        return npAccountAccess.isUserAccountRegistered();
    }

    public Observable<byte[]> authenticateAccountAsynchronously() {
        // Each subscription starts a new authenticateAsync request. The Observable then emits the
        // ticket bytes once and completes, or it errors when the callback reports failure or the
        // call throws.
        return Observable.create(new Observable.OnSubscribe<byte[]>() {
            @Override
            public void call(final Subscriber<? super byte[]> subscriber) {
                try {
                    Logger.info("authenticateAsync being called...");
                    npAccountAccess.authenticateAsync(
                            new NpAccountAPI.AuthenticateAsyncCallback() {
                                @Override
                                public void onCompleted(final int requestedId, final byte[] authenticationTicketData,
                                        final String cookieFirstPartyAppData) {
                                    Logger.info("authenticateAsync completed with request ID: " + requestedId);
                                    // The bytes are emitted as the callback delivers them;
                                    // NpAuthenticator saves them and decodes them as UTF-8.
                                    subscriber.onNext(authenticationTicketData);
                                    subscriber.onCompleted();
                                }
                                @Override
                                public void onError(final int requestId, final boolean isRetryable) {
                                    subscriber.onError(new Exception("Error while authenticating with request ID: "
                                            + requestId + " Is Retryable ? " + isRetryable));
                                }
                            }, SERVICE_ENTITY, SERVICE_ID);
                } catch (final AccountManagerException e) {
                    // A synchronous failure to start the request becomes an error carrying the
                    // library's reason code and message, with the original exception as its cause.
                    subscriber.onError(new Throwable("Error while authenticating. Error id: " + e.getReasonCode()
                            + " message: " + e.getLocalizedMessage(), e));
                }
            }
        }).serialize();
    }

    /**
     * Connects to Npam an API from SONY
     *
     * @return Observable that emits an item that tells if it was correctly bound
     */
    Observable<Boolean> connectToNpam() {
        // Subscribing blocks the subscribing thread on the latch until the service reports that it
        // connected or disconnected.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                try {
                    // The latch and the one-element array let the callbacks, which may run on
                    // another thread, hand their outcome back to this blocked call.
                    final CountDownLatch latch = new CountDownLatch(1);
                    final boolean[] connected = new boolean[1];

                    Logger.debug("Connecting to NPAM.");
                    serviceConnection = new ServiceConnection() {
                        @Override
                        public void onServiceConnected(final ComponentName name, final IBinder binder) {
                            Logger.debug("NPAM service connected.");
                            connected[0] = true;
                            latch.countDown();
                        }

                        @Override
                        public void onServiceDisconnected(final ComponentName name) {
                            Logger.debug("NPAM service disconnected.");
                            subscriber.onError(new Exception("on services disconnected"));
                            latch.countDown();
                        }
                    };
                    npAccountAccess.addServiceConnectionListener(serviceConnection);
                    // With the mock, initialize fires onServiceConnected synchronously, so the
                    // latch is already at zero when await runs and it returns at once.
                    npAccountAccess.initialize(context);
                    // Both onServiceConnected and onServiceDisconnected count the latch down.
                    latch.await();
                    // On disconnection the callback has already sent onError, so nothing more is
                    // emitted here.
                    if (connected[0]) {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                }
                catch (final Exception e){
                    Logger.error("Error connecting to NPAM: " + e);
                    try {
                        // The listener is removed on any failure, including an exception from
                        // initialize or an interrupted await; a failure while removing it is only
                        // logged, so the original error still reaches the subscriber.
                        npAccountAccess.removeServiceConnectionListener(serviceConnection);
                    } catch (final Exception removeError) {
                        Logger.error("Error removing NPAM listener: " + removeError);
                    }
                    subscriber.onError(e);
                }
            }
        }).serialize();
    }

    /**
     * Checks that the NPAM libraries support the required API level and need no mandatory update.
     *
     * @return Observable that emits whether the user account is registered if okay or errors otherwise.
     */
    Observable<Boolean> checkNpamStatus() {
        // All emissions here happen synchronously on the subscribing thread.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                try {
                    Logger.debug("Checking status of NPAM libraries.");

                    final int requiredApiVersion = 6;
                    final int statusCode = npAccountAccess.checkForUpdateWithCapability(requiredApiVersion);

                    // Lowest bits hold the capability flags
                    final int capabilityFlags = statusCode & 0xf;
                    Logger.debug("NP capabilityFlags: " + capabilityFlags);
                    // Bits 0 to 3 of the status code hold the capability flags, and only a set bit
                    // 0 lets the check proceed. For example, status 0x1 gives flags 1 and passes,
                    // while 0x2 gives flags 2, fails the bit 0 test and errors with the reason
                    // code that is also used below for a mandatory upgrade.
                    if (capabilityFlags == 0 || (capabilityFlags & 1) == 0) {
                        Logger.error("Required API level not supported.");
                        subscriber.onError(new AccountManagerException(-2013200382));
                    } else {
                        // Update flags are read from bits 12 to 15 and 28 to 31, and each test
                        // below accepts a bit in either half. The first match wins: terminated
                        // outranks mandatory, which outranks optional. For example, status
                        // 0x40004001 passes the capability test and yields updateFlags 0x40004000;
                        // it misses 0x80008000 and matches 0x40004000, so the subscriber gets an
                        // error.
                        final int updateFlags = statusCode & 0xf000f000;
                        Logger.debug("NP updateFlags: " + updateFlags);
                        if (updateFlags == 0) {
                            try {
                                Logger.debug("NPAM libraries OK.");
                                subscriber.onNext(isAccountRegistered());
                                subscriber.onCompleted();
                            } catch (AccountManagerException ame) {
                                Logger.error("Exception retrieving account status: " + ame);
                                subscriber.onError(ame);
                            }
                        } else {
                            if ((updateFlags & 0x80008000) != 0) {
                                Logger.error("NPAM libraries terminated.");
                                subscriber.onError(new AccountManagerException(-2013200383));
                            } else if ((updateFlags & 0x40004000) != 0) {
                                Logger.error("Mandatory upgrade is required.");
                                subscriber.onError(new AccountManagerException(-2013200382));
                            } else if ((updateFlags & 0x20002000) != 0) {
                                Logger.warn("Optional upgrade available.");
                                // An optional upgrade is only logged, and the flow goes on as if
                                // none were pending. An exception from isAccountRegistered here is
                                // not covered by the inner try, so the outer catch handles it.
                                subscriber.onNext(isAccountRegistered());
                                subscriber.onCompleted();
                            } else {
                                // Reached when the only update bits set are those in 0x10001000,
                                // which are treated as no problem.
                                Logger.debug("NPAM libraries OK.");
                                subscriber.onNext(isAccountRegistered());
                                subscriber.onCompleted();
                            }
                        }
                    }
                } catch (final AccountManagerException e) {
                    Logger.error("AccountManagerException ReasonCode: " + e.getReasonCode());
                    // Only this reason code gets the extra log line; every
                    // AccountManagerException, including one thrown by isAccountRegistered, is
                    // passed to onError.
                    if (e.getReasonCode() == -2013200382) {
                        Logger.error("NPAM_error_package_mandatory_update_required");
                    }
                    subscriber.onError(e);
                }
            }
        });
    }
}
