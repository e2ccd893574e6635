package com.cyrarex.kakalib.util;

import android.content.Context;

import com.taobao.statistic.TBS;

/**
 * Reports page views and button clicks to the statistics client once init has been called;
 * before that nothing is reported.
 */
public class UserTrackHelper {
    private static final int EVENT_PAGE_CREATE = 1001;
    private static final int EVENT_PAGE_RESUME = 1002;
    private static final int EVENT_PAGE_PAUSE = 1003;
    private static final int EVENT_PAGE_DESTROY = 1004;
    private static final int EVENT_BUTTON_CLICK = 2101;

    private static volatile boolean sStarted;

    public static void init(Context context) {
        sStarted = true;
    }

    /** A click on the button name, with optional further values. */
    public static void onButtonClick(String name, String... args) {
        commit(name, EVENT_BUTTON_CLICK, args);
    }

    public static void onCreatePage(String pageName) {
        commit(pageName, EVENT_PAGE_CREATE);
    }

    public static void onResumePage(String pageName) {
        commit(pageName, EVENT_PAGE_RESUME);
    }

    public static void onPausePage(String pageName) {
        commit(pageName, EVENT_PAGE_PAUSE);
    }

    public static void onDestroyPage(String pageName) {
        commit(pageName, EVENT_PAGE_DESTROY);
    }

    private static void commit(String name, int eventId, String... args) {
        if (sStarted && name != null) {
            TBS.Ext.commitEvent(name, eventId, args);
        }
    }
}
