package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponseTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.data.CorticaEndpoint;
import com.velnenor.androidapp.cameraaddon.infoeye.security.TrustManagerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.okhttp.OkHttpClient;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * A Dagger module for the Cortica API, built the way CorticaDetector builds it: a Gson converter
 * that parses responses with {@link CorticaResponseTypeAdapter} and an OkHttp client pinned with
 * the Cortica trust manager. The endpoint and trust manager come from the graph it is added to.
 */
@Module(
        complete = false,
        library = true
)
public class CorticaApiModule {

    @Provides
    Cortica provideCortica(@CorticaEndpoint Endpoint endpoint, Lazy<X509TrustManager> trustManager) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<CorticaResponse>() {}.getType(), new CorticaResponseTypeAdapter())
                .create();

        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            // As in CorticaDetector, a failure leaves OkHttp's default socket factory in place.
            TrustManager[] wrappedTrustManagers = {TrustManagerFactory.corticaTrustManager(trustManager.get())};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, wrappedTrustManagers, null);
            okHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            Logger.error("Error creating ssl context " + e);
        }

        return new RestAdapter.Builder()
                .setConverter(new GsonConverter(gson))
                .setEndpoint(endpoint)
                .setClient(new OkClient(okHttpClient))
                .build()
                .create(Cortica.class);
    }
}
