package com.velnenor.androidapp.cameraaddon.infoeye.util;

import java.io.File;
import java.io.IOException;

/**
 * Helpers for files and file names.
 */
public final class Files {

    private Files() {
    }

    /**
     * Creates the directory with its parents unless it exists already.
     *
     * @param dir the directory
     * @param path the path of the directory, for the error message
     * @throws IOException if the directory does not exist afterwards
     */
    public static void ensureDirectoryExists(File dir, String path) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Could not create directory: " + path);
        }
    }

    /**
     * @return the name without its last extension, e.g. "event.json" gives "event"
     */
    public static String chopExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * @return the last extension of the name with its dot, e.g. "event.json" gives ".json", or ""
     * when it has none
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
