package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.os.Environment;

/**
 * Checks the free space of the internal storage that holds the app's files.
 */
public class MemoryUtil {

    /**
     * Below this many free bytes the disk counts as full: captures, dictionaries and history
     * files would no longer fit.
     */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    public boolean isDiskFull() {
        long free = Environment.getDataDirectory().getUsableSpace();
        Logger.debug("Free internal storage: %d bytes", free);
        return free < MIN_FREE_BYTES;
    }
}
