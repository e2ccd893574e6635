package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.util.Log;

/**
 * The app's log: each message goes to {@link Log} under one tag. A message with arguments is
 * formatted with {@link String#format}.
 */
public final class Logger {
    private static final String TAG = "InfoEye";

    private Logger() {
    }

    public static void verbose(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /**
     * Logs the stack of the calling thread.
     */
    public static void stackTrace() {
        Log.d(TAG, "Stack trace", new Throwable());
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
