// Stand-in for the account app on the device, the other side of the account SDK (neither is
// served). The SDK stand-ins ask the device, so what a run sets decides their answers:
// - the account app counts as installed when the package ACCOUNT_APP_PACKAGE is installed; the
//   first digit of its versionName is its generation ("2.x" or "3.x");
// - the user is signed in to the account app when the device holds an Android account of type
//   ACCOUNT_TYPE; with none, the user cancels each sign-in the app asks for.
// A ticket or token is made from the user and the request that asks for it.
package com.sony.snei.np.android.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sony.snei.np.android.account.exception.AccountManagerException;

public final class AccountApp {

    public static final String ACCOUNT_APP_PACKAGE = "com.sony.snei.np.android.account";
    public static final String ACCOUNT_TYPE = "com.sony.snei.np.android.account";

    /** Reason code of the SDK for an account app that is not installed. */
    public static final int APK_NOT_FOUND = -2013134844;
    /** Reason code of the SDK for a sign-in the user canceled. */
    public static final int CANCELED = -2013200366;

    private AccountApp() {
    }

    /**
     * @return the generation of the installed account app (2, 3, ...), 0 when it is not installed,
     * -1 when its version names no generation.
     */
    public static int generation(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(ACCOUNT_APP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        String version = info.versionName;
        if (version == null || version.isEmpty() || !Character.isDigit(version.charAt(0))) {
            return -1;
        }
        return Character.digit(version.charAt(0), 10);
    }

    /**
     * @throws AccountManagerException with APK_NOT_FOUND when the account app is not installed.
     */
    public static void requireInstalled(Context context) throws AccountManagerException {
        if (generation(context) == 0) {
            throw new AccountManagerException(APK_NOT_FOUND);
        }
    }

    /**
     * @return the name of the user signed in to the account app, or null.
     */
    public static String user(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0].name : null;
    }

    /**
     * @return what the account app's screen that the request opens gives back: with a user signed
     * in, RESULT_OK and the cookie the SDK exchanges for a ticket; else RESULT_CANCELED.
     */
    public static Instrumentation.ActivityResult answer(Context context, Intent request) {
        String user = generation(context) == 0 ? null : user(context);
        if (user == null) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
        }
        Intent data = new Intent().putExtra("Eli", credentials("cookie", user, request.getAction()));
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
    }

    /**
     * @return credentials for the user, made from what the request named.
     */
    public static String credentials(String kind, String user, String... request) {
        StringBuilder sb = new StringBuilder(kind).append(':').append(user);
        for (String part : request) {
            sb.append(':').append(part);
        }
        return sb.toString();
    }
}
