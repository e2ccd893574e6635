package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;
import android.content.ServiceConnection;

import com.sony.snei.np.android.account.NpAccountAPI;
import com.sony.snei.np.android.account.exception.AccountManagerException;

/**
 * Interface for the NP account access object.
 */
public interface NpAccountAccess {

    /**
     * @see NpAccountAPI#initialize(Context)
     */
    public void initialize(Context context) throws AccountManagerException;
    /**
     * @see NpAccountAPI#release(Context)
     */
    public void release(Context context) throws AccountManagerException;
    /**
     * @see NpAccountAPI#isInitialized(boolean)
     */
    public boolean isInitialized(boolean includesBinding);
    /**
     * @see NpAccountAPI#addServiceConnectionListener(ServiceConnection)
     */
    public void addServiceConnectionListener(ServiceConnection serviceConnection);
    /**
     * @see NpAccountAPI#removeServiceConnectionListener(ServiceConnection)
     */
    public void removeServiceConnectionListener(ServiceConnection serviceConnection);
    /**
     * @see NpAccountAPI#isUserAccountRegistered()
     */
    public boolean isUserAccountRegistered()  throws AccountManagerException;
    /**
     * @see NpAccountAPI#getAuthResultTicketData(String)
     */
    public byte[] getAuthResultTicketData(String serviceId) throws AccountManagerException;
    /**
     * @see NpAccountAPI#authenticateAsync
     */
    public int authenticateAsync(NpAccountAPI.AuthenticateAsyncCallback callback, String serviceEntity,
            String serviceId) throws AccountManagerException;
    /**
     * @see NpAccountAPI#checkForUpdateWithCapability(int)
     */
    public int checkForUpdateWithCapability(int requiredApiVersion) throws AccountManagerException;
}
