/*
 * Stand-in for the shop SDK's android.taobao.util.TaoLog: switchable logging to android.util.Log.
 */
package android.taobao.util;

import android.util.Log;

public class TaoLog {
    private static volatile boolean sLogOn = true;

    public static void setLogSwitcher(boolean on) {
        sLogOn = on;
    }

    public static void Logd(String tag, String msg) {
        if (sLogOn) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void Logi(String tag, String msg) {
        if (sLogOn) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /** Errors are logged even when logging is switched off. */
    public static void Loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
