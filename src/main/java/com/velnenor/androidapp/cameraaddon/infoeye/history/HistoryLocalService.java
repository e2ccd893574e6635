/*
 * Manages the local history folder, where each event is eventId.json, a serialized AddEvent, plus
 * a JPEG. save writes both files and symlinks them into the image-upload directory, and also links
 * the JSON into the add-operations directory, for later syncing. processDeletes records each
 * removed event as a DeleteEvent in the delete-operations directory before erasing the event's
 * files. loadHistory reads back the AddEvents and discards any event whose JSON fails to parse.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.DeleteEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.media.JpegSaver;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Symlinker;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class HistoryLocalService {
    /**
     * Limits resubscriptions of the JPEG symlink only; the two JSON symlinks are not retried.
     */
    private static final int SYMLINK_RETRY_COUNT = 5;
    private final FileHelper fileHelper;
    private final Gson gson;
    private final DateFactory dates;

    public HistoryLocalService(FileHelper fileHelper, Gson gson, DateFactory dateFactory) {
        this.fileHelper = fileHelper;
        this.gson = gson;
        this.dates = dateFactory;
    }

    /**
     * For each event id it builds the JSON and JPEG File pair, saves a DeleteEvent, and then
     * deletes the pair, emitting deleteFiles' Booleans.
     */
    public Observable<Boolean> processDeletes(final HistoryDirectory historyDirectory, Collection<String> eventIdsToDelete) {
        return Observable.from(eventIdsToDelete)
                .flatMap(new Func1<String, Observable<HistoryItem>>() {
                    @Override
                    public Observable<HistoryItem> call(String eventId) {
                        return historyItemFrom(historyDirectory, eventId);
                    }
                })
                .flatMap(new Func1<HistoryItem, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final HistoryItem historyItem) {
                        // The DeleteEvent copies the event id and image hash out of the JSON file,
                        // so it must be written before the files go. If the save fails, the delete
                        // step never runs and the files stay.
                        return saveDelete(historyDirectory, historyItem.getJsonFile())
                                .flatMap(new Func1<File, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(File unused) {
                                        return fileHelper.deleteFiles(historyItem);
                                    }
                                });
                    }
                });
    }

    /**
     * Saves the add event and jpeg,
     * then symlinks the newly saved files to each of the directories that need to know about them.
     */
    public Observable<Boolean> save(final HistoryDirectory directory, AddEvent event, InputStream image) {
        // The JSON and JPEG streams run independently through merge. The result emits one Boolean
        // per symlink and errors if either save fails.
        Observable<Boolean> saveAddEvent = fileHelper.save(gson, directory, event, event.getEventId() + ".json")
                .flatMap(new Func1<File, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(File file) {
                        // The same JSON file is linked into two places: the image-upload directory
                        // for pairing with the JPEG, and the add-operations directory.
                        return Observable.merge(
                                Observable.create(new Symlinker(file, directory.forImageUploads())),
                                Observable.create(new Symlinker(file, directory.forAddOperations()))
                        );
                    }
                });

        Observable<Boolean> saveImage = Observable.create(new JpegSaver(directory, image, event.getEventId()))
                .flatMap(new Func1<File, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(File file) {
                        // retry resubscribes only the symlink Observable, up to five more times;
                        // the JPEG itself is not rewritten.
                        return fileHelper.symlink(file, directory.forImageUploads()).retry(SYMLINK_RETRY_COUNT);
                    }
                });

        return Observable.merge(saveAddEvent, saveImage);
    }

    /**
     * Emits one AddEvent per JSON file in the history directory, in directory order.
     */
    public Observable<AddEvent> loadHistory(final HistoryDirectory directory) {
        return Observable.from(directory)
                .filter(fileHelper.fileTypeFilter("json"))
                .flatMap(new Func1<File, Observable<AddEvent>>() {
                    @Override
                    public Observable<AddEvent> call(final File file) {
                        Logger.debug("NPAM CLOUD Parsing file: " + file.getName());
                        return fileHelper.fromJson(gson, file, AddEvent.class)
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends AddEvent>>() {
                                    @Override
                                    public Observable<? extends AddEvent> call(Throwable throwable) {
                                        // A file that fails to parse has its whole event removed
                                        // through deleteHistory, using the name with ".json"
                                        // stripped as the id. It is then skipped, so one bad file
                                        // does not end the stream.
                                        final String eventId = file.getName().replace(".json", "");
                                        directory.deleteHistory(eventId);
                                        return Observable.empty();
                                    }
                                });
                    }
                });
    }

    /**
     * Reads the AddEvent from the json file and create a DeleteEvent to be saved in the directory.
     */
    Observable<File> saveDelete(final HistoryDirectory historyDirectory, File jsonFile) {
        // The DeleteEvent is stamped with the current time and saved as eventId.json in the
        // delete-operations directory.
        return fileHelper.fromJson(gson, jsonFile, AddEvent.class)
                .flatMap(new Func1<AddEvent, Observable<File>>() {
                    @Override
                    public Observable<File> call(AddEvent addEvent) {
                        DeleteEvent deleteEvent = new DeleteEvent(addEvent.getEventId(), addEvent.getImageHash(), dates.now());
                        return fileHelper.save(gson, historyDirectory.forDeleteOperations(), deleteEvent, deleteEvent.getEventId() + ".json");
                    }
                });
    }

    /**
     * Creates Files for the json and jpg comprising a single history event.
     */
    Observable<HistoryItem> historyItemFrom(final HistoryDirectory historyDirectory, String eventId) {
        // zip yields exactly one HistoryItem from the single JSON File and the single JPEG File;
        // if either create emits nothing, no item is produced.
        Observable<File> jsonCreator = fileHelper.create(historyDirectory, eventId + ".json");
        Observable<File> jpegCreator = fileHelper.create(historyDirectory, eventId + ".jpg");
        return Observable.zip(jsonCreator, jpegCreator, new Func2<File, File, HistoryItem>() {
            @Override
            public HistoryItem call(File jsonFile, File jpegFile) {
                return new HistoryItem(jsonFile, jpegFile);
            }
        });
    }

    /**
     * Encapsulates the two files that represent an InfoEye history event.
     */
    static class HistoryItem implements Iterable<File> {
        private final File jsonFile;
        private final File imageFile;

        public HistoryItem(File jsonFile, File imageFile) {
            this.jsonFile = jsonFile;
            this.imageFile = imageFile;
        }

        public File getJsonFile() {
            return jsonFile;
        }

        @Override
        public Iterator<File> iterator() {
            List<File> files = Arrays.asList(jsonFile, imageFile);
            return files.iterator();
        }
    }

    public static class SavedImage {
        private final Bitmap bitmap;
        private final int quality;

        public SavedImage(Bitmap bitmap, int quality) {
            this.bitmap = bitmap;
            this.quality = quality;
        }
    }

}
