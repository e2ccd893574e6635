// Stand-in for the account SDK's AccountManagerException (the SDK is not served). Carries the
// SDK's negative reason code.
package com.sony.snei.np.android.account.exception;

public class AccountManagerException extends Exception {

    private final int reasonCode;

    public AccountManagerException(int reasonCode) {
        super("Account manager error " + reasonCode);
        this.reasonCode = reasonCode;
    }

    public int getReasonCode() {
        return reasonCode;
    }
}
