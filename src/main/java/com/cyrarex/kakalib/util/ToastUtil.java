package com.cyrarex.kakalib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts that may be asked for from any thread; they are shown on the UI thread.
 */
public class ToastUtil {

    public static void toastLongMsg(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void toastShortMsg(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String msg, final int duration) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(app, msg, duration).show();
            }
        });
    }
}
