/*
 * Debug helpers for memory and layout logging. The memoryInfo overloads all lead to a
 * three-argument version with an empty body. logRect writes a rectangle's four corners as a small
 * ASCII box. dumpHeapOnCloseToOutOfMemory throws DumpHeapException once usage reaches 85% of the
 * limit, and OutOfMemoryCatcher handles that exception like an out-of-memory error.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.Context;
import android.graphics.Rect;

public class MemoryLogger {
    private static final String FORMAT_LOG_MESSAGE = "[%s]: %s";

    private static final boolean DEBUG_MEMORY = false;

    public static void memoryInfo(String where) {
        memoryInfo(where, null);
    }

    public static void memoryInfo(String where, Context context) {
        memoryInfo(where, context, true);
    }

    public static void memoryInfo(String where, Context context, boolean showNativeHeap) {
    }

    public static void logRect(String tag, String what, Rect rect) {
        // rect must not be null; each corner is logged as {x, y}, so left 0 and top 10 print {0,
        // 10}.
        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;

        Logger.debug(tag + ": " + what);

        Logger.debug(tag + ": " + pointString(left, top) + "============" + pointString(right, top));
        Logger.debug(tag + ":      |                    |   ");
        Logger.debug(tag + ":      |                    |   ");
        Logger.debug(tag + ":      |                    |   ");
        Logger.debug(tag + ": " + pointString(left, bottom) + "============" + pointString(right, bottom));
        Logger.debug(tag + ": ");
    }

    private static String pointString(int x, int y) {
        return "{" + x + ", " + y + "}";
    }

    static void dumpHeapOnCloseToOutOfMemory(long currentMemoryAlloc, long maxMemoryAlloc) {
        // Dividing as a double avoids integer division: 850 of 1000 gives 0.85 and throws, while
        // 849 of 1000 does not.
        if (currentMemoryAlloc / (double) maxMemoryAlloc >= 0.85) {
            throw new DumpHeapException();
        }
    }

    /**
     * Unchecked, so unless it is caught it reaches the default uncaught-exception handler.
     */
    public static class DumpHeapException extends RuntimeException {

        public DumpHeapException() {
            super("Close to running out of memory, dumping heap...");

        }
    }
}
