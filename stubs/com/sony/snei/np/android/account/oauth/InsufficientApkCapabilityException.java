// Stand-in for the account SDK's InsufficientApkCapabilityException (not served): the installed
// account app is too old; the intent opens its upgrade.
package com.sony.snei.np.android.account.oauth;

import android.content.Intent;

public class InsufficientApkCapabilityException extends Exception {

    private final Intent intent;

    public InsufficientApkCapabilityException(Intent intent) {
        super("Account app needs an upgrade");
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
