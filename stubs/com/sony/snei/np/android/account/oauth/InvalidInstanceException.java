// Stand-in for the account SDK's InvalidInstanceException (not served): the account manager was
// disposed.
package com.sony.snei.np.android.account.oauth;

public class InvalidInstanceException extends Exception {

    public InvalidInstanceException(String message) {
        super(message);
    }
}
