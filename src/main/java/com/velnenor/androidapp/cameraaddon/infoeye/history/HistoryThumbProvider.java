/*
 * Produces a square thumbnail bitmap from the history JPEG whose file name sorts last.
 * getThumbnailFile picks that file from the history directory, and loadHistoryThumbnail decodes it
 * with Picasso.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import android.graphics.Bitmap;
import android.net.Uri;

import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.functions.Func2;

public class HistoryThumbProvider {
    private final Picasso picasso;
    private final HistoryDirectory historyDirectory;
    private final FileHelper fileHelper;

    public HistoryThumbProvider(Picasso picasso, HistoryDirectory historyDirectory, FileHelper fileHelper) {
        this.picasso = picasso;
        this.historyDirectory = historyDirectory;
        this.fileHelper = fileHelper;
    }

    /**
     * Picasso's get() loads synchronously and rejects calls on the main thread, so this must be
     * subscribed on a background thread. The image bypasses the memory cache and is center-cropped
     * to thumbSize by thumbSize. An IOException is wrapped in OnErrorThrowable so it reaches
     * onError.
     */
    public Observable<Bitmap> loadHistoryThumbnail(final int thumbSize) {
        return getThumbnailFile()
                .map(new Func1<File, Bitmap>() {
                    @Override
                    public Bitmap call(File file) {
                        try {
                            Uri thumbUri = Uri.fromFile(file);
                            return picasso.load(thumbUri)
                                    .skipMemoryCache()
                                    .centerCrop()
                                    .resize(thumbSize, thumbSize)
                                    .get();
                        } catch (IOException e) {
                            throw OnErrorThrowable.from(e);
                        }
                    }
                });
    }

    /**
     * Gets the jpg file with the greatest name in the history directory.
     */
    Observable<File> getThumbnailFile() {
        Logger.debug("Getting history thumbnail list.");
        return Observable.from(historyDirectory)
                .filter(fileHelper.fileTypeFilter("jpg"))
                .toSortedList(new Func2<File, File, Integer>() {
                    @Override
                    public Integer call(File thisFile, File thatFile) {
                        return thatFile.getName().compareTo(thisFile.getName());
                    }
                })
                .flatMap(new Func1<List<? extends File>, Observable<? extends File>>() {
                    @Override
                    public Observable<? extends File> call(List<? extends File> files) {
                        // take(1) keeps only the greatest name; an empty list emits nothing, so no
                        // bitmap is loaded.
                        return Observable.from(files).take(1);
                    }
                });
    }
}
