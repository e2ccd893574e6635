/*
 * Runs the account creation flow of the NPAM API and reports the outcome through its activity
 * result. onCreate sets NPAM_FAIL as the default result, injects the dependencies and then checks
 * prerequisites. When they pass, it launches the account creation intent and maps that activity's
 * result onto NPAM codes in onActivityResult. Each path either sets a result or keeps the default
 * before calling finish.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sony.snei.np.android.account.exception.AccountManagerException;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * An activity which only task is to start the account creation Activity of the NPAM API.
 */
public class Npam2CreateAccountActivity extends Activity {

    @Inject
    NpConnector npConnector;

    @Inject
    NpPrerequisites npPrerequisites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that any exit not handled below, such as the user leaving early, reports
        // failure.
        setResult(NpamResultCodes.NPAM_FAIL);

        inject();
        // When the activity is restored from saved state the flow is already under way, so it is
        // not started a second time.
        if (savedInstanceState == null) {
            createAccount();
        }
    }

    void inject() {
        InfoEyeApplication app = (InfoEyeApplication) getApplication();
        app.getApplicationGraph().plus(new Npam2CreateAccountActivityModule()).inject(this);
    }

    private void createAccount() {

        npPrerequisites.checkPrerequisites().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof NpPrerequisites.PrerequisiteException) {
                    NpPrerequisites.PrerequisiteException prerequisiteFailedException = (NpPrerequisites.PrerequisiteException) e;
                    setResult(NpamResultCodes.convertNpamAPICode(prerequisiteFailedException));
                } else {
                    // Errors other than a PrerequisiteException carry no reason code, so a generic
                    // prerequisite failure is reported.
                    setResult(NpamResultCodes.UNKNOWN_PREREQUISITE_FAIL);
                }
                finish();
            }

            @Override
            public void onNext(Boolean ignore) {

            if (ignore) {
                try {
                    Intent signInIntent = npConnector.createIntentForCreateAccount(Npam2CreateAccountActivity.this);
                    // The request code is not checked in onActivityResult, since this is the only
                    // activity started from here.
                    startActivityForResult(signInIntent, 0);
                } catch (AccountManagerException accountManagerException) {
                    setResult(NpamResultCodes.convertNpamAPICode(accountManagerException.getReasonCode()));
                    finish();
                }
            } else {
                    setResult(NpamResultCodes.NPAM_FAIL);
                    finish();
                }
                // Logged after either branch, so it also runs after finish has been called.
                Logger.debug("NPAM checkPrereqs result = " + ignore);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("NPAM npam2SignInActivity onActivityResult resultCode = " + resultCode);
        if (resultCode == RESULT_OK) {
            setResult(NpamResultCodes.NPAM_OK);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            setResult(NpamResultCodes.NPAM_ERROR_SERVICE_CANCELED);
        }
            // Any other result code keeps the earlier result, which is NPAM_FAIL unless it was
            // changed, and the activity closes.
            finish();
    }
}
