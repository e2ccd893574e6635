// Stand-in for the account SDK's NpAccountIntentCreator (not served): intents that open the
// account app's screens, and its page in the Play store.
package com.sony.snei.np.android.account.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sony.snei.np.android.account.AccountApp;
import com.sony.snei.np.android.account.exception.AccountManagerException;

/**
 * Builds intents for the account app's package with service entity and id extras; the two screen
 * intents throw APK_NOT_FOUND when that app is absent, the store intent never.
 */
public final class NpAccountIntentCreator {

    public static final String ACTION_CREATE_ACCOUNT = AccountApp.ACCOUNT_APP_PACKAGE + ".intent.action.CREATE_ACCOUNT";
    public static final String ACTION_AUTHENTICATE = AccountApp.ACCOUNT_APP_PACKAGE + ".intent.action.AUTHENTICATE";

    private NpAccountIntentCreator() {
    }

    public static Intent createIntentForCreateAccount(Context context, String serviceEntity,
            String serviceId, Bundle options) throws AccountManagerException {
        AccountApp.requireInstalled(context);
        return accountAppIntent(ACTION_CREATE_ACCOUNT, serviceEntity, serviceId);
    }

    public static Intent createIntentForAuthenticate(Context context, String serviceEntity,
            String serviceId, Bundle options, boolean showSignInScreen) throws AccountManagerException {
        AccountApp.requireInstalled(context);
        return accountAppIntent(ACTION_AUTHENTICATE, serviceEntity, serviceId);
    }

    public static Intent createIntentForGooglePlay() {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AccountApp.ACCOUNT_APP_PACKAGE));
    }

    private static Intent accountAppIntent(String action, String serviceEntity, String serviceId) {
        return new Intent(action)
                .setPackage(AccountApp.ACCOUNT_APP_PACKAGE)
                .putExtra("serviceEntity", serviceEntity)
                .putExtra("serviceId", serviceId);
    }
}
