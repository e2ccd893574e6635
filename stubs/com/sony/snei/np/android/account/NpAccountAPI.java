// Stand-in for the account SDK's NpAccountAPI, its second-generation client (not served). It binds
// to the account app on the device as AccountApp describes: initialize fails when the app is not
// installed, and a ticket is issued for the user signed in to it.
package com.sony.snei.np.android.account;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;

import com.sony.snei.np.android.account.exception.AccountManagerException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class NpAccountAPI {

    public static final NpAccountAPI INSTANCE = new NpAccountAPI();

    /** Capability bit of a status that supports the requested API version, with no update due. */
    private static final int CAPABLE = 0x1;

    private final List<ServiceConnection> listeners = new ArrayList<ServiceConnection>();
    private Context context;
    private int lastRequestId;

    /**
     * Result of an authentication request.
     */
    public interface AuthenticateAsyncCallback {
        void onCompleted(int requestId, byte[] ticket, String cookieFirstPartyAppData);

        void onError(int requestId, boolean isRetryable);
    }

    private NpAccountAPI() {
    }

    /**
     * Binds to the account app; the listeners hear of the connection before this returns.
     */
    public synchronized void initialize(Context context) throws AccountManagerException {
        AccountApp.requireInstalled(context);
        this.context = context.getApplicationContext();
        ComponentName service = new ComponentName(AccountApp.ACCOUNT_APP_PACKAGE,
                AccountApp.ACCOUNT_APP_PACKAGE + ".AccountService");
        for (ServiceConnection listener : new ArrayList<ServiceConnection>(listeners)) {
            listener.onServiceConnected(service, null);
        }
    }

    public synchronized void release(Context context) throws AccountManagerException {
        this.context = null;
    }

    public synchronized boolean isInitialized(boolean includesBinding) {
        return context != null;
    }

    public synchronized void addServiceConnectionListener(ServiceConnection serviceConnection) {
        if (!listeners.contains(serviceConnection)) {
            listeners.add(serviceConnection);
        }
    }

    public synchronized void removeServiceConnectionListener(ServiceConnection serviceConnection) {
        listeners.remove(serviceConnection);
    }

    public boolean isUserAccountRegistered() throws AccountManagerException {
        return AccountApp.user(boundContext()) != null;
    }

    /**
     * Exchanges the cookie that the account app's sign-in screen returned for a ticket.
     */
    public byte[] getAuthResultTicketData(String cookie) throws AccountManagerException {
        Context bound = boundContext();
        String user = AccountApp.user(bound);
        if (cookie == null || user == null) {
            throw new AccountManagerException(AccountApp.CANCELED);
        }
        return AccountApp.credentials("ticket", user, cookie).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Asks the account app for a ticket of the signed-in user; the callback is called before this
     * returns, with an error when nobody is signed in.
     */
    public int authenticateAsync(String serviceEntity, String serviceId, Bundle options,
            Activity activity, Handler handler, AuthenticateAsyncCallback callback)
            throws AccountManagerException {
        Context bound = boundContext();
        int requestId;
        synchronized (this) {
            requestId = ++lastRequestId;
        }
        String user = AccountApp.user(bound);
        if (user == null) {
            callback.onError(requestId, false);
        } else {
            callback.onCompleted(requestId, AccountApp.credentials("ticket", user, serviceEntity,
                    serviceId).getBytes(StandardCharsets.UTF_8), null);
        }
        return requestId;
    }

    /**
     * @return a status whose low bits hold the capability flags and whose high bits of each half
     * hold the update flags: here always capable and up to date.
     */
    public int checkForUpdateWithCapability(int requiredApiVersion) throws AccountManagerException {
        AccountApp.requireInstalled(boundContext());
        return CAPABLE;
    }

    private synchronized Context boundContext() throws AccountManagerException {
        if (context == null) {
            throw new AccountManagerException(AccountApp.APK_NOT_FOUND);
        }
        return context;
    }
}
