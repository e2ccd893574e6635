/*
 * Reads images shared through Android URIs via a ContentResolver. Image bytes always come through
 * the resolver, and the whole content is buffered in memory, so callers get a stream that no
 * longer depends on the provider. Orientation is found in one of two ways: file URIs read the EXIF
 * tag from the path and map it to degrees, content URIs query the MediaStore orientation column,
 * which already holds degrees. Any other scheme reports 0.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class UriReader {

    private final ContentResolver contentResolver;

    public UriReader(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * The scheme is only logged; file and content URIs alike are opened through getContentStream.
     */
    public InputStream getImageStream(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        Logger.debug("Scheme: %s", scheme);

        return getContentStream(uri);
    }

    /**
     * Returns clockwise degrees (0, 90, 180 or 270 from EXIF, the stored column value from
     * MediaStore) so the result can go straight to a rotate step.
     */
    public int getImageOrientation(Uri uri) {
        String scheme = uri.getScheme();

        if ("file".equals(scheme)) {
            return getImageOrientationFromExif(uri);
        } else if ("content".equals(scheme)) {
            return getImageOrientationFromContent(uri);
        }
        return 0;
    }

    /**
     * Uses only the first row's first column. A null cursor or an empty result gives 0, and the
     * cursor is closed on every path, including when getInt throws.
     */
    private int getImageOrientationFromContent(Uri uri) {
        Cursor cursor = null;
        String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
        try {
            cursor = contentResolver.query(uri, orientationColumn, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0); //0 is the column index for orientationColumn
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return 0;
    }

    /**
     * An unreadable path or file without EXIF gives 0, after logging the IOException.
     */
    private int getImageOrientationFromExif(Uri uri) {
        int rotation = 0;
        try {
            String path = uri.getPath();
            Logger.debug("Path: " + path);

            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            Logger.debug("Exif orientation: " + orientation);

            rotation = getBitmapRotation(orientation);
        } catch (IOException e) {
            Logger.error("No exif data: " + e);
        }
        return rotation;
    }

    /**
     * Only the three rotate tags give nonzero degrees. Normal, undefined, and the flipped or
     * transposed tags all give 0, with undefined also logged, so mirrored images are not
     * corrected.
     */
    static int getBitmapRotation(int value) {
        int rotation = 0;
        switch (value) {
            case ExifInterface.ORIENTATION_UNDEFINED: {
                Logger.info("Image orientation was not defined");
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_90: {
                rotation = 90;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                rotation = 180;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                rotation = 270;
                break;
            }
        }
        return rotation;
    }

    /**
     * The provider's stream is copied fully into memory and closed here, so the returned
     * ByteArrayInputStream supports mark and reset and stays readable after the provider closes.
     * available() only sizes the first buffer, which grows as needed.
     */
    InputStream getContentStream(Uri uri) throws IOException {
        Logger.debug("getContentStream()");
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = contentResolver.openInputStream(uri);
            outputStream = new ByteArrayOutputStream(inputStream.available());
            IOUtils.copy(inputStream, outputStream);
            return new ByteArrayInputStream(outputStream.toByteArray());
        } finally {
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
        }
    }
}
