/*
 * Installs itself as the process-wide default uncaught-exception handler and remembers the
 * previous handler so it can chain to it. On an OutOfMemoryError or a
 * MemoryLogger.DumpHeapException it writes an hprof heap dump to external storage, but only when
 * the debug flag is set. It then logs the exception, restores the saved handler as the default and
 * passes the exception on to it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.os.Debug;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class OutOfMemoryCatcher implements Thread.UncaughtExceptionHandler {

    /**
     * The default handler saved by setAsDefaultHandler; when it is null, no handler is chained
     * after logging.
     */
    Thread.UncaughtExceptionHandler mPrevHandler;
    private final boolean mIsDebug;

    /** @param isDebug set to true to dump hprof data on out-of-memory errors */
    public OutOfMemoryCatcher(boolean isDebug) {
        mIsDebug = isDebug;
    }

    /**
     * Saves the current default handler for chaining, unless it is this instance. Throws only if it
     * equals the handler already saved.
     */
    public void setAsDefaultHandler() {
        Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (oldHandler == this)
            return;
        if (oldHandler != null) {
            if (mPrevHandler == oldHandler)
                throw new RuntimeException("don't call this twice");
        }

        mPrevHandler = oldHandler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger.debug("Caught an uncaught exception! " + e);

        boolean shouldDumpHeap = false;
        if(e instanceof OutOfMemoryError) {
            shouldDumpHeap = true;
        } else if(e instanceof MemoryLogger.DumpHeapException) {
            shouldDumpHeap = true;
        }

        if (shouldDumpHeap) {
            try {
                if(mIsDebug) {
                    Logger.info("Trying to dump hprof data to the SD card");
                    // The current millisecond time goes into the file name, so dumps taken at
                    // different moments are written to separate files in the storage root.
                    Debug.dumpHprofData(Environment.getExternalStorageDirectory().getPath()
                            + File.separator + "dump_" + System.currentTimeMillis() + ".hprof");

                }
            }
            catch (IOException e1) {
                Logger.debug("hprof dump failed");
            }
        }

        Logger.debug("Uncaught exception: " + e.getMessage());

        if (mPrevHandler != null) {
            Logger.info("Calling previous handler");
            // The previous default is restored before delegating, so later uncaught exceptions no
            // longer pass through this handler.
            Thread.setDefaultUncaughtExceptionHandler(mPrevHandler);
            mPrevHandler.uncaughtException(t,e);
        }
    }
}
