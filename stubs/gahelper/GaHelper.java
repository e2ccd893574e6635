// Stand-in for the device maker's analytics helper library (not served). It applies the stored
// "analytics enabled" choice to the Tracker stand-in and reports uncaught exceptions through it.
package gahelper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.analytics.tracking.android.EasyTracker;

public class GaHelper {
    private static final String PREFS = "gahelper";

    private static final String KEY_GA_ENABLED = "ga_enabled";

    private final Context context;

    private boolean exceptionTrackingEnabled;

    public GaHelper(Context context) {
        this.context = context;
    }

    /**
     * Reads whether analytics is enabled (it is unless it was switched off) and applies it.
     */
    public void readAndSetGaEnabled() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        EasyTracker.getTracker().setEnabled(prefs.getBoolean(KEY_GA_ENABLED, true));
    }

    /**
     * Sends an "Exception" event for each uncaught exception, then hands it on to the handler
     * that was in place before.
     */
    public synchronized void enableDetailedExceptionTrackingEasyTracker() {
        if (exceptionTrackingEnabled) {
            return;
        }
        exceptionTrackingEnabled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                EasyTracker.getTracker().sendEvent("Exception", thread.getName(), String.valueOf(ex), 0L);
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
    }
}
