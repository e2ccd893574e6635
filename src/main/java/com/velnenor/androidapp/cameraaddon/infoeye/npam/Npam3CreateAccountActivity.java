/*
 * Starts account creation in the NPAM 3 account manager and hands its outcome back as this
 * activity's result. onCreate presets a failure result, injects the account access and the
 * prerequisite checker, and then runs the prerequisite check. A met check launches the account
 * manager's creation intent, whose answer arrives in onActivityResult. The accountCreationStarted
 * flag is saved across recreation so a recreated instance waits for that answer instead of
 * launching again. onDestroy drops the prerequisite subscription and, once the activity is
 * finishing, disposes the account access.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sony.snei.np.android.account.oauth.InvalidInstanceException;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * An activity which only task is to start the account creation Activity of NPAM 3.
 */
public class Npam3CreateAccountActivity extends Activity {

    /**
     * NPAM 3 API version asked for, the same one the account manager is created with.
     */
    static final int NPAM3_API_VERSION = 1;

    @Inject
    Npam3AccountAccess npAccountManager;

    @Inject
    NpPrerequisites npPrerequisites;

    private static final String KEY_ACCOUNT_CREATION_STARTED = "accountCreationStarted";

    private Subscription prerequisiteSubscription;

    private boolean accountCreationStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing before any later setResult reports failure.
        setResult(NpamResultCodes.NPAM_FAIL);

        // Must come before createAccount, which uses both injected fields.
        inject();
        // A recreated instance starts account creation only if it was not started before.
        accountCreationStarted = savedInstanceState != null
                && savedInstanceState.getBoolean(KEY_ACCOUNT_CREATION_STARTED);
        if (!accountCreationStarted) {
            createAccount();
        }
    }

    void inject() {
        InfoEyeApplication app = (InfoEyeApplication) getApplication();
        app.getApplicationGraph().plus(new Npam3CreateAccountActivityModule()).inject(this);
    }

    /**
     * Callbacks move to the main thread because they set the result, finish, or start an activity.
     * If the activity is recreated before onNext arrives, the flag is still false, so the new
     * instance runs the check again.
     */
    private void createAccount() {
        prerequisiteSubscription = npPrerequisites.checkPrerequisites()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A prerequisite failure carries its own NPAM code. Any other error
                        // reports UNKNOWN_PREREQUISITE_FAIL.
                        if (e instanceof NpPrerequisites.PrerequisiteException) {
                            setResult(NpamResultCodes.convertNpamAPICode((NpPrerequisites.PrerequisiteException) e));
                        } else {
                            setResult(NpamResultCodes.UNKNOWN_PREREQUISITE_FAIL);
                        }
                        finish();
                    }

                    @Override
                    public void onNext(Boolean prerequisitesMet) {
                        Logger.debug("NPAM checkPrereqs result = " + prerequisitesMet);
                        // When prerequisites are not met, the NPAM_FAIL preset in onCreate stays
                        // the result.
                        if (prerequisitesMet) {
                            startAccountCreation();
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Account creation runs in the account manager's activity; its result returns through
     * onActivityResult with request code 0.
     */
    void startAccountCreation() {
        int resultCode;
        try {
            Intent createAccountIntent = npAccountManager.createGrcIntent(NPAM3_API_VERSION, null);
            startActivityForResult(createAccountIntent, 0);
            // Set only once the launch has happened, so that a recreated instance does not open a
            // second creation screen.
            accountCreationStarted = true;
            return;
        } catch (PackageManager.NameNotFoundException e) {
            resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_APK_NOT_FOUND;
        } catch (SecurityException e) {
            resultCode = NpamResultCodes.NPAM_ERROR_CLIENT_UNTRUSTED_APK_SIGNATURE;
        } catch (MandatoryUpdateException e) {
            // For example, Npam3ManagerUpgradeMock always throws MandatoryUpdateException from
            // createGrcIntent, so an outdated account manager ends with
            // NPAM_ERROR_PACKAGE_MANDATORY_UPDATE_REQUIRED.
            resultCode = NpamResultCodes.NPAM_ERROR_PACKAGE_MANDATORY_UPDATE_REQUIRED;
        } catch (InvalidInstanceException | IllegalArgumentException e) {
            resultCode = NpamResultCodes.NPAM_FAIL;
        }
        Logger.debug("NPAM create account not started, result code = " + resultCode);
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked because 0 is the only request this activity starts.
        Logger.debug("NPAM npam3CreateAccountActivity onActivityResult resultCode = " + resultCode);
        // RESULT_OK gives 0 and RESULT_CANCELED gives 20. Any other code keeps the failure set
        // earlier.
        if (resultCode == RESULT_OK) {
            setResult(NpamResultCodes.NPAM_OK);
        } else if (resultCode == RESULT_CANCELED) {
            setResult(NpamResultCodes.NPAM_ERROR_SERVICE_CANCELED);
        }
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_ACCOUNT_CREATION_STARTED, accountCreationStarted);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late prerequisite result from reaching a destroyed activity.
        if (prerequisiteSubscription != null) {
            prerequisiteSubscription.unsubscribe();
        }
        // Disposed only when the activity is finishing, not when it is destroyed to be recreated.
        if (isFinishing()) {
            npAccountManager.dispose();
        }
        super.onDestroy();
    }
}
