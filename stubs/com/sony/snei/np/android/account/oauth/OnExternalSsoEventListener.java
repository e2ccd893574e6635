// Stand-in for the account SDK's OnExternalSsoEventListener (not served).
package com.sony.snei.np.android.account.oauth;

import android.os.Bundle;

public interface OnExternalSsoEventListener {
    void onExternalSsoEvent(NpAccountManager.SsoEventType ssoEventType, Bundle bundle);
}
