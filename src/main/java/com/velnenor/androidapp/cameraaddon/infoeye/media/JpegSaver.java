/*
 * Writes a JPEG stream to a file named fileName plus ".jpg" inside a directory, as an RxJava
 * OnSubscribe that emits that File and completes. The directory is created before anything else.
 * If the file already exists it is emitted as it is and the stream is not read. A failure to
 * create the directory or copy the bytes goes to onError, and no file is emitted.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.media;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Directory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * Use this class to save JPEG byte streams to a specified location.
 */
public class JpegSaver implements Observable.OnSubscribe<File> {

    /**
     * Read to the end and closed by call() on the write path; a later subscription finds the file
     * present and emits it without reading.
     */
    private final InputStream inputStream;
    private final Directory directory;
    private final String fileName;

    public JpegSaver(Directory directory, InputStream inputStream, String fileName) {
        this.inputStream = inputStream;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void call(Subscriber<? super File> subscriber) {
        File file = null;
        try {
            directory.create();
            file = new File(directory.asFile(), fileName + ".jpg");
        } catch (IOException e) {
            subscriber.onError(e);
            return;
        }

        // An existing file is not overwritten, so saving twice under the same name keeps the first
        // image's bytes.
        if (file == null || file.exists()) {
            subscriber.onNext(file);
            subscriber.onCompleted();
            return;
        }

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            IOUtils.copy(inputStream, outputStream);
        } catch (IOException e) {
            subscriber.onError(e);
            return;
        } finally {
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(inputStream);
        }
        subscriber.onNext(file);
        subscriber.onCompleted();
    }
}
