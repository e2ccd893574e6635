/*
 * Runs history synchronization with the cloud on an IntentService worker thread, one intent at a
 * time. onCreate injects dependencies from the application graph. onHandleIntent pairs the ticket
 * and token observables, calls synchronizeHistory when a credential is present and unexpired,
 * waits on a latch until that pairing finishes, then posts change events on the main thread.
 * synchronizeHistory sends a request built from the history directory, resubmits it once through
 * fixRequestAndResubmit on a fixable error, deletes the sent link files, then applies the
 * response. Ticket and token sit in AtomicReferences, so a refreshed ticket reaches the later
 * image calls.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ApplicationVersionNumber;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.concurrent.SmartLatch;
import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.BooleanPreference;
import com.velnenor.androidapp.cameraaddon.infoeye.data.prefs.DateRangePreference;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryCloudService;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryDirectory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryImageService;
import com.velnenor.androidapp.cameraaddon.infoeye.history.SyncCompleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.HistoryOperations;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.HistorySyncResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * A background service for synchronizing the history with the cloud.
 * Uses {@link Intent}s as a way to request for
 * synchronizations; intents are redelivered if the service is killed.
 */
public class HistorySyncService extends IntentService {

    @Inject
    HistoryCloudService historyCloudService;
    @Inject
    HistoryImageService imageService;
    @Inject
    FileHelper fileHelper;
    @Inject
    Provider<HistorySyncRequest> requestProvider;
    @Inject
    BadRequestErrorHandler errorHandler;
    @HistorySync
    @Inject
    BooleanPreference hasSynchronized;
    @HistorySync
    @Inject
    DateRangePreference dateRangePreference;
    @Inject
    NpToket npToket;
    @Inject
    NpTicketErrorHandler npTicketErrorHandler;
    @Inject
    BadRequestErrorHandler badRequestErrorHandler;
    @Inject
    Bus bus;

    @Inject
    @ApplicationVersionNumber
    String appVersion;
    /**
     * Recreated for each intent with a count of one, and released from both the completion and the
     * error callback of the credential stream, so onHandleIntent returns only after that stream
     * has ended.
     */
    private SmartLatch mSmartLatch;

    public HistorySyncService() {
        super(HistorySyncService.class.getSimpleName());
        // If the process is killed before onHandleIntent returns, the system restarts the service
        // with the same intent, so an interrupted sync is attempted again.
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // onCreate runs before onHandleIntent, so every injected field is set before any intent is
        // handled; the cast requires the application object to be an InfoEyeApplication.
        InfoEyeApplication application = (InfoEyeApplication) getApplication();
        application.getApplicationGraph()
                .plus(new HistorySyncServiceModule())
                .inject(this);
    }

    /**
     * This service does not support binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(final Intent workIntent) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
        Logger.debug("SYNCHRONIZATION START_FOCUS (" + sdf.format(new Date()) + ")");
        mSmartLatch = new SmartLatch(1);
        // zip pairs the first value of each observable, so the sync starts only after both have
        // emitted; if either completes without a value, call never runs and onCompleted still
        // releases the latch.
        Observable<String> ticket = npToket.get(getApplication());
        Observable<String> nptoken = npToket.getTokenObservable(getApplication());
        Observable.zip(ticket, nptoken, new Func2<String, String, Boolean>() {
            @Override
            public Boolean call(String npTicket, String npToken) {
                Logger.debug("NPAM onHandleIntent zip");
                if (toketIsValid(npTicket, npToken)) {
                    synchronizeHistory(npTicket, npToken);
                }
                // The subscriber ignores this value; the only effect of call is starting the sync.
                return true;
            }
        }).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                mSmartLatch.release();
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug("NPAM onHandleIntent zip subscriber onError: "+e.getMessage());
                mSmartLatch.release();
            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
        try {
            Logger.debug("Awaiting for synchronization to finish");
            // Blocking keeps the worker thread inside onHandleIntent, so the next intent is not
            // taken up while credential retrieval is still pending.
            mSmartLatch.await();
        } catch (InterruptedException e) {
            // An interruption is only logged; the change events below are still posted.
            Logger.debug(e.getMessage());
        }

        // Posted whether or not synchronization ran or succeeded.
        postHistoryChangeEvent();
        Logger.debug("SYNCHRONIZATION END (" + sdf.format(new Date()) + ")");
    }

    @Override
    public void onDestroy() {
        Logger.debug("SERVICE IS BEING DESTROYED");
        super.onDestroy();
    }

    /**
     * Posts a {@link HistoryChangeEvent} on the bus.
     * This is called by the sync service to
     * notify subscribers that they should check for device history updates.
     */
    void postHistoryChangeEvent() {
        Logger.debug("NPAM CLOUD Posting a HistoryChangeEvent on the bus");
        // onHandleIntent runs on a worker thread, so the posts go through the main looper and
        // subscribers get them on the main thread; the history event is posted before the
        // completion event.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                bus.post(new HistoryChangeEvent(true));
                bus.post(new SyncCompleteEvent());
            }
        });
    }

    /**
     * Synchronizes the history stored on the device with the cloud service.
     */
    void synchronizeHistory(final String npTicket, final String npToken) {

        // Held in references so that fixRequestAndResubmit can replace the ticket after a 401, and
        // every later use in this sync, the resubmitted request and the image download and upload,
        // reads the new value.
        final AtomicReference<String> ticket = new AtomicReference<String>(npTicket);
        final AtomicReference<String> token = new AtomicReference<String>(npToken);

        // One directory object is shared by request building, link cleanup, file deletion, saving
        // and image transfers.
        final HistoryDirectory directory = new HistoryDirectory(getApplicationInfo());

        historyCloudService
                .buildRequest(directory, requestProvider)
                .flatMap(new Func1<HistorySyncRequest, Observable<HistorySyncResponse>>() {
                    @Override
                    public Observable<HistorySyncResponse> call(HistorySyncRequest request) {
                        Logger.debug("NPAM calling historyCloudService");
                        // Errors from this call go to fixRequestAndResubmit; the cleanup map runs
                        // only on a successful response, whether from the first call or from the
                        // resubmitted one.
                        return historyCloudService.synchronizeHistory(request, ticket.get(), token.get(), appVersion)
                                .onErrorFlatMap(
                                        fixRequestAndResubmit(getApplicationContext(), request, ticket, token)
                                )
                                .map(postSynchronizeCleanup(directory))
                                ;
                    }
                })

                .subscribe(new LoggingSubscriber<HistorySyncResponse>("SynchronizeHistory") {
                    @Override
                    public void next(final HistorySyncResponse response) {
                        Logger.debug("NPAM CLOUD Synchronize History onNext(): " + response + " TimeStamp = " + response.getTransactionTimestamp());
                        Logger.debug("NPAM CLOUD Response adds: ");
                        for (String add : response.getAddIds()) {
                            Logger.debug("NPAM CLOUD " + add);
                        }
                        Logger.debug("NPAM CLOUD Response deletes: ");
                        for (String delete : response.getDeleteIds()) {
                            Logger.debug("NPAM CLOUD " + delete);
                        }
                        // The stored date range now starts at the server's transaction timestamp,
                        // and the flag records that a sync response has been applied.
                        dateRangePreference.moveStartDate(response.getTransactionTimestamp());
                        hasSynchronized.set(true);

                        // Both the .json and the .jpg file of each deleted id are removed; the
                        // bare subscribe() starts each deletion without observing its items.
                        fileHelper.deleteFiles(directory, response.getDeleteIds(), ".json")
                             .subscribe();
                        fileHelper.deleteFiles(directory, response.getDeleteIds(), ".jpg")
                                .subscribe();

                        historyCloudService
                                .save(directory, response.getAdds())
                                .subscribe(
                                        new LoggingSubscriber<Boolean>("SaveHistoryEvent") {
                                            @Override
                                            public void completed() {

                                                // The image download starts only once the save
                                                // completes; if the save errors, LoggingSubscriber
                                                // logs it and no download starts.
                                                imageService.downloadImages(directory, ticket.get(), token.get())
                                                        .subscribe(new Subscriber<Boolean>() {
                                                            @Override
                                                            public void onCompleted() {
                                                                Logger.debug("NPAM CLOUD Done downloading images");
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                Logger.debug("NPAM CLOUD Problem downloading images: " + e.getMessage());
                                                                Logger.stackTrace();
                                                            }

                                                            @Override
                                                            public void onNext(Boolean aBoolean) {
                                                                Logger.debug("NPAM CLOUD Downloaded an image. Result = " + aBoolean);
                                                            }
                                                        });

                                            }
                                        }
                                );

                        final HistorySyncRequest request = response.getRequest();

                        // Uploads images for the add ids of the request that the response carries,
                        // using the current ticket and token.
                        imageService.uploadImages(directory, ticket.get(), token.get(), request.getAddIds())
                                .subscribe(new LoggingSubscriber("ImageUpload"));
                    }
                })
        ;
    }

    /**
     * Returns a function which will submit a fixed up version of the request based upon the error
     * encountered. Errors that cannot be fixed are re-thrown.
     */
    Func1<OnErrorThrowable, Observable<HistorySyncResponse>> fixRequestAndResubmit(final Context context, final HistorySyncRequest request, final AtomicReference<String> ticket, final AtomicReference<String> token) {
        // Decides from the cause of the wrapped error. A bad-request error that
        // badRequestErrorHandler can resolve is resubmitted with the cleaned request. Failing
        // that, a resolvable ticket error brings a new ticket and the original request is
        // resubmitted. Anything else is re-thrown, so the sync stream ends with that error. The
        // resubmitted call has no error handler of its own, so each sync makes at most one retry.
        return new Func1<OnErrorThrowable, Observable<HistorySyncResponse>>() {
            @Override
            public Observable<HistorySyncResponse> call(OnErrorThrowable throwable) {
                Logger.debug("NPAM CLOUD Error synchronizing history. " + throwable.getMessage());

                if (isRetrofitError(throwable)) {

                    if (badRequestErrorHandler.isResolvable(throwable)) {
                        HistorySyncRequest clean = badRequestErrorHandler.resolve(request, throwable);
                        return historyCloudService.synchronizeHistory(clean, ticket.get(), token.get(), appVersion);
                    } else if (npTicketErrorHandler.isResolvable(throwable)) {

                        Logger.debug("NPAM CLOUD calling npTicketErrorHandler.resolve()");
                        // resolve blocks this thread until ticket retrieval has finished, then
                        // returns the ticket observable whose value is used for the retry.
                        Observable<String> resolved = npTicketErrorHandler.resolve(context);
                        return resolved.flatMap(
                                new Func1<String, Observable<? extends HistorySyncResponse>>() {
                                    @Override
                                    public Observable<? extends HistorySyncResponse> call(String s) {
                                        ticket.set(s);  // save for possible further requests
                                        return historyCloudService.synchronizeHistory(request, ticket.get(), token.get(), appVersion);
                                    }
                                }
                        );
                    } else {
                        Logger.error("NPAM CLOUD Was not a recognizable error, re-throwing");
                        throw throwable;
                    }
                } else {
                    Logger.debug("NPAM CLOUD fixRequestAndResubmit called. Not a retrofit error.");
                    Logger.error("Was not a retrofit error, re-throwing");
                    throw throwable;
                }
            }

            boolean isRetrofitError(Throwable throwable) {
                // The OnErrorThrowable wraps the real failure, so the check is made on its cause;
                // subclasses of RetrofitError also count.
                return RetrofitError.class.isAssignableFrom(throwable.getCause().getClass());
            }
        };
    }

    /**
     * A post synchronize function which deletes the .json links for the add and delete operations.
     */
    Func1<HistorySyncResponse, HistorySyncResponse> postSynchronizeCleanup(final HistoryDirectory directory) {
        // Removes the pending-operation link files from the add and delete subdirectories for ids
        // in the sent request, then passes the response through unchanged so the subscriber still
        // receives it.
        return new Func1<HistorySyncResponse, HistorySyncResponse>() {
            @Override
            public HistorySyncResponse call(HistorySyncResponse historySyncResponse) {
                Logger.debug("Deleting links after successful sync response");
                HistorySyncRequest request = historySyncResponse.getRequest();
                HistoryOperations operations = request.getOperations();
                fileHelper.deleteFiles(directory.forAddOperations(), operations.getAddIds(), ".json")
                        .subscribe(new LoggingSubscriber("Delete link for add"));
                fileHelper.deleteFiles(directory.forDeleteOperations(), operations.getDeleteIds(), ".json")
                        .subscribe(new LoggingSubscriber("Delete link for delete"));
                return historySyncResponse;
            }
        };
    }

    /**
     * Logs each callback under the given name and then forwards it to a hook; the on* methods are
     * final, so subclasses override completed, error or next, whose defaults do nothing.
     */
    static class LoggingSubscriber<T> extends Subscriber<T> {

        private final String serviceName;

        LoggingSubscriber(String serviceName) {
            this.serviceName = serviceName;
        }

        @Override
        public final void onCompleted() {
            Logger.debug(serviceName + " onCompleted()");
            completed();
        }

        @Override
        public final void onError(Throwable e) {
            Logger.error(serviceName + " onError(): " + e);
            error(e);
        }

        @Override
        public final void onNext(T t) {
            Logger.debug(serviceName + " onNext(): " + t);
            next(t);
        }

        public void completed() {
        }

        public void error(Throwable e) {
        }

        public void next(T t) {
        }
    }

    /**
     * Checks that a ticket or a token is available and that the toket has not expired.
     */
    private boolean toketIsValid(String npTicket, String npToken) {
        // One non-empty credential is enough, but expiry is checked in both cases. Example: an
        // empty ticket and a null token give false without calling hasNotExpired, and a present
        // ticket with hasNotExpired false also gives false.
        return ((npTicket != null && npTicket.length() > 0 || npToken != null && npToken.length() > 0) &&
                npToket.hasNotExpired());
    }
}
