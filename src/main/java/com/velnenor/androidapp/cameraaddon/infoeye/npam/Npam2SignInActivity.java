/*
 * Activity that runs NPAM 2 sign-in and reports the outcome through its result code. onCreate sets
 * a failure result and injects dependencies. On a fresh start it checks prerequisites, connects,
 * and launches the authentication intent for a result. onActivityResult connects again, passes the
 * returned code and data to Npam2Login.processLogin, and maps the outcome to an NpamResultCodes
 * value before finishing. Each failure path sets a result code and then calls finish.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sony.snei.np.android.account.exception.AccountManagerException;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sign into NP using NPAM 2
 */
public class Npam2SignInActivity extends Activity {

    @Inject
    NpConnector npConnector;

    @Inject
    NpPrerequisites npPrerequisites;

    @Inject
    Npam2Login npLogin;

    @Inject
    NpToket npToket;

    @Inject
    MemoryUtil memoryUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Error result by default; replaced once the sign-in flow completes.
        setResult(NpamResultCodes.NPAM_FAIL);

        // Injection must come before signIn and before any later onActivityResult, since both use
        // the injected fields.
        inject();

        // When the activity is recreated, it skips starting sign-in again, so the authentication
        // screen is not launched twice; its pending result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }

        signIn();
    }

    /**
     * Builds a child graph from Npam2SignInActivityModule on top of the application graph and
     * injects this activity's fields from it.
     */
    void inject() {
        InfoEyeApplication application = (InfoEyeApplication) getApplication();
        application.getApplicationGraph()
                .plus(new Npam2SignInActivityModule())
                .inject(this);
    }

    private void signIn() {
        // The connect step runs whatever Boolean the prerequisite check emits; a failed
        // prerequisite only reaches onError if it arrives as an error.
        npPrerequisites.checkPrerequisites()
                .flatMap(new Func1<Boolean, Observable<? extends Boolean>>() {

                    @Override
                    public Observable<? extends Boolean> call(Boolean prerequisitesMet) {
                        return npConnector.connect();
                    }
                }).subscribe(new Subscriber<Boolean>() {
            @Override
                    public void onCompleted() {

            }

            @Override
                    public void onError(Throwable e) {
                // A PrerequisiteException is converted with its own overload, and an
                // AccountManagerException through its reason code. Anything else keeps NPAM_FAIL.
                if (e instanceof NpPrerequisites.PrerequisiteException) {
                    NpPrerequisites.PrerequisiteException exception = (NpPrerequisites.PrerequisiteException) e;
                    setResult(NpamResultCodes.convertNpamAPICode(exception));
                } else if (e instanceof AccountManagerException) {
                    AccountManagerException accountManagerException = (AccountManagerException) e;
                    int errorCode = accountManagerException.getReasonCode();
                    setResult(NpamResultCodes.convertNpamAPICode(errorCode));
                } else {
                    setResult(NpamResultCodes.NPAM_FAIL);
                }
                finish();
            }

            @Override
                    public void onNext(Boolean aBoolean) {
                try {
                    // Request code 0 is used here, and onActivityResult does not check the request
                    // code.
                    Intent intent = npConnector.createIntentForAuthenticate(Npam2SignInActivity.this);
                    startActivityForResult(intent, 0);
                } catch (AccountManagerException e) {
                    Logger.debug("NPAM authenticate error: " + e.getMessage());
                    // If the authenticate intent cannot be created, the activity finishes with the
                    // converted reason code instead of launching anything.
                    setResult(NpamResultCodes.convertNpamAPICode(e.getReasonCode()));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        Logger.debug("NPAM npam2SignInActivity onActivityResult resultCode = " + resultCode);

        // Connects again before processing, and subscribeOn(Schedulers.io()) moves the cookie
        // exchange and ticket save off the calling thread.
        npConnector.connect()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {

                    @Override
                    public Observable<Boolean> call(Boolean connectionSuccess) {
                        return npLogin.processLogin(resultCode, data);
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                        // onCompleted also finishes, which covers a stream that completes without
                        // emitting; the NPAM_FAIL result set in onCreate then stays.
                        finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors other than AccountManagerException, such as a failure while
                        // saving the ticket, fall back to NPAM_FAIL.
                        int errorCode = NpamResultCodes.NPAM_FAIL;
                        if (error instanceof AccountManagerException) {
                            AccountManagerException accountManagerException = (AccountManagerException)error;
                            errorCode = NpamResultCodes.convertNpamAPICode(accountManagerException.getReasonCode());
                        }
                        Logger.debug("NPAM Error processing login result: " + error.getMessage() + "errorCode = " + errorCode);
                        setResult(errorCode);
                        finish();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A false result sets nothing new, so the activity finishes with the
                        // NPAM_FAIL set in onCreate.
                        if (result) {
                            Logger.debug("NPAM Processed login result Ok.");
                            setResult(NpamResultCodes.NPAM_OK);
                            npToket.updateTimestamp();
                            // The timestamp is updated first; a full disk then replaces NPAM_OK
                            // with NPAM_MEMORY_FULL while keeping the saved ticket.
                            if (memoryUtil.isDiskFull()) {
                                setResult(NpamResultCodes.NPAM_MEMORY_FULL);
                            }
                        }
                        finish();
                    }
                });
    }
}
