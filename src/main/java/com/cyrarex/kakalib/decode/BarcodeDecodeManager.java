package com.cyrarex.kakalib.decode;

import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kaka.decode.KakaDecode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Decodes camera frames one after another on its own thread and reports each result on the UI
 * thread, where the callbacks change views and show dialogs.
 */
public class BarcodeDecodeManager {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BarcodeDecode");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** Raised by cancelAllDecodeTask; tasks started before it report nothing. */
    private volatile int generation;

    /**
     * Looks for a code of the given kind inside rect of image. The callback hears decodeStart at
     * once, then decodeSuccess with the result, or decodeFailed when nothing was found.
     */
    public void decodeYuvImage(final YuvImage image, final Rect rect,
            final BarcodeDecodeCallback<DecodeResult> callback,
            final KakaDecode.KaKaDecodeSupportType supportType) {
        final int taskGeneration = generation;
        callback.decodeStart();
        executor.execute(new Runnable() {
            public void run() {
                if (taskGeneration != generation) {
                    return;
                }
                final DecodeResult result = KakaDecode.yuvcodeDecode(image, rect, supportType);
                uiHandler.post(new Runnable() {
                    public void run() {
                        if (taskGeneration != generation) {
                            return;
                        }
                        if (result != null) {
                            callback.decodeSuccess(result);
                        } else {
                            callback.decodeFailed(new Exception("no code found"));
                        }
                    }
                });
            }
        });
    }

    /** Drops the decodes still waiting or running; their callbacks are not called. */
    public void cancelAllDecodeTask() {
        generation++;
    }
}
