package com.velnenor.androidapp.cameraaddon.infoeye.datetime;

import android.content.Context;
import android.text.format.DateUtils;

import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides formatted date or time strings according to device locale.
 */
@Singleton
public class DateTimeProvider {

    /**
     * Application context, used when no caller context is given.
     */
    private final Context mApplication;

    @Inject
    public DateTimeProvider(@ForApplication final Context application) {

        mApplication = application;
    }

    /**
     * Format a date and a time according to the local conventions, with an abbreviated month.
     */
    public String formatDateTime(final Context context, final long dateTimeMillis) {

        // Zero or negative millis mean "now", so 0 never formats as the epoch.
        final long time = dateTimeMillis > 0 ? dateTimeMillis : currentTimeMillis();
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_ABBREV_MONTH
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Format a date according to the local conventions. Example: Nov 6, 2008
     */
    public String formatDate(final long dateTimeMillis) {

        // Same fallback to now for non-positive input.
        final long time = dateTimeMillis > 0 ? dateTimeMillis : currentTimeMillis();
        return DateUtils.formatDateTime(mApplication, time, DateUtils.FORMAT_ABBREV_MONTH
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * Format a time according to the local conventions. Example: 12:59 pm
     */
    public String formatTime(final long dateTimeMillis) {

        // Same fallback to now for non-positive input.
        final long time = dateTimeMillis > 0 ? dateTimeMillis : currentTimeMillis();
        return DateUtils.formatDateTime(mApplication, time, DateUtils.FORMAT_SHOW_TIME);
    }

    public long currentTimeMillis() {

        return System.currentTimeMillis();
    }
}
