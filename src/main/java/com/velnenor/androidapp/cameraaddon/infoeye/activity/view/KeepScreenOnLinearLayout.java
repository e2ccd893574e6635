/*
 * Keeps the host activity's screen on past the system screen-off timeout, up to the
 * screenOnTimeout attribute in seconds. Attaching sets FLAG_KEEP_SCREEN_ON and starts a
 * three-second Handler poll when the attribute exceeds the system value. Once the idle count
 * reaches the difference between the two timeouts, the flag is cleared and the system timeout runs
 * out the remainder. Touches zero the count, and detaching clears the flag and cancels the poll.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

public class KeepScreenOnLinearLayout extends LinearLayout {

    private Handler handler;
    private Runnable statusChecker;
    private static final int CHECK_INTERVAL_MILLIS = 3000;
    private final long timeOut;
    private long timeOutDelta;
    private int timePassedMillis;

    public KeepScreenOnLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.KeepScreenOnLinearLayout);
        try {
            // The value is converted from seconds to milliseconds; without the attribute it is 0,
            // the delta is not positive and nothing is scheduled.
            timeOut = (long) attrArray.getInteger(R.styleable.KeepScreenOnLinearLayout_screenOnTimeout, 0) * 1000l;
        } finally {
            attrArray.recycle();
        }

        handler = new Handler();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        long screenOffTimeOut = Settings.System.getLong(getContext().getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT,0);

        // Example: 120 s gives 120000 ms. Minus a 30000 ms system timeout leaves 90000 ms during
        // which the flag is held after the last touch.
        timeOutDelta = timeOut - screenOffTimeOut;

        if (timeOutDelta > 0) {
            //Start task only if system screen off timeout is lower
            Activity activity = (Activity) getContext();
            Window window = activity.getWindow();
            startScreenOnTask(window);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timeOutDelta > 0) {
            Activity activity = (Activity) getContext();
            Window window = activity.getWindow();
            stopScreenOnTask(window);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //We resetTimer to 0 every time we touch screen
        resetTimer();
        return super.onInterceptTouchEvent(ev);
    }

    private void startScreenOnTask(final Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resetTimer();
        statusChecker = new Runnable() {
            @Override
            public void run() {

                // The next run is posted before the check, so the removeCallbacks in
                // stopScreenOnTask cancels it and polling stops.
                handler.postDelayed(statusChecker,CHECK_INTERVAL_MILLIS);

                // The count is 0 at the first run and gains 3000 per run. A delta of 10000 is
                // reached on the fifth run, at 12000 ms, so stopping is rounded up to whole check
                // intervals.
                if (timePassedMillis >= timeOutDelta) {
                    timePassedMillis = 0;
                    stopScreenOnTask(window);
                }

                timePassedMillis +=CHECK_INTERVAL_MILLIS;
            }
        };
        statusChecker.run();
    }

    private void stopScreenOnTask(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.removeCallbacks(statusChecker);
    }

    public void resetTimer() {
        timePassedMillis = 0;
    }

}
