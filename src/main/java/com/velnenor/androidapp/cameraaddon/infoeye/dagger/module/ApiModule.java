/*
 * Supplies the networking objects for a Retrofit API. These are a TLS socket factory built on the
 * platform's default trust manager, an OkHttp client with 10 second timeouts, Gson conversion, no
 * logging, and a RestAdapter that runs requests and callbacks on the calling thread. Dagger fills
 * each method's parameters from the other providers here, except the ApiEndpoint endpoint, which
 * another module must bind.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoint;
import com.velnenor.androidapp.cameraaddon.infoeye.data.api.ClientId;
import com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier;
import com.velnenor.androidapp.cameraaddon.infoeye.net.StrictHostnameSslVerifier;
import com.velnenor.androidapp.cameraaddon.infoeye.security.TrustManagerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import retrofit.Endpoint;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

/**
 * A Dagger module for API dependencies.
 */
@Module(
        complete = false,
        library = true
)
public class ApiModule {

    /**
     * Returned unchanged by provideClientId under the ClientId qualifier.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";

    @Provides
    @ClientId
    String provideClientId() {
        return CLIENT_ID;
    }

    @Provides
    SslVerifier sslVerifier() {
        return new StrictHostnameSslVerifier();
    }

    @Provides
    @Singleton
    SSLSocketFactory sslSocketFactory(X509TrustManager currentTrustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Holds a single trust manager, the one that TrustManagerFactory.cloudTrustManager
            // derives from the injected default.
            TrustManager[] trustManagers = new TrustManager[] {
                    TrustManagerFactory.cloudTrustManager(currentTrustManager)
            };
            // Passing null for the key managers and the SecureRandom leaves those choices to the
            // installed providers, so only the trust managers are set here.
            sslContext.init(null, trustManagers, null);

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, such as TLS being unavailable, is rethrown as an AssertionError. That
            // is an Error, so the provider needs no throws clause.
            throw new AssertionError(e);
        }
    }

    @Provides
    Client provideClient(SSLSocketFactory socketFactory) {
        OkHttpClient okClient = new OkHttpClient();
        // Every connection made through this client uses the singleton socket factory. Connecting
        // and reading each give up after 10 seconds.
        okClient.setSslSocketFactory(socketFactory);
        okClient.setConnectTimeout(10, TimeUnit.SECONDS);
        okClient.setReadTimeout(10, TimeUnit.SECONDS);

        return new OkClient(okClient);
    }

    @Provides
    Converter provideConverter() {
        return new GsonConverter(new Gson());
    }


    @Provides
    ErrorHandler provideErrorHandler() {
        return ErrorHandler.DEFAULT;
    }

    @Provides
    RestAdapter.LogLevel provideLogLevel() {
        // Logging is off, because level NONE is paired with the no-op Log from provideLog.
        return RestAdapter.LogLevel.NONE;
    }

    @Provides
    RestAdapter.Log provideLog() {
        return RestAdapter.Log.NONE;
    }

    @Provides
    X509TrustManager trustManager() {
        // Use the first of the default TrustManagers
        try {
            // Initialising with a null KeyStore loads the platform's default trusted certificates.
            // The first manager returned is then cast to X509TrustManager and used.
            javax.net.ssl.TrustManagerFactory trustManagerFactory = javax.net.ssl.TrustManagerFactory
                    .getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length > 0) {
                return (X509TrustManager) trustManagers[0];
            }
        } catch (NoSuchAlgorithmException | KeyStoreException nsae) {
            Logger.error("No Default TrustManager " + nsae);
        }
        // Reached when the factory returns no managers or throws one of the two caught exceptions.
        // The null then flows into sslSocketFactory's call to cloudTrustManager.
        return null;
    }

    @Provides
    RestAdapter provideRestAdapter(
            @ApiEndpoint Endpoint endpoint,
            Client client,
            Converter converter,
            ErrorHandler errorHandler,
            RestAdapter.Log log,
            RestAdapter.LogLevel logLevel
    ) {
        // Runs each command on the thread that called execute. Because it fills both executor
        // slots, requests and their callbacks run synchronously on the caller's thread rather than
        // on a background pool.
        Executor synchronousExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };

        return new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(endpoint)
                .setConverter(converter)
                .setErrorHandler(errorHandler)
                .setLogLevel(logLevel)
                .setLog(log)
                .setExecutors(synchronousExecutor, synchronousExecutor)
                .build();
    }
}
