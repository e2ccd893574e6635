package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.history.History;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryChangeEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryDirectory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.otto.Bus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Saves a detection to the local history: the add event sent in the "historyEvent" extra, with
 * the snapshot it was detected on as its picture. Subscribers of the bus then hear of the change,
 * which starts the cloud sync.
 */
public class SaveHistoryService extends IntentService {

    /**
     * Intent extra holding the add event JSON, written by the {@link History} Gson.
     */
    public static final String EXTRA_HISTORY_EVENT = "historyEvent";

    static final int JPEG_QUALITY = 85;

    @Inject
    HistoryLocalService historyLocalService;

    @Inject
    SnapshotCache snapshotCache;

    @Inject
    @History
    Gson gson;

    @Inject
    Bus bus;

    public SaveHistoryService() {
        super(SaveHistoryService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        InfoEyeApplication application = (InfoEyeApplication) getApplication();
        application.getApplicationGraph()
                .plus(new SaveHistoryServiceModule())
                .inject(this);
    }

    /**
     * Runs on the worker thread; the files are written before this returns.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        AddEvent event = gson.fromJson(intent.getStringExtra(EXTRA_HISTORY_EVENT), AddEvent.class);
        Bitmap picture = snapshotCache.getScaledBitmap();
        if (event == null || picture == null) {
            Logger.error("Nothing to save to history: event " + event + ", picture " + picture);
            return;
        }

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);

        historyLocalService.save(new HistoryDirectory(getApplicationInfo()), event,
                new ByteArrayInputStream(jpeg.toByteArray()))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug("History event saved.");
                        postHistoryChangeEvent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("Error saving history event: " + e);
                    }

                    @Override
                    public void onNext(Boolean linked) {
                    }
                });
    }

    /**
     * The bus only takes posts on the main thread.
     */
    void postHistoryChangeEvent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                bus.post(new HistoryChangeEvent());
            }
        });
    }
}
