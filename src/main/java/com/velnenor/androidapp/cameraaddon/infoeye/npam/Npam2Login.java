/*
 * Turns the result of the NPAM 2 sign-in screen into an Observable. On RESULT_OK it reads the
 * cookie from the "Eli" extra, exchanges it for ticket bytes through NpAccountAccess, and returns
 * the Observable from NpToket.saveTicket. A canceled login or any other result code becomes an
 * error Observable carrying an AccountManagerException.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sony.snei.np.android.account.exception.AccountManagerException;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import rx.Observable;

public class Npam2Login {

    Context context;

    NpToket npToket;
    NpAccountAccess npam2Manager;

    public Npam2Login(@ForApplication Context context, NpToket npToket, NpAccountAccess npam2Manager) {
        this.context = context;
        this.npToket = npToket;
        this.npam2Manager = npam2Manager;
    }

    public Observable<Boolean> processLogin(int resultCode, Intent data) {

        Observable<Boolean> observable;
        if (resultCode == Activity.RESULT_OK) {
            Logger.debug("SEN Login OK.");
            // Intent.getStringExtra returns null when the extra is absent, and that null is passed
            // on to the exchange unchanged.
            String cookie = data.getStringExtra("Eli");
            try {
                byte[] ticket = exchangeCookieForTicket(cookie);
                observable = npToket.saveTicket(context, ticket);
            } catch (AccountManagerException e) {
                Logger.error("NPAM error exchanging cookie.");
                observable = Observable.error(e);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Logger.warn("SEN Login Canceled.");
            // Cancellation is reported with a fixed reason code, not with the RESULT_CANCELED
            // value itself.
            observable = Observable.error(new AccountManagerException(-2013200366));
        } else {
            Logger.error("SEN Login error. Result code = " + resultCode);
            // Any other result code becomes the exception's reason code unchanged, so callers can
            // map it with NpamResultCodes.convertNpamAPICode.
            observable = Observable.error(new AccountManagerException(resultCode));
        }

        return observable;
    }

    /**
     * Delegates to NpAccountAccess; the returned bytes go straight to NpToket.saveTicket in
     * processLogin.
     */
    byte[] exchangeCookieForTicket(String cookie) throws AccountManagerException {
        return npam2Manager.getAuthResultTicketData(cookie);
    }
}
