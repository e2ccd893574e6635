/*
 * Moves history between local JSON files and the cloud service. buildRequest reads the add and
 * delete event files from their directories, merges them and packs them into sync requests in
 * groups of five. synchronizeHistory sends one request and pairs the server's reply with the
 * request it answers. save writes server events as JSON files named by event id, skipping any
 * whose id would leave the history directory or whose write fails, then links each saved file into
 * the image-download directory.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.CloudEye;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.HistorySyncRequest;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DeleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.HistoryEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.HistoryOperations;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.HistorySyncResponse;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Directory;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Provider;

import rx.Observable;
import rx.functions.Func1;

public class HistoryCloudService {

    /**
     * Retries after the first failed symlink; retry(5) allows up to six attempts in total.
     */
    private static final int SYMLINK_RETRY_COUNT = 5;
    /**
     * Events per sync request; for example, 12 event files give requests of 5, 5 and 2 operations.
     */
    private static final int EVENT_BUFFER_SIZE = 5;

    private final CloudEye cloudEye;
    private final Gson gson;
    private final FileHelper fileHelper;

    public HistoryCloudService(CloudEye cloudEye, Gson gson, FileHelper fileHelper) {
        this.cloudEye = cloudEye;
        this.gson = gson;
        this.fileHelper = fileHelper;
    }

    public Observable<HistorySyncRequest> buildRequest(final HistoryDirectory historyDirectory, final Provider<HistorySyncRequest> requestProvider) {
        final Directory add = historyDirectory.forAddOperations();
        final Directory delete = historyDirectory.forDeleteOperations();
        final Observable<HistoryEvent> adds = getHistoryEvents(add, AddEvent.class);
        final Observable<HistoryEvent> deletes = getHistoryEvents(delete, DeleteEvent.class);

        // Merging before buffering lets one request carry adds and deletes together, and the last
        // buffer may hold fewer than five.
        final Observable<List<HistoryEvent>> actionBuffer = Observable.merge(adds, deletes).buffer(EVENT_BUFFER_SIZE);

        return actionBuffer.map(new Func1<List<HistoryEvent>, HistorySyncRequest>() {
            @Override
            public HistorySyncRequest call(List<HistoryEvent> toUpload) {
                Logger.debug("Building a request...");
                HistorySyncRequest request = requestProvider.get();
                request.setOperations(new HistoryOperations(toUpload));
                return request;
            }
        }).defaultIfEmpty(requestProvider.get());
    }

    public Observable<HistorySyncResponse> synchronizeHistory(final HistorySyncRequest request,
                                                              final String npTicket,
                                                              final String npToken,
                                                              final String appVersion) {
        Logger.debug("NPAM CLOUD Synchronizing with the server");

        return cloudEye.synchronize(npTicket, npToken, appVersion, request)
                .map(new Func1<HistorySyncResponse, HistorySyncResponse>() {
                    @Override
                    public HistorySyncResponse call(HistorySyncResponse response) {
                        // Subscribers receive the request together with the server's reply in a
                        // single object.
                        return new HistorySyncResponse(request, response);
                    }
                });
    }

    public Observable<Boolean> save(final HistoryDirectory historyDirectory, final List<AddEvent> toSave) {
        // An event whose save fails is skipped, and the events after it are still saved.
        return Observable.from(toSave).flatMap(new Func1<AddEvent, Observable<? extends File>>() {
            @Override
            public Observable<? extends File> call(AddEvent add) {
                //the id is the file name
                final String fileName = add.getEventId() + ".json";
                // Rejects ids that resolve outside the history directory before anything is
                // written; for example, an id of "../x" gives "../x.json", whose canonical path
                // lies above the base, so that event is dropped.
                if (!isInsideDirectory(historyDirectory.asFile(), fileName)) {
                    Logger.error("Ignored an event with an invalid id from server");
                    return Observable.empty();
                }
                // A failed write becomes an empty stream, so only that event is lost.
                return fileHelper.save(gson, historyDirectory, add, fileName)
                        .onErrorResumeNext(Observable.<File>empty());
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends File>>() {
            // An error that still reaches this point, such as one thrown while handling an event,
            // ends the stream quietly instead of failing the subscriber, and events not yet
            // handled are not saved.
            @Override
            public Observable<? extends File> call(Throwable throwable) {
                Logger.error("Ignored an error saving JSON from server");
                return Observable.empty();
            }
        }).flatMap(new Func1<File, Observable<? extends Boolean>>() {
            @Override
            public Observable<? extends Boolean> call(File file) {
                // The Boolean emitted for each file is whatever fileHelper.symlink reports.
                return fileHelper.symlink(file, historyDirectory.forImageDownloads())
                        .retry(SYMLINK_RETRY_COUNT);
            }
        });
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved first.
     * The trailing separator stops a sibling folder such as history2 from matching a base named
     * history. An IOException counts as outside.
     */
    private static boolean isInsideDirectory(final File base, final String fileName) {
        try {
            final String basePath = base.getCanonicalPath();
            final String filePath = new File(base, fileName).getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Emits one event for each .json file in the directory, parsed into the given class by
     * fileHelper.fromJson.
     */
    Observable<HistoryEvent> getHistoryEvents(final Directory historyDirectory, final Class<? extends HistoryEvent> eventClass) {
        return Observable.from(historyDirectory)
                .filter(fileHelper.fileTypeFilter(".json"))
                .flatMap(new Func1<File, Observable<? extends HistoryEvent>>() {
                    @Override
                    public Observable<? extends HistoryEvent> call(File file) {
                        return fileHelper.fromJson(gson, file, eventClass);
                    }
                });
    }
}
