/*
 * Posts one support feedback report per postEvent call. Each call builds a new RestAdapter on an
 * OkHttp client whose TLS context gets a trust manager from the security TrustManagerFactory,
 * which is itself given the platform default X509TrustManager found by getDefaultTrustManager. The
 * feedback fields are packed into a JsonFeedback and turned into a JSON string with the injected
 * Gson. That string goes out as the request body through the CorticaFeedback interface, and its
 * Observable is returned unchanged.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.feedback.cortica;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.okhttp.OkHttpClient;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedString;

import rx.Observable;

public class CorticaFeedbackPost {

    /**
     * Base URL of the adapter; the CorticaFeedback path /{user_id}/support is resolved against it.
     */
    private final Endpoint endpoint;
    private final String userId;
    /**
     * Only its toString form is sent, as phone_locale, e.g. "en_US" for English in the United
     * States.
     */
    private final Locale locale;
    private Gson gson;

    public CorticaFeedbackPost(Endpoint endpoint, String userId, Locale locale, Gson gson) {
        this.endpoint = endpoint;
        this.userId = userId;
        this.locale = locale;
        this.gson = gson;
    }

    /**
     * No adapter or client is cached, so every call repeats the trust manager lookup and the TLS
     * setup. imageType is sent as suggested_image_type and status as reported_status.
     */
    public Observable<retrofit.client.Response> postEvent(String imageType, String status, String transactionId, String supportText) {
        // May be null when the default factory can't be built; it is still handed to createClient.
        final X509TrustManager defaultTrustManager = getDefaultTrustManager();
        RestAdapter adapter = new RestAdapter.Builder()
                .setConverter(new GsonConverter(new Gson()))
                .setEndpoint(endpoint)
                .setClient(createClient(defaultTrustManager))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        Logger.debug(message);
                    }
                })
                .build();

        CorticaFeedback feedback = adapter.create(CorticaFeedback.class);
        // JsonFeedback.from takes its arguments in a different order from postEvent: locale,
        // status, imageType, supportText, transactionId.
        JsonFeedback jsonFeedback = JsonFeedback.from(locale.toString(), status, imageType, supportText, transactionId);

        // The body is serialized here with the injected Gson and wrapped in a TypedString, so the
        // adapter's GsonConverter never sees it.
        String jsonFeedbackString = gson.toJson(jsonFeedback, JsonFeedback.class);

        Logger.debug("jsonFeedback = " + jsonFeedbackString);

        return feedback.sendFeedback(
                "application/json",
                "application/json; charset=UTF-8",
                "YOUR_CORTICA_ID",
                userId,
                new TypedString(jsonFeedbackString)
        );
    }

    private X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // A null KeyStore makes the factory use the platform's default trust anchors.
            tmf.init((KeyStore) null);

            TrustManager[] trustManagers = tmf.getTrustManagers();
            // Only the first manager is used, and it is cast without a type check; an empty array
            // or a caught exception yields null.
            if (trustManagers.length > 0) {
                return (X509TrustManager) trustManagers[0];
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Logger.error("No Default TrustManager " + e);
        }
        return null;
    }

    private Client createClient(X509TrustManager defaultTrustManager) {
        OkHttpClient client = new OkHttpClient();
        try {
            TrustManager[] trustManagers =
                    { com.velnenor.androidapp.cameraaddon.infoeye.security.TrustManagerFactory
                            .corticaTrustManager(defaultTrustManager) };

            // If any exception is thrown while building the context, it is logged below and the
            // client is returned with OkHttp's default socket factory.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, null);

            client.setSslSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            Logger.error("Error creating ssl context " + e);
        }

        return new OkClient(client);
    }

    /**
     * Gson model of the request body; the SerializedName values give the snake_case JSON keys.
     */
    public static class JsonFeedback {

        @SerializedName("phone_locale")
        private String phoneLocale;

        @SerializedName("reported_status")
        private String reportedStatus;

        @SerializedName("suggested_image_type")
        private String suggestedImageType;

        @SerializedName("support_text")
        private String supportText;

        @SerializedName("transaction_id")
        private String transactionId;

        public static JsonFeedback from(String phoneLocale, String reportedStatus, String suggestedImageType, String supportText, String transactionId) {
            JsonFeedback jsonFeedback = new JsonFeedback();
            jsonFeedback.phoneLocale = phoneLocale;
            jsonFeedback.reportedStatus = reportedStatus;
            jsonFeedback.suggestedImageType = suggestedImageType;
            jsonFeedback.supportText = supportText;
            jsonFeedback.transactionId = transactionId;
            return jsonFeedback;
        }
    }

}
