/*
 * Finds when an image shared into the app was taken, given an intent with an image MIME type and
 * an EXTRA_STREAM uri. getImageDateTime turns that uri into a file path with UriHelper, tries the
 * EXIF DateTime first and falls back to the file's modification time, returning epoch milliseconds
 * or 0 when neither source gives a value.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.format.Time;

import com.velnenor.common.util.StringUtil;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class IntentHelper {

    private final Context mContext;

    private final UriHelper mUriHelper;

    @Inject
    public IntentHelper(Context context, UriHelper uriHelper) {
        mContext = context;
        mUriHelper = uriHelper;
    }

    /**
     * Checks only the type and the presence of EXTRA_STREAM; any type containing "image/", such as
     * image/jpeg or image/png, matches.
     */
    public static boolean isShareIntent(Intent intent) {
        return intent != null && intent.getType() != null && intent.getType().contains("image/")
                && intent.hasExtra(Intent.EXTRA_STREAM);
    }

    public long getImageDateTime(Intent intent) {

        long result = 0;

        if (isShareIntent(intent)) {
            try {
                Uri imageUri = (Uri)intent.getParcelableExtra(Intent.EXTRA_STREAM);
                String imagePath = mUriHelper.getFilePathFromContentUri(imageUri,
                        mContext.getContentResolver());
                if (StringUtil.isNotEmpty(imagePath)) {
                    ExifInterface exif = new ExifInterface(imagePath);
                    result = getImageDateTimeFromExifInterface(exif);
                }
                // A zero EXIF result, including a date string that splits into an unexpected
                // number of pieces, triggers the file-time fallback.
                if (result == 0 && StringUtil.isNotEmpty(imagePath)) {
                    File file = new File(imagePath);
                    result = getImageDateTimeFromFile(file);
                }
            } catch (NullPointerException err) {
                Logger.debug("Error resolving image file date/time: " + err + ".");
            } catch (IOException err) {
                Logger.debug("Error resolving image file date/time: " + err + ".");
            }
        }

        return result;
    }

    /* package */long getImageDateTimeFromFile(File file) {
        Logger.debug("Couldn't retrieve date/time from image EXIF, using file date.");
        return file.lastModified();
    }

    /* package */long getImageDateTimeFromExifInterface(ExifInterface exif) throws IOException {

        long result = 0;

        String datetime = exif.getAttribute(ExifInterface.TAG_DATETIME);
        if (datetime != null) {
            // Splitting on runs of non-digits turns YYYY:MM:DD HH:MM:SS into six pieces and a
            // date-only YYYY:MM:DD into three; any other count leaves the result 0.
            String[] pieces = datetime.split("[^0-9]+");
            if (pieces.length == 3) {
                Time time = new Time();
                // Time.set takes day, month, year; EXIF months start at 1 while Time months start
                // at 0, hence the - 1.
                time.set(Integer.parseInt(pieces[2]), Integer.parseInt(pieces[1]) - 1,
                        Integer.parseInt(pieces[0]));
                result = time.toMillis(true);
            } else if (pieces.length == 6) {
                Time time = new Time();
                // Arguments run second, minute, hour, day, month, year, so the pieces are read in
                // reverse; new Time() uses the device's default time zone.
                time.set(Integer.parseInt(pieces[5]), Integer.parseInt(pieces[4]),
                        Integer.parseInt(pieces[3]), Integer.parseInt(pieces[2]),
                        Integer.parseInt(pieces[1]) - 1, Integer.parseInt(pieces[0]));
                result = time.toMillis(true);
            }
        }

        return result;
    }

}
