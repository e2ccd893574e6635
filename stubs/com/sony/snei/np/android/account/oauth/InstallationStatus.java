// Stand-in for the account SDK's InstallationStatus (not served): which account app generation the
// device holds.
package com.sony.snei.np.android.account.oauth;

public enum InstallationStatus {
    NOT_INSTALLED,
    INSTALLED_2,
    INSTALLED_3,
    UNKNOWN
}
