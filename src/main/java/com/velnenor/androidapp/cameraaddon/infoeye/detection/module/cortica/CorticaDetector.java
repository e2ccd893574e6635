/*
 * Sends a camera bitmap to a remote image-matching service and emits each match it returns as a
 * DetectionResult. detect chains three steps. buildRequest writes the bitmap to a JPEG in the
 * cache and gathers ticket, token and device data into one CorticaRequest.
 * requestToResponseFunction builds a Retrofit client and posts the multipart request, and
 * responseToResultFunction turns the response into a stream of results. An AtomicLong created per
 * detect call is set just before the request is sent and read when the response arrives, giving
 * the round-trip time reported on the event bus and to analytics. HTTP failures are logged,
 * reported when a status is available, and turned into an empty stream.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.cortica;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.Analytics;
import com.velnenor.androidapp.cameraaddon.infoeye.analytics.event.AnalyticsEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.Cortica;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.api.cortica.CorticaResponseTypeAdapter;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.event.CorticaEventId;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.security.TrustManagerFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DeviceInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Lazy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.io.IOUtils;

import retrofit.Endpoint;
import retrofit.Profiler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class CorticaDetector implements Detector {

    private final Context context;
    private final DeviceInfo deviceInfo;
    private final NpToket npToket;
    private final Endpoint endpoint;
    /**
     * Resolved only when a request is about to be sent, inside requestToResponseFunction, to build
     * the TLS client.
     */
    private final Lazy<X509TrustManager> x509TrustManagerLazyProvider;
    /**
     * Source of the elapsedRealtime readings used to time each request.
     */
    private final Clock clock;
    private final Analytics analytics;
    /**
     * Receives a CorticaEventId carrying the transaction id of each response, posted from the main
     * thread.
     */
    private final Bus eventBus;


    public CorticaDetector(Context context, DeviceInfo deviceInfo,
            NpToket npToket, Endpoint corticaEndpoint, Lazy<X509TrustManager> x509TrustManagerLazyProvider, Clock clock, Analytics analytics, Bus eventBus) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.npToket = npToket;
        this.endpoint = corticaEndpoint;
        this.x509TrustManagerLazyProvider = x509TrustManagerLazyProvider;
        this.clock = clock;
        this.analytics = analytics;
        this.eventBus = eventBus;

    }

    @Override
    public Observable<DetectionResult> detect(Bitmap bitmap, String correlationId) {
        // Shared by the request and response steps of this one detect call. It stays 0 until the
        // request is about to be sent.
        final AtomicLong detectionStartTime = new AtomicLong(0);

        Logger.info("TIMELOGGER:: Detect start time: " + System.currentTimeMillis());
        // buildRequest is invoked here, so its log line is written at detect time. The work inside
        // each step runs only on subscription.
        return Observable.create(buildRequest(bitmap))
                .flatMap(requestToResponseFunction(correlationId, detectionStartTime))
                .flatMap(responseToResultFunction(detectionStartTime));
    }

    private Observable.OnSubscribe<CorticaRequest> buildRequest(final Bitmap bitmap) {
        Logger.debug("TIMELOGGER:: Building Cortica detection request start time: "
                + System.currentTimeMillis());
        return new Observable.OnSubscribe<CorticaRequest>() {
            @Override
            public void call(Subscriber<? super CorticaRequest> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    // Ticket and token fall back to empty strings when reading them fails, and the
                    // request is still built and sent with them.
                    String npTicket = "";

                    try {
                        npTicket = new String(npToket.getTicket(context), "UTF8");
                    } catch (IOException e) {
                        Logger.error("Problem obtaining NP Ticket");
                    }

                    String npToken = "";

                    try {
                        npToken = new String(npToket.getToken(context), "UTF8");
                    } catch (IOException e) {
                        Logger.error("Problem obtaining NP Token");
                    }

                    Logger.debug("Getting request info...");

                    // getCorticaImageFile may return null. The request is built anyway, and the
                    // next step stops on the missing file.
                    subscriber.onNext(new CorticaRequest.Builder()
                                    .withImageFile(getCorticaImageFile(bitmap))
                                    .withUserId(deviceInfo.getHashedAndroidId())
                                    .withClientId("YOUR_CLIENT_ID")
                                    .withCorticaId("YOUR_CORTICA_ID")
                                    .withNpTicket(npTicket)
                                    .withNpToken(npToken)
                                    .withAppVersion(deviceInfo.getApplicationVersionNumber())
                                    .withLocale(deviceInfo.getLocale())
                                    .withLocation(deviceInfo.getLocation())
                                    .withCarrierId(deviceInfo.getCarrierId())
                                    .build()
                    );
                    // Exactly one request is emitted per subscription.
                    subscriber.onCompleted();
                }
            }
        };
    }

    private Func1<CorticaRequest, Observable<? extends CorticaResponse>> requestToResponseFunction(final String correlationId, final AtomicLong detectionStartTime) {
        return new Func1<CorticaRequest, Observable<? extends CorticaResponse>>() {
            @Override
            public Observable<? extends CorticaResponse> call(final CorticaRequest corticaRequest) {
                // create Gson with a type adapter that parses responses to POJO
                Type corticaResponseType = new TypeToken<CorticaResponse>() {}.getType();
                // A new Gson instance is built for every request, with CorticaResponseTypeAdapter
                // registered to turn the response body into a CorticaResponse.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(corticaResponseType, new CorticaResponseTypeAdapter())
                        .create();
                // Without an image file nothing is sent, and the detect stream completes with no
                // results.
                if (corticaRequest.getImageFile() == null) {
                    Logger.error("No image file to send");
                    return Observable.empty();
                }
                // The RestAdapter below is also rebuilt per request. It uses the Gson converter,
                // the injected endpoint, profiler hooks that only log timestamps, BASIC logging
                // sent to Logger.debug, and a client from createClient using the lazily resolved
                // trust manager.
                Logger.info("TIMELOGGER Image file is %d bytes", corticaRequest.getImageFile().length());


                // build a RestAdapter for a specific API interface and containing the converter
                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setConverter(new GsonConverter(gson))
                        .setEndpoint(endpoint)
                        .setProfiler(new Profiler() {
                            @Override
                            public Object beforeCall() {
                                Logger.info("TIMELOGGER:: About to send request time: " + System.currentTimeMillis());
                                // beforeCall returns null, so afterCall receives no data from it.
                                return null;
                            }

                            @Override
                            public void afterCall(RequestInformation requestInfo, long elapsedTime, int statusCode, Object beforeCallData) {
                                Logger.info("TIMELOGGER:: Cortica response started time: " + System.currentTimeMillis());
                            }
                        })
                        .setClient(createClient(x509TrustManagerLazyProvider.get()))
                        .setLogLevel(RestAdapter.LogLevel.BASIC)
                        .setLog(new RestAdapter.Log() {
                            @Override
                            public void log(String message) {
                                Logger.debug("TIMELOGGER " + message);
                            }
                        })
                        .build();

                Logger.debug("ParallelExecutionRunning Cortica detector...");
                Cortica cortica = restAdapter.create(Cortica.class);

                TypedString longitudePart = null;
                TypedString latitudePart = null;

                // Latitude and longitude parts stay null when the device reports no location.
                if (corticaRequest.getLocation() != null) {
                    latitudePart = new TypedString(String.valueOf(corticaRequest.getLocation().getLatitude()));
                    longitudePart = new TypedString(String.valueOf(corticaRequest.getLocation().getLongitude()));
                }

                // Timing starts here, after the client is built and just before the call, so
                // client setup is not counted in the detection time.
                detectionStartTime.set(clock.elapsedRealtime());

                Logger.debug("Header: " + deviceInfo.getUserAgentDetails(context));
                // Any failure of the call goes through errorIgnoreFunction and ends as an empty
                // stream rather than onError.
                return cortica.matchImage(
                        corticaRequest.getNpTicket(),
                        corticaRequest.getNpToken(),
                        correlationId,
                        corticaRequest.getClientId(),
                        corticaRequest.getCorticaId(),
                        deviceInfo.getUserAgentDetails(context),
                        corticaRequest.getUserId(),
                        new TypedFile("image/jpg", corticaRequest.getImageFile()),
                        new TypedString(corticaRequest.getAppVersion()),
                        new TypedString(corticaRequest.getLocale()),
                        new TypedString(corticaRequest.getCarrierId()),
                        new TypedString("image"),
                        latitudePart,
                        longitudePart)

                        .onErrorResumeNext(errorIgnoreFunction());

            }
        };

    }

    private Func1<Throwable, Observable<? extends CorticaResponse>> errorIgnoreFunction() {
        return new Func1<Throwable, Observable<? extends CorticaResponse>>() {
            @Override
            public Observable<? extends CorticaResponse> call(Throwable throwable) {
                // The cast assumes every failure from matchImage is a RetrofitError.
                RetrofitError retrofitError = (RetrofitError) throwable;
                Logger.error("message: " + retrofitError.getMessage() + " cause: " + retrofitError.getCause());
                final Response response = retrofitError.getResponse();
                // A response exists only when the server answered with a status. Only then is the
                // status code sent to analytics under the error action.
                if (response != null) {
                    Logger.error("got response status code: " + response.getStatus()
                                    + " reason: " + response.getReason());
                    analytics.event(new AnalyticsEvent() {
                        @Override
                        public String getCategory() {
                            return "Cortica_Detection";
                        }

                        @Override
                        public String getAction() {
                            return "error";
                        }

                        @Override
                        public String getLabel() {
                            return "HTTP Code Status: " + String.valueOf(response.getStatus());
                        }
                    });
                }
                // Returning empty completes the detect stream without results instead of
                // propagating the error.
                return Observable.empty();
            }
        };
    }

    private Func1<CorticaResponse, Observable<? extends DetectionResult>> responseToResultFunction(final AtomicLong detectionStartTime) {
        return new Func1<CorticaResponse, Observable<? extends DetectionResult>>() {

            @Override
            public Observable<? extends DetectionResult> call(final CorticaResponse corticaResponse) {
                // Time elapsed since the request was about to be sent; for example, a start of
                // 1000 ms and a response at 1850 ms give 850 ms.
                final long detectionTime = clock.elapsedRealtime() - detectionStartTime.longValue();
                Logger.debug("Cortica transaction id: " + corticaResponse.getTransactionId());
                Logger.debug("Got response in " + detectionTime + " millis.");

                Logger.debug("TIMELOGGER:: Cortica response complete time: " + System.currentTimeMillis());
                Logger.info("TIMELOGGER:: Cortica transaction id: " + corticaResponse.getTransactionId());
                // The bus post and analytics event run later on the main looper, so the results
                // below are returned without waiting for them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        eventBus.post(
                                new CorticaEventId(corticaResponse.getTransactionId()));
                        analytics.event(new AnalyticsEvent() {
                            @Override
                            public String getCategory() {
                                return "Cortica_Detection";
                            }

                            @Override
                            public String getAction() {
                                return corticaResponse.getTransactionId();
                            }

                            @Override
                            public String getLabel() {
                                return String.valueOf(detectionTime);
                            }
                        });

                    }
                });

                // Each entry of getResults becomes a separate DetectionResult emission.
                return Observable.from(corticaResponse.getResults());
            }
        };
    }

    File getCorticaImageFile(Bitmap bitmap) {
        // Every call reuses the same cache path and deletes any earlier image first, so each
        // upload overwrites the previous file.
        File file = new File(context.getCacheDir(), "cortica.jpg");
        if (file.exists() && file.delete()) {
            Logger.debug("Deleted existing cortica image");
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // JPEG quality 30 keeps the upload small at the cost of image detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);
            return file;
        } catch (FileNotFoundException fnf) {
            Logger.error("Problem getting image to send: " + fnf.getMessage());
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
        }
        // Reached only when the file cannot be opened. A null file makes the request step emit
        // nothing.
        return null;
    }

    Client createClient(X509TrustManager x509TrustManager) {
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            // The given trust manager is wrapped by TrustManagerFactory.corticaTrustManager and
            // installed as the only trust manager of a TLS context.
            TrustManager[] wrappedTrustManagers = {TrustManagerFactory.corticaTrustManager(x509TrustManager)};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, wrappedTrustManagers, null);
            okHttpClient.setSslSocketFactory(sslContext.getSocketFactory());

        } catch (Exception e) {
            // If the TLS context cannot be set up, the error is only logged and the client is
            // returned with OkHttp's default socket factory.
            Logger.error("Error creating ssl context " + e);
        }
        return new OkClient(okHttpClient);
    }

}
