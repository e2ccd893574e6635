// Stand-in for the account SDK's MalformedApkException (not served): the installed account app
// cannot be read.
package com.sony.snei.np.android.account.oauth;

public class MalformedApkException extends Exception {

    public MalformedApkException(String message) {
        super(message);
    }
}
