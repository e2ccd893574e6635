/*
 * Recognises authentication failures from cloud calls and recovers by fetching a new ticket.
 * isResolvable looks at the RetrofitError inside the wrapper and accepts only a 401 whose JSON
 * body carries the authentication error code. resolve then blocks until the authenticator has
 * retrieved a ticket and returns npToket's ticket observable. parseResponse is a static helper
 * that reads an error body into a given class.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.error.ErrorCode;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.error.HttpUnauthorized401;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpAuthenticator;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.CompletionSubscriber;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.io.IOUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

import rx.Observable;

/**
 * Handles exception from requests caused by a bad or empty NP ticket
 */
public class NpTicketErrorHandler {

    private final NpAuthenticator npAuthenticator;
    private final NpToket npToket;
    private final Gson gson;

    public NpTicketErrorHandler(NpAuthenticator npAuthenticator, NpToket npToket, Gson gson) {
        this.npAuthenticator = npAuthenticator;
        this.npToket = npToket;
        this.gson = gson;
    }

    /**
     * Only a 401 response carrying the authentication error code can be resolved.
     */
    public boolean isResolvable(Throwable throwable) {

        // The cause must be a RetrofitError or the cast throws; HistorySyncService checks this
        // before calling.
        Throwable cause = throwable.getCause();
        Response response = ((RetrofitError)cause).getResponse();

        final boolean resolvable;
        // With no response there was no HTTP reply, so there is no status to judge.
        if (response == null) {
            resolvable = false;
        } else if (response.getStatus() != 401) {
            resolvable = false;
        } else {

            // A body that cannot be read or parsed yields null, which counts as not resolvable
            // even with a 401 status.
            HttpUnauthorized401 error = parseResponse(gson, (RetrofitError) cause, HttpUnauthorized401.class);
            resolvable = error != null && error.getErrorCode() == ErrorCode.AUTHENTICATION_ERROR.getCode();

        }

        return resolvable;
    }


    /**
     * Resolves a 401 error by acquiring a new ticket for the current sign-in account.
     */
    public Observable<String> resolve(Context context) {
        // Makes the asynchronous retrieval a blocking step, so the ticket is read below only after
        // retrieval has completed.
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        npAuthenticator.retrieveAndSaveTicket(context).subscribe(new CompletionSubscriber<String>() {

            @Override
            public void onCompleted() {
                countDownLatch.countDown();
            }
        });


        try {
            countDownLatch.await();
        } catch (InterruptedException ignored) {
            // After an interrupt the method stops waiting and returns the ticket observable at
            // once.
            Logger.verbose("Thread was interrupted");
        }

        return npToket.get(context);
    }


    /**
     * Parses the response from the retrofit error body with the gson provided.
     */
    public static <T> T parseResponse(Gson gson, RetrofitError error, Class<T> clazz) {
        // Expects an error that carries a response. The body is decoded as UTF-8 JSON into clazz,
        // read or parse failures are logged and give null, and the stream is closed in every case.
        Response response = error.getResponse();
        TypedInput typedInput = response.getBody();
        InputStream in = null;
        T t = null;
        try {
            in = typedInput.in();
            t = gson.fromJson(new InputStreamReader(in, "UTF-8"), clazz);
        } catch (IOException e) {
            Logger.debug("There was a problem reading the response body");
        } catch (JsonParseException e) {
            Logger.debug("There was a problem reading the response body");
        } finally {
            IOUtils.closeQuietly(in);
        }
        return t;
    }
}
