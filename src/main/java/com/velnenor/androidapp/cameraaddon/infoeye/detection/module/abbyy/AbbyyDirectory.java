package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Directory;

import java.io.File;

/**
 * Holds the directories for the Abbyy files.
 */
public class AbbyyDirectory extends Directory {

    /**
     * Constructor.
     *
     * @param context the context to use.
     */
    public AbbyyDirectory(Context context) {
        // All Abbyy paths are built under the app's internal files directory.
        super(context.getFilesDir().getAbsolutePath());
    }

    /**
     * Get the directory for the Abbyy libraries.
     *
     * @return the directory for the Abbyy libraries.
     */
    public Directory forOcrLibrary() {
        // For example, this resolves to <filesDir>/ocr_lib/armeabi. Only this one ABI directory is
        // built here.
        return new Directory(getPath() + File.separator + "ocr_lib" + File.separator + "armeabi");
    }

    /**
     * Get the directory for the Abbyy data.
     *
     * @return the directory for the Abbyy data.
     */
    public Directory forOcrAssets() {
        return new Directory(getPath() + File.separator + "ocr_assets");
    }
}
