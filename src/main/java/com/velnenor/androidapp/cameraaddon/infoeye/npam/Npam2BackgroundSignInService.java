package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sony.snei.np.android.account.exception.AccountManagerException;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.SENLoginEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Background sign in operations using npam2.
 */
public class Npam2BackgroundSignInService extends IntentService {

    /**
     * Filled by inject() in onCreate; every step of onHandleIntent reads these fields, so they
     * must be set before any intent is handled.
     */
    @Inject
    Context context;

    @Inject
    Bus bus;

    @Inject
    NpPrerequisites npPrerequisites;

    @Inject
    NpConnector npConnector;

    @Inject
    Analytics analytics;

    @Inject
    NpToket npToket;

    @Inject
    DateFactory dateFactory;

    @Inject
    NpTicketTimestamp npTicketTimestamp;

    /**
     * Read again from each intent before the chain starts; false forces a fresh ticket even when a
     * stored one is still valid.
     */
    boolean skipIfToketValid;

    /**
     * Set when each intent is handled and again when retrieveAndSaveTicket runs; both the success
     * and the failure analytics durations are measured from it.
     */
    long backgroundLoginStartTime;

    public Npam2BackgroundSignInService() {
        super("NPAM2 backgroundsignInService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onHandleIntent, which relies on all injected fields.
        inject();
    }

    void inject() {
        InfoEyeApplication app = (InfoEyeApplication) getApplication();
        // plus() extends the application graph with this service's module, which binds the plain
        // Context to the application context.
        app.getApplicationGraph().plus(new Npam2BackgroundSignInServiceModule()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra defaults to true, so a plain start intent skips sign-in while a stored
        // ticket is still valid.
        skipIfToketValid = intent.getBooleanExtra("skipIfToketValidKey", true);
        backgroundLoginStartTime = dateFactory.nowMillis();
        Logger.debug("NPAM onHandleIntent called.");

        // Runs on the IntentService worker thread. Each step receives the previous FlatMapSwitch,
        // and PASS_THROUGH_OK skips the remaining steps. An error from any step goes straight to
        // onError.
        checkIfNewTicketIsNeeded()
                .flatMap(new FromTicketNeededToPrereqsCheckedMap())
                .flatMap(new FromPrereqsCheckedToEstablishedConnectionMap())
                .flatMap(new FromEstablishedConnectionToSavedTicketMap())
                .subscribe(new OnSignedInSubscriber());

    }

    /**
     * Check if a new ticket is required.
     * @return Observable that will emit true if the toket has expired or does not exist, else false.
     */
    Observable<Boolean> checkIfNewTicketIsNeeded() {
        if (!skipIfToketValid) {
            // Just go ahead with ticket retrieval.
            return Observable.just(true);
        } else {
            // Expiry is read from npToket when the existence result arrives, not when the check
            // starts.
            return npToket.ticketExists(context).flatMap(new Func1<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Boolean ticketExists) {
                    Logger.debug("NPAM Ticket is valid? " + npToket.hasNotExpired());
                    Logger.debug("NPAM Ticket exists? " + ticketExists);
                    // A new ticket is needed if the ticket has expired or does not exist.
                    return Observable.just(!npToket.hasNotExpired() || !ticketExists);
                }
            });
        }
    }

    /**
     * Check prerequisites to sign in.
     * @return Observable that will emit PERFORM_NEXT_TRUE if everything is ok, else PERFORM_NEXT_FALSE or an error.
     */
    Observable<FlatMapSwitch> checkPrerequisites() {
        return npPrerequisites.checkPrerequisites().flatMap(new Func1<Boolean, Observable<FlatMapSwitch>>() {
            @Override
            public Observable<FlatMapSwitch> call(Boolean hasFulfilledPrerequisites) {
                // A false result does not stop the chain; only an error from checkPrerequisites
                // does.
                return hasFulfilledPrerequisites ? Observable.from(FlatMapSwitch.PERFORM_NEXT_TRUE) : Observable.from(FlatMapSwitch.PERFORM_NEXT_FALSE);
            }
        });
    }

    /**
     * Establish connection to the backend.
     * @return Observable that will emit PERFORM_NEXT_TRUE if the account is registered, else PERFORM_NEXT_FALSE or an error.
     */
    Observable<FlatMapSwitch> establishConnection() {
        return npConnector.connect().flatMap(new Func1<Boolean, Observable<? extends FlatMapSwitch>>() {
            @Override
            public Observable<? extends FlatMapSwitch> call(Boolean accountRegistered) {
                return accountRegistered ? Observable.from(FlatMapSwitch.PERFORM_NEXT_TRUE) : Observable.from(FlatMapSwitch.PERFORM_NEXT_FALSE);
            }
        });
    }

    /**
     * Retrieve ticket and save it to disk if successful.
     * @return Observable that will emit PERFORM_NEXT_TRUE if the ticket was saved, else PERFORM_NEXT_FALSE or an error.
     */
    Observable<FlatMapSwitch> retrieveAndSaveTicket() {
        // Start time for the durations reported with the success and failure analytics events.
        backgroundLoginStartTime = dateFactory.nowMillis();
        analytics.event(SENLoginEvent.SEN_BACKGROUND_LOG_IN_START);
        return npConnector.authenticateAccountAsynchronously().flatMap(new Func1<byte[], Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(byte[] ticket) {
                // Save ticket to disk
                Logger.debug("NPAM: authenticateSonyAccountinBackground successful");
                return npToket.saveTicket(getBaseContext(), ticket);
            }
        }).flatMap(new Func1<Boolean, Observable<FlatMapSwitch>>() {
            @Override
            public Observable<FlatMapSwitch> call(Boolean ticketSaved) {
                if (ticketSaved) {
                    // Elapsed milliseconds since retrieval started; for example, a start of 1000
                    // and a now of 3500 gives 2500.
                    analytics.event(SENLoginEvent.SEN_BACKGROUND_LOG_IN_SUCCESS, dateFactory.nowMillis() - backgroundLoginStartTime);
                    // The timestamp is updated only after the ticket has been saved.
                    npTicketTimestamp.update();
                    return Observable.from(FlatMapSwitch.PERFORM_NEXT_TRUE);
                } else {
                    return Observable.from(FlatMapSwitch.PERFORM_NEXT_FALSE);
                }

            }
        });
    }

    void postEventOnMainThread(final NpamBackgroundSignInFinishedEvent event) {
        // Posts to the main looper, so bus subscribers run on the main thread even though the
        // result is produced on the worker thread.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
    }

    /**
     * Receives the final FlatMapSwitch of the chain, or its error, and posts a finished event for
     * each.
     */
    class OnSignedInSubscriber extends Subscriber<FlatMapSwitch> {

        @Override
        public void onCompleted() {
            // Nothing to do here.
        }

        @Override
        public void onError(Throwable e) {
            // Code 1 is the generic failure. It stays the analytics code unless the error is an
            // AccountManagerException.
            int analyticsErrorCode = NpamResultCodes.NPAM_FAIL;
            Logger.debug("NPAM BUG onSignedInSubscriber onError called.");
            if (e instanceof NpPrerequisites.PrerequisiteException) {
                Logger.debug("NPAM BUG prerequisite error.");
                postEventOnMainThread(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.convertNpamAPICode((NpPrerequisites.PrerequisiteException) e)));
            } else if (e instanceof AccountManagerException) {
                analyticsErrorCode = NpamResultCodes.convertNpamAPICode(((AccountManagerException) e).getReasonCode());
                postEventOnMainThread(new NpamBackgroundSignInFinishedEvent(analyticsErrorCode));

            } else {
                postEventOnMainThread(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.NPAM_FAIL));
            }
            // The duration is measured from backgroundLoginStartTime, which is set when the intent
            // is handled and reset by retrieveAndSaveTicket.
            analytics.event(SENLoginEvent.SEN_BACKGROUND_LOG_IN_FAIL.setErrorCode(analyticsErrorCode), dateFactory.nowMillis() - backgroundLoginStartTime);
        }

        @Override
        public void onNext(FlatMapSwitch ignore) {
            // A skipped sign-in and a saved ticket both post 0. Any other value,
            // PERFORM_NEXT_FALSE, posts 1.
            if (ignore == FlatMapSwitch.PASS_THROUGH_OK || ignore == FlatMapSwitch.PERFORM_NEXT_TRUE) {
                Logger.debug("NPAM BUG posting signInFinished event: OK");
                postEventOnMainThread(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.NPAM_OK));

            } else {
                Logger.debug("NPAM BUG posting signInFinished event: FAIL");
                postEventOnMainThread(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.NPAM_FAIL));
            }
        }
    }

    /**
     * Enum that informs flatmap chain
     * PASS_THROUGH_OK: Pass this information forward to jump over the next flatmaps immediately. This will cause onSignedInSubscriber to post OK.
     * PERFORM_NEXT_TRUE: The operation succeeded; the next operation in the chain is performed.
     * PERFORM_NEXT_FALSE: The operation failed; the next operation is still performed. As the last result, this causes onSignedInSubscriber to post a failure.
     */
    enum FlatMapSwitch {
        PASS_THROUGH_OK,
        PERFORM_NEXT_TRUE,
        PERFORM_NEXT_FALSE
    }

    class FromTicketNeededToPrereqsCheckedMap implements Func1<Boolean, Observable<FlatMapSwitch>> {
        @Override
        public Observable<FlatMapSwitch> call(Boolean needNewTicket) {
            if (needNewTicket) {
                // Ticket doesn't exist or has expired, check prerequisites.
                return checkPrerequisites();
            } else {
                // A valid ticket exists, there is nothing to do here.
                Logger.debug("NPAM A valid ticket already exists. Posting OK without getting a new one.");
                // Both later steps forward PASS_THROUGH_OK unchanged, so no connection or ticket
                // request is made.
                return Observable.from(FlatMapSwitch.PASS_THROUGH_OK);
            }
        }
    }

    class FromPrereqsCheckedToEstablishedConnectionMap implements Func1<FlatMapSwitch, Observable<FlatMapSwitch>> {
        @Override
        public Observable<FlatMapSwitch> call(FlatMapSwitch ignore) {
            // Only the skip signal is forwarded. PERFORM_NEXT_TRUE and PERFORM_NEXT_FALSE both go
            // on to connect.
            if (ignore == FlatMapSwitch.PASS_THROUGH_OK) {
                return Observable.from(FlatMapSwitch.PASS_THROUGH_OK);
            } else {
                return establishConnection();
            }
        }
    }
    class FromEstablishedConnectionToSavedTicketMap implements Func1<FlatMapSwitch, Observable<FlatMapSwitch>> {
        @Override
        public Observable<FlatMapSwitch> call(FlatMapSwitch ignore) {
            // Anything but PASS_THROUGH_OK retrieves a ticket, even when the connection step gave
            // PERFORM_NEXT_FALSE.
            if (ignore == FlatMapSwitch.PASS_THROUGH_OK) {
                return Observable.from(FlatMapSwitch.PASS_THROUGH_OK);
            } else {
                return retrieveAndSaveTicket();
            }
        }
    }
}
