/*
 * Wraps an OkClient as a Retrofit Client that checks connectivity before each request. When
 * offline it fails at once with BadConnectionException, an IOException, and the wrapped client is
 * never called.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Retrofit client wrapper that is aware of the state of the network connection
 * and shortcircuits if there is no network connection.
 */
public class ConnectivityAwareClient implements Client {

    private final OkClient client;
    private final Internet internet;

    public ConnectivityAwareClient(OkClient client, Internet internet) {
        this.client = client;
        this.internet = internet;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Checked on every call, so a connection lost between two requests is caught before the
        // next one goes out.
        if (!internet.isConnected()) {
            throw new BadConnectionException("There is no connection to the interwebz");
        }
        try {
            return client.execute(request);
        } catch (IOException e) {
            Logger.debug(e.getMessage());
            throw new IOException("Exception during Retrofit execute", e);
        }
    }

    /**
     * General device to device connectivity exception.
     */
    public static class BadConnectionException extends IOException {
        public BadConnectionException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public BadConnectionException(String s) {
            super(s);
        }
    }
}
