package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.UnsupportedEncodingException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Handles applications mechanisms to Authenticate with NpAcountManager. 
 */
public class NpAuthenticator {

    private final NpConnector connector;
    private final NpToket npToket;

    /**
     * Constructs an NP Authenticator.
     *
     * @param connector The class handling connections to npam
     * @param npToket The class to store the np serverToken
     */
    public NpAuthenticator(final NpConnector connector, final NpToket npToket) {
        this.connector = connector;
        this.npToket = npToket;
    }

    /**
     * Retrieves an authenticated ticket and saves it for further actions that requires it.
     *
     * @param context The application Context
     * @return an Observable with the ticket
     */
    public Observable<String> retrieveAndSaveTicket(final Context context) {
        // The steps run in order: connect, authenticate, save the ticket, then emit it as text. An
        // error at any step ends the chain.
        return connector.connect()
                .flatMap(new Func1<Boolean, Observable<byte[]>>() {
                    @Override
                    public Observable<byte[]> call(final Boolean aBoolean) {
                        // The Boolean emitted by connect() (account registered) is not checked.
                        // Authentication starts whatever its value.
                        return connector.authenticateAccountAsynchronously();
                    };
                }).flatMap(new Func1<byte[], Observable<String>>() {
                    @Override
                    public Observable<String> call(final byte[] bytes) {
                        // The saved/not-saved Boolean is not checked. The timestamp is updated
                        // whenever saveTicket emits.
                        return npToket.saveTicket(context, bytes)
                                .flatMap(new Func1<Boolean, Observable<? extends String>>() {

                                @Override
                                public Observable<? extends String> call(final Boolean aBoolean) {
                                        Logger.debug("NPAM retrieving and saving ticket succeeded. Updating timestamp.");
                                        npToket.updateTimestamp();

                                        Observable<String> stringObservable = null;
                                        try {
                                            // The ticket bytes are decoded as UTF-8 for the
                                            // emitted string.
                                            stringObservable = Observable.just(new String(bytes, "UTF8"));
                                        } catch (UnsupportedEncodingException ignore) {
                                        }
                                        return stringObservable;
                                }
                            });
                    }
                });
    }

}
