/*
 * IntentService that signs into NPAM 3 without UI and announces the result as a
 * NpamBackgroundSignInFinishedEvent on the Otto bus. Unless the intent's "skipIfToketValidKey"
 * extra is false, it first asks Npam3SignInCore whether a new token is needed and posts NPAM_OK if
 * not. Otherwise, or when that check fails, it checks prerequisites and, if they are met,
 * authenticates and posts the resulting code. Each branch ends in
 * postEventOnMainThreadAndDisposeOfCore, which delivers the event on the main thread.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.Subscriber;

public class Npam3BackgroundSignInService extends IntentService {

    @Inject
    Npam3SignInCore npam3SignInCore;

    @Inject
    Bus bus;

    /**
     * Set again for each handled intent, so no value carries over from an earlier request.
     */
    boolean skipIfToketValid;

    public Npam3BackgroundSignInService() {
        super("Npam3BackgroundSignInService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens once per service instance, before any onHandleIntent call uses the
        // fields.
        inject();
    }

    void inject() {
        InfoEyeApplication application = (InfoEyeApplication) getApplication();
        application.getApplicationGraph()
                .plus(new Npam3BackgroundSignInServiceModule())
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.debug("NPAM onHandleIntent called.");

        // A missing extra defaults to true, so callers must pass false explicitly to force a new
        // sign-in.
        skipIfToketValid = intent.getBooleanExtra("skipIfToketValidKey", true);

        if (skipIfToketValid) {
            npam3SignInCore.needNewToken().subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed token check falls through to a full sign-in instead of posting a
                    // failure.
                    Logger.debug("NPAM Error checking if a new token is needed. " +
                            "Attempting to get one anyways.");
                    backgroundSignIn();
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        Logger.debug("NPAM token expired or does not exist. Attempting to get a new one.");
                        backgroundSignIn();
                    } else {
                        Logger.debug("NPAM A valid token already exists. Posting OK without getting a new one.");
                        // NPAM_OK is posted here without contacting the account manager.
                        postEventOnMainThreadAndDisposeOfCore(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.NPAM_OK));
                    }
                }
            });
        } else {
            backgroundSignIn();
        }
    }

    void backgroundSignIn() {
        npam3SignInCore.checkPrerequisites().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof NpPrerequisites.PrerequisiteException) {
                    NpPrerequisites.PrerequisiteException prerequisiteException = (NpPrerequisites.PrerequisiteException) e;
                    // A prerequisite failure is converted to its specific result code; any other
                    // error type becomes UNKNOWN_PREREQUISITE_FAIL.
                    postEventOnMainThreadAndDisposeOfCore(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.convertNpamAPICode(prerequisiteException)));
                } else {
                    postEventOnMainThreadAndDisposeOfCore(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.UNKNOWN_PREREQUISITE_FAIL));
                }
            }

            @Override
            public void onNext(Boolean scucess) {
                if (scucess) {
                    // Authentication is started with a null argument on this background path.
                    npam3SignInCore.authenticate(null).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // All authentication errors collapse to NPAM_FAIL, and the exception's
                            // details are not passed on.
                            postEventOnMainThreadAndDisposeOfCore(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.NPAM_FAIL));
                        }

                        @Override
                        public void onNext(Integer integer) {
                            // The Integer emitted by authenticate is posted unchanged as the
                            // event's result code.
                            postEventOnMainThreadAndDisposeOfCore(new NpamBackgroundSignInFinishedEvent(integer));
                        }
                    });
                } else {
                    // Prerequisites reported as not met, with no error, give NPAM_FAIL.
                    postEventOnMainThreadAndDisposeOfCore(new NpamBackgroundSignInFinishedEvent(NpamResultCodes.NPAM_FAIL));
                }
            }
        });
    }

    void postEventOnMainThreadAndDisposeOfCore(final NpamBackgroundSignInFinishedEvent event) {
        // Posting through a main-looper Handler means subscribers get the event on the main
        // thread, whichever thread the Rx callback ran on.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
    }
}
