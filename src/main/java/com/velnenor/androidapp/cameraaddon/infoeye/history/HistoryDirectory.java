/*
 * Locates the app's history folder under its data directory. From it, it derives the meta and
 * image subdirectories used for uploads and downloads, plus the .json and .jpg file for each
 * event.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import android.content.pm.ApplicationInfo;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Directory;

import java.io.File;

public class HistoryDirectory extends Directory {

    public static final String HISTORY_FOLDER = "history";
    private final ApplicationInfo applicationInfo;

    public HistoryDirectory(final ApplicationInfo applicationInfo) {
        super(applicationInfo.dataDir + File.separator + HISTORY_FOLDER);
        this.applicationInfo = applicationInfo;
    }

    /**
     * Each of these starts from a fresh HistoryDirectory rather than from this instance.
     */
    public Directory forAddOperations() {
        return new HistoryDirectory(applicationInfo).subdirectory("meta", "upload");
    }

    public Directory forDeleteOperations() {
        return new HistoryDirectory(applicationInfo).subdirectory("meta", "delete");
    }

    public Directory forImageUploads() {
        return new HistoryDirectory(applicationInfo).subdirectory("image", "upload");
    }

    public Directory forImageDownloads() {
        return new HistoryDirectory(applicationInfo).subdirectory("image", "download");
    }

    public File getImageFile(final String eventId) {
        return new File(getPath(), eventId + ".jpg");
    }

    public File getEventFile(final String eventId) {
        return new File(getPath(), eventId + ".json");
    }

    /**
     * Returns true only if both files existed and were deleted. Because && short-circuits, a
     * missing or undeletable .json leaves the .jpg in place, and a deleted .json with a missing
     * .jpg still gives false.
     */
    public boolean deleteHistory(final String eventId) {
        File historyAddEvent = new File(getPath(), eventId + ".json");
        File historyImageFile = new File(getPath(), eventId + ".jpg");
        return historyAddEvent.exists() && historyAddEvent.delete() &&
                historyImageFile.exists() && historyImageFile.delete();
    }
}
