package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

import javax.inject.Inject;

/**
 * Resolves file paths and image orientation for a URI, going through the ContentResolver where
 * needed.
 */
public class UriHelper {

    @Inject
    public UriHelper() {
    }

    /**
     * Returns "" for a null URI. For schemes other than file it queries the DATA column, and
     * returns null when the cursor is null or empty.
     */
    public String getFilePathFromContentUri(Uri contentUri, ContentResolver contentResolver) {
        String filePath;
        if (contentUri == null) {
            filePath = "";
        } else {
            Logger.debug("Uri scheme = " + contentUri.getScheme());
            Logger.debug("Uri path = " + contentUri.toString());
            if ("file".equals(contentUri.getScheme())) {
                filePath = getDecodedPath(contentUri);
            } else if ("content".equals(contentUri.getScheme())) {
                // The resolver is queried for the DATA column of content URIs.
                filePath = queryDataColumn(contentUri, contentResolver);
            } else {
                filePath = null;
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = contentResolver.query(contentUri,
                        filePathColumn, null, null, null);
                // Only the first row is read when several match.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    filePath = cursor.getString(columnIndex);
                }

                // Closed whether or not a row was found.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    /**
     * Returns the DATA column of the first row for the uri, or null when there is no row.
     */
    private String queryDataColumn(Uri uri, ContentResolver contentResolver) {
        String path = null;
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Returns the path of an uri with scheme = 'file'. On Jellybean MR1 the authority of the uri
     * is prefixed to the path.
     * @return the path of the uri
     */
    private String getDecodedPath(Uri uri) {
        String path = uri.getPath();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String host = uri.getAuthority();
            path = File.separator + host + path;
        }
        return path;
    }

    /**
     * Returns 0 when the cursor is null, has no row or several rows, or the query throws
     * IllegalArgumentException.
     */
    public int getOrientation(Uri uri, ContentResolver contentResolver) {
        String[] orientationColumn = { MediaStore.Images.Media.ORIENTATION };
        int rotation = 0;

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri,
                    orientationColumn, null, null, null);
            if (cursor != null && cursor.getCount() == 1) {
                cursor.moveToFirst();

                rotation = cursor.getInt(0);
                Logger.info("orientation=" + rotation + "; orientation_str="
                        + cursor.getString(0));
            } else {
                Logger.debug("cursor is " + cursor);
            }
        } catch (IllegalArgumentException e) {
            Logger.debug("Error in getOrientation " + e);
        } finally {
            // Runs even when getInt or getString throws, so the cursor is always released.
            if (cursor != null) {
                cursor.close();
            }
        }

        return rotation;
    }

}
