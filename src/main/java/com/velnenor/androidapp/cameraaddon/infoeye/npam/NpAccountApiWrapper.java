/*
 * Forwards each NpAccountAccess call to the NpAccountAPI singleton, so production code and the
 * in-memory mock share one interface. The wrapper keeps no state of its own. Initialization,
 * bindings and listeners all live in NpAccountAPI.INSTANCE, which every wrapper instance shares.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;
import android.content.ServiceConnection;

import com.sony.snei.np.android.account.NpAccountAPI;
import com.sony.snei.np.android.account.exception.AccountManagerException;

/**
 * Wrapper of NpAccountAPI implementing the NpAccountAccess interface.
 */
public class NpAccountApiWrapper implements NpAccountAccess {

    @Override
    public void initialize(Context context) throws AccountManagerException {
        NpAccountAPI.INSTANCE.initialize(context);
    }

    @Override
    public void release(Context context) throws AccountManagerException {
        NpAccountAPI.INSTANCE.release(context);
    }

    @Override
    public boolean isInitialized(boolean includesBinding) {
        // includesBinding is passed through unchanged; NpConnector.connect calls this with true.
        return NpAccountAPI.INSTANCE.isInitialized(includesBinding);
    }

    @Override
    public void addServiceConnectionListener(ServiceConnection serviceConnection) {
        // Listeners go straight to the singleton, so one added through any wrapper instance is
        // visible to all of them.
        NpAccountAPI.INSTANCE.addServiceConnectionListener(serviceConnection);
    }

    @Override
    public void removeServiceConnectionListener(ServiceConnection serviceConnection) {
        NpAccountAPI.INSTANCE.removeServiceConnectionListener(serviceConnection);
    }

    @Override
    public boolean isUserAccountRegistered() throws AccountManagerException {
        return NpAccountAPI.INSTANCE.isUserAccountRegistered();
    }

    @Override
    public byte[] getAuthResultTicketData(String serviceId) throws AccountManagerException {
        return NpAccountAPI.INSTANCE.getAuthResultTicketData(serviceId);
    }

    @Override
    public int authenticateAsync(NpAccountAPI.AuthenticateAsyncCallback callback, String serviceEntity,
            String serviceId) throws AccountManagerException {
        // The library method takes the service entity and ID first and the callback last, with the
        // three arguments in between passed as null.
        return NpAccountAPI.INSTANCE.authenticateAsync(
                serviceEntity,
                serviceId,
                null,
                null,
                null,
               callback);
    }

    @Override
    public int checkForUpdateWithCapability(int requiredApiVersion) throws AccountManagerException {
        // The raw status code is returned unchanged; NpConnector.checkNpamStatus decodes its bits.
        return NpAccountAPI.INSTANCE.checkForUpdateWithCapability(requiredApiVersion);
    }

}
