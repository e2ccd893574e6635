/*
 * Follows the same flow for a different pair of account actions, but calls NpToket.deleteToken
 * instead of deleteTicket and logs the Boolean it emits. Any other action is only logged.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import rx.Observable;
import rx.functions.Action1;

/**
 * Receiver for NPAM3 Sony account changes.
 */
public class Npam3AccountReceiver extends BroadcastReceiver {
    private static final String ACTION_USER_ACCOUNT_CHANGED_NPAM3 = "com.sony.snei.np.android.account.action.ACCOUNT_CHANGED";
    private static final String ACTION_USER_ACCOUNT_REMOVED_NPAM3 = "com.sony.snei.np.android.account.action.ACCOUNT_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("NPAM Npam3AccountReceiver onReceive called.");
        try {
            String intentAction = intent.getAction();
            Logger.debug("NPAM Received Sony account action: " + intentAction);
            // A null action makes equals throw. The catch below turns that into an error log
            // instead of a crash.
            if (intentAction.equals(ACTION_USER_ACCOUNT_REMOVED_NPAM3) ||
                    intentAction.equals(ACTION_USER_ACCOUNT_CHANGED_NPAM3)) {
                Observable<Boolean> deleteTicket = NpToket.deleteToken(context);
                // Only a success callback is supplied, and onReceive returns without waiting for
                // the emitted value.
                deleteTicket.subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isDeleteToken) {
                        Logger.debug("NPAM Token deleted. Response = " + isDeleteToken);
                    }
                });
            }
        } catch (NullPointerException e) {
            Logger.error("intentAction is null");
        }
    }
}
