package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Checks the free space of the internal storage that holds the app's files.
 */
public class MemoryUtil {

    /**
     * Below this many free bytes the disk counts as full: captures, dictionaries and history
     * files would no longer fit.
     */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    /**
     * @return true when the internal storage has less than 10 MB left. A storage whose size cannot
     * be read (no blocks reported) is not counted as full.
     */
    public boolean isDiskFull() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        if (stat.getBlockCountLong() == 0) {
            Logger.debug("Size of internal storage unknown");
            return false;
        }
        long free = stat.getAvailableBytes();
        Logger.debug("Free internal storage: %d bytes", free);
        return free < MIN_FREE_BYTES;
    }
}
