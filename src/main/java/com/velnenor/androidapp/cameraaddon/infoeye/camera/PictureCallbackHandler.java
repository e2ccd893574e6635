/*
 * Turns one captured JPEG from an ImageCapture into two outputs, each built on its own new thread
 * once subscribed. One output is a scaled, and possibly cropped, bitmap in the SnapshotCache. The
 * other is a new file carrying an EXIF orientation, whose Uri goes into the same cache and which
 * is announced to the media scanner. prepareImageForDetection zips the two into one result that is
 * true only when both succeed. Nothing runs until that combined Observable is subscribed.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.media.ImageManipulations;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class PictureCallbackHandler {

    private final FileHelper fileHelper;
    private final SnapshotCache snapshotCache;
    private final Context context;

    public PictureCallbackHandler(FileHelper fileHelper, SnapshotCache snapshotCache, Context context) {
        this.fileHelper = fileHelper;
        this.snapshotCache = snapshotCache;
        this.context = context;
    }

    /**
     * zip pairs the single value each job emits. For example, cached true and saved false gives
     * false.
     */
    public Observable<Boolean> prepareImageForDetection(final ImageCapture imageCapture) {
        Observable<Boolean>  cacheImages = cacheSnapshot(imageCapture);
        Observable<Boolean> savePictureToAlbum = savePictureToAlbum(imageCapture);

        return Observable.zip(cacheImages, savePictureToAlbum,
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean snapshotCached, Boolean savedToAlbum) {
                        return snapshotCached && savedToAlbum;
                    }
                }
        );
    }

    /**
     * Decodes and scales the JPEG bytes with the capture rotation through ImageManipulations. A
     * cropped bitmap is added only for a non-null, non-empty crop rectangle. Rect(10,10,10,50) has
     * zero width, so it is empty and only the scaled bitmap is cached. Reaching the end always
     * emits true.
     */
    Observable<Boolean> cacheSnapshot(final ImageCapture imageCapture) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Logger.debug("Caching the snapshot");
                ImageManipulations manipulations = new ImageManipulations();
                byte[] imageBytes = imageCapture.getImageBytes();
                int rotation = imageCapture.getRotation();
                Bitmap scaledBitmap = manipulations.scaledBackground(imageBytes, rotation, snapshotCache);
                // Drops the bitmaps of an earlier capture, so its crop is not taken for this one.
                snapshotCache.clear();
                snapshotCache.putScaledBitmap(scaledBitmap);

                Rect cropArea = imageCapture.getCropArea();
                if (cropArea != null && !cropArea.isEmpty()) {
                    Bitmap croppedBitmap = manipulations.croppedBitmap(imageBytes, rotation, cropArea, snapshotCache);
                    snapshotCache.putCroppedBitmap(croppedBitmap);
                } else {
                    Logger.debug("Cropped area was null or empty");
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

        // Each subscription gets a fresh thread, so the decoding and scaling stay off the
        // subscriber's thread.
        return observable.subscribeOn(Schedulers.newThread());
    }

    /**
     * On failure this emits false and completes instead of calling onError, so the zip in
     * prepareImageForDetection can still produce a combined result.
     */
    Observable<Boolean> savePictureToAlbum(final ImageCapture imageCapture) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Logger.debug("Saving the image to the album");
                File capturedImageFile;
                try {
                    capturedImageFile = fileHelper.createFileToNewCaptureImage(new Date());
                } catch (IOException e) {
                    Logger.error("Error saving picture: " + e.getMessage());
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                    return;
                }

                // The JPEG bytes are copied unchanged into the new file. Try-with-resources closes
                // both streams even if a later step throws.
                try (OutputStream output = fileHelper.createFileOutputStream(capturedImageFile);
                     InputStream inputStream = new ByteArrayInputStream(imageCapture.getImageBytes())
                ) {
                    fileHelper.copy(inputStream, output);

                    // The rotation is recorded as EXIF orientation metadata through ExifRotation,
                    // not by rotating the stored pixels.
                    ExifInterface exifInterface = new ExifInterface(capturedImageFile.getAbsolutePath());
                    ExifRotation exifRotation = ExifRotation.from(imageCapture.getRotation());
                    exifRotation.saveOrientation(exifInterface);

                    Uri imageUri = Uri.fromFile(capturedImageFile);
                    // The file Uri is kept in the shared cache alongside the bitmaps that
                    // cacheSnapshot stores.
                    snapshotCache.putCaptureImageUri(imageUri);

                    // Notify the media scanner so the saved file becomes available outside this application
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(imageUri);
                    context.sendBroadcast(intent);
                    // True is emitted only after the file is written, tagged and announced. The
                    // log line runs after completion.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    Logger.debug("Saved picture to: " + capturedImageFile.getAbsolutePath());
                } catch (IOException e) {
                    Logger.error("Error saving picture: " + e.getMessage());
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        });
        return observable.subscribeOn(Schedulers.newThread());
    }
}
