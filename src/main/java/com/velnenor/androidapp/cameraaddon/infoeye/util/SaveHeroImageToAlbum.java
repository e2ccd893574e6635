/*
 * Saves a bitmap as a JPEG in a folder under the shared DCIM directory on a background thread,
 * then announces the new file by broadcast. The constructor keeps a private copy of the bitmap.
 * doInBackground runs saveHeroToSDCard, which gets the folder path from createPlasmaAlbumDirectory
 * and writes the file. Only after a successful write does it call the gallery and upload broadcast
 * methods. The pre- and post-execute callbacks only log.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.DateFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.apache.commons.io.IOUtils;

public class SaveHeroImageToAlbum extends AsyncTask<Void, Void, Void> {

    private final Application mApplication;

    /**
     * Taken at construction so the background save reads its own pixels even if the caller later
     * changes or recycles its bitmap; null means nothing is saved.
     */
    private final Bitmap mBitmapCopy;

    static final String INFO_EYE = "/XPERIA/INFO_EYE";

    // Send broadcast to Camera App for Auto upload to Play Memories Online
    private static final String ACTION_CAMERA_NEW_PICTURE =
            "com.velnenor.android.camera.action.NEW_PICTURE";

    private static final String PERMISSION_AUTO_UPLOAD =
            "com.velnenor.permission.SOMC_AUTO_UPLOADER";

    public SaveHeroImageToAlbum(Application application, Bitmap bitmap) {
        mApplication = application;
        Logger.debug("Constructor()");
        // A null or recycled bitmap is not copied, so running the task then does nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            // Don't forget to take the mutability in consideration.
            mBitmapCopy = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
        } else {
            mBitmapCopy = null;
        }
    }

    @Override
    protected void onPreExecute() {
        Logger.debug("onPreExecute()");
    }

    @Override
    protected Void doInBackground(Void... params) {
        Logger.debug("doInBackground()");
        // Runs on the AsyncTask worker thread, so the file write and all broadcasts happen off the
        // main thread.
        saveHeroToSDCard();

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Logger.debug("onPostExecute()");
    }

    private void saveHeroToSDCard() {

        if (mBitmapCopy != null) {
            File heroImageFile = null;
            // Null means the folder could not be made, and the save is skipped.
            String filePathToAlbum = createPlasmaAlbumDirectory();

            if (filePathToAlbum != null) {
                FileOutputStream imageStream = null;
                try {
                    // Generate File name, using timestamp
                    String timestamp =
                            android.text.format.DateFormat.format("yyyyMMdd_HHmmss",
                                    new Date().getTime()).toString();
                    // The leading slash joins the name to the folder path, which has no trailing
                    // separator; the timestamp has one-second resolution.
                    String fileName = "/Info-eye_" + timestamp + ".jpg";
                    heroImageFile = new File(filePathToAlbum + fileName);
                    imageStream = new FileOutputStream(heroImageFile);
                    Logger.debug("Compressing Image");
                    // Quality 100 is the highest JPEG setting; a false result clears the file
                    // reference.
                    if (!mBitmapCopy.compress(Bitmap.CompressFormat.JPEG, 100, imageStream)) {
                        heroImageFile = null;
                    }
                    Logger.debug("Finished Writing Image to SD Card");
                } catch (Exception e) {
                    Logger.debug("Exception in saveHeroToSDCard: " + e);
                    // Any failure, for example opening the stream in a folder that cannot be
                    // written, is logged and suppresses the broadcasts.
                    heroImageFile = null;
                } finally {
                    // cleaning up.
                    IOUtils.closeQuietly(imageStream);
                }

                // heroImageFile is cleared when opening the stream or compressing fails, so the
                // broadcasts below run only for a written image.
                if (heroImageFile != null) {
                    Logger.debug("Sending Image to Album");
                    addPicToGallery(heroImageFile.getPath());
                    uploadImageToPlayMemoriesOnline(heroImageFile);
                }
            }
        }
    }

    private void addPicToGallery(String imageFilePath) {
        Logger.verbose("ACTION_MEDIA_SCANNER_SCAN_FILE intent for image" + imageFilePath);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imageFilePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        mApplication.sendBroadcast(mediaScanIntent);
        Logger.debug("Finished Broadcasting Image to Album");
    }

    private String createPlasmaAlbumDirectory() {
        String mDataPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        .toString();

        String uri = mDataPath + INFO_EYE;
        // Create a new folder based on the appDirectory
        File plasmaImageDirectory = new File(uri);
        // mkdirs also creates missing parents; if it fails, null is returned, because the folder
        // still does not exist and the block below is skipped.
        if (!plasmaImageDirectory.exists()) {
            // check if directory can be created
            if (!plasmaImageDirectory.mkdirs()) {
                uri = null;
            } else {
                Logger.debug("Create Plasma");
            }
        }

        if (plasmaImageDirectory.exists()) {
            Logger.debug("INFO_EYE exists");
            // When a non-folder sits at the path, it is deleted and a folder is made in its place;
            // a failed mkdirs there also yields null.
            if (!plasmaImageDirectory.isDirectory()) {
                Logger.debug("INFO_EYE not a directory, creating one.");
                if (plasmaImageDirectory.delete()) {
                    if (!plasmaImageDirectory.mkdirs()) {
                        uri = null;
                    }
                }
            }
        }
        return uri;
    }

    private void uploadImageToPlayMemoriesOnline(File heroImageFile) {
        Uri uri = Uri.parse(heroImageFile.getPath());
        Intent autoUploadIntent = new Intent(ACTION_CAMERA_NEW_PICTURE, uri);
        autoUploadIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Only receivers holding PERMISSION_AUTO_UPLOAD get this broadcast; the flag above lets
        // stopped packages receive it too.
        mApplication.sendBroadcast(autoUploadIntent, PERMISSION_AUTO_UPLOAD);
        // The platform new-picture action is sent as well, with the same Uri and no permission.
        mApplication.sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", uri));
    }
}
