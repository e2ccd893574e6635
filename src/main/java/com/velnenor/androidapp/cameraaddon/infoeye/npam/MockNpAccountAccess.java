/*
 * Implements the NP account access interface in memory, so the connection and authentication flow
 * can run without the real account service. The constructor fixes its behaviour: an optional
 * exception for initialize, the registration flag, the update status code and the ticket bytes.
 * initialize notifies each registered ServiceConnection synchronously before it returns. A caller
 * that waits for those callbacks after calling initialize therefore finds them already delivered.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;
import android.content.ServiceConnection;

import com.sony.snei.np.android.account.NpAccountAPI;
import com.sony.snei.np.android.account.exception.AccountManagerException;

import java.util.ArrayList;
import java.util.List;

/**
 * Mock NP sign in for debugging.
 */
public class MockNpAccountAccess implements NpAccountAccess {

    private List<ServiceConnection> serviceConnections = new ArrayList<ServiceConnection>();
    private boolean initialized;
    private AccountManagerException initException;
    private boolean userAccountRegistered;
    private int checkForUpdateResponse;
    private byte[] npTicketData = new byte[0];

    /**
     * Creates a mock.
     * 
     * @param initException An exception to be thrown when initialize() is called.
     * @param userAccountRegistered return value for isUserAccountRegistered().
     * @param checkForUpdateResponse Return value for checkForUpdateWithCapability().
     * @param npTicketData Return value for getAuthResultTicketData().
     */
    public MockNpAccountAccess(AccountManagerException initException,
            boolean userAccountRegistered, int checkForUpdateResponse, byte[] npTicketData) {
        this.initException = initException;
        this.userAccountRegistered = userAccountRegistered;
        this.checkForUpdateResponse = checkForUpdateResponse;
        // The array is copied, so later changes to the caller's array do not alter the returned
        // tickets; a null array fails here.
        this.npTicketData = npTicketData.clone();
    }

    @Override
    public void initialize(Context context) throws AccountManagerException {
        // When an exception was supplied, every initialize call throws it before any listener is
        // notified, and the mock is not marked initialized.
        if (initException != null) {
            throw initException;
        }
        for (ServiceConnection c : serviceConnections) {
            // Listeners receive a null component name and a null binder, so they must not rely on
            // either.
            c.onServiceConnected(null, null);
        }
        initialized = true;
    }
    
    @Override
    public void release(Context context) throws AccountManagerException {
        initialized = false;
    }
    @Override
    public boolean isInitialized(boolean includesBinding) {
        // includesBinding is ignored; the flag reflects only the initialize and release calls.
        return initialized;
    }

    @Override
    public void addServiceConnectionListener(ServiceConnection serviceConnection) {
        // Duplicates are skipped, so each listener is notified once per initialize.
        if (! serviceConnections.contains(serviceConnection)) {
            serviceConnections.add(serviceConnection);            
        }
    }

    @Override
    public void removeServiceConnectionListener(ServiceConnection serviceConnection) {
        serviceConnections.remove(serviceConnection);
    }

    @Override
    public boolean isUserAccountRegistered() throws AccountManagerException {
        return userAccountRegistered;
    }

    @Override
    public byte[] getAuthResultTicketData(String serviceId) throws AccountManagerException {
        // A fresh copy is returned for any service ID, so callers cannot change the stored ticket.
        return npTicketData.clone();
    }

    @Override
    public int authenticateAsync(NpAccountAPI.AuthenticateAsyncCallback callback, String serviceEntity,
            String serviceId) throws AccountManagerException {
        // Returns 0 and never invokes the callback, so a caller waiting on it receives no ticket.
        return 0;
    }

    @Override
    public int checkForUpdateWithCapability(int requiredApiVersion) throws AccountManagerException {
        return checkForUpdateResponse;
    }

}
