package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.app.Activity;
import android.os.Bundle;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Sign into NP using NPAM 3. The account manager shows its own sign in screen over this activity;
 * the NPAM result code becomes this activity's result.
 */
public class Npam3SignInActivity extends Activity {

    @Inject
    Npam3SignInCore npam3SignInCore;

    @Inject
    MemoryUtil memoryUtil;

    private Observable<Integer> signInResult;

    private Subscription subscription;

    /**
     * Sets the generic error result first, so finishing on any unhandled path still reports a
     * failure to the caller.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setResult(NpamResultCodes.NPAM_FAIL);

        inject();

        // On recreation the sign in is already under way in the account manager.
        if (savedInstanceState != null) {
            signInResult = (Observable<Integer>) getLastNonConfigurationInstance();
            if (signInResult == null) {
                return;
            }
        }

        signIn();
    }

    void inject() {
        InfoEyeApplication application = (InfoEyeApplication) getApplication();
        application.getApplicationGraph()
                .plus(new Npam3SignInActivityModule())
                .inject(this);
    }

    /**
     * Checks the prerequisites, then authenticates on the io thread the check runs on, since the
     * authentication waits for the account manager. The result code is set on the main thread.
     */
    private void signIn() {
        if (signInResult == null) {
            signInResult = npam3SignInCore.checkPrerequisites()
                .flatMap(new Func1<Boolean, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Boolean prerequisitesMet) {
                        return prerequisitesMet
                                ? npam3SignInCore.authenticate(Npam3SignInActivity.this)
                                : Observable.just(NpamResultCodes.NPAM_FAIL);
                    }
                })
                .cache();
        }
        subscription = signInResult
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("NPAM sign in error: " + e);
                        if (e instanceof NpPrerequisites.PrerequisiteException) {
                            setResult(NpamResultCodes.convertNpamAPICode((NpPrerequisites.PrerequisiteException) e));
                        } else {
                            setResult(NpamResultCodes.UNKNOWN_PREREQUISITE_FAIL);
                        }
                        finish();
                    }

                    @Override
                    public void onNext(Integer resultCode) {
                        Logger.debug("NPAM sign in result code = " + resultCode);
                        // The token is already saved; a full disk only replaces the reported code.
                        if (resultCode == NpamResultCodes.NPAM_OK && memoryUtil.isDiskFull()) {
                            resultCode = NpamResultCodes.NPAM_MEMORY_FULL;
                        }
                        setResult(resultCode);
                    }
                });
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return signInResult;
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (isFinishing()) {
            npam3SignInCore.dispose();
        }
        super.onDestroy();
    }
}
