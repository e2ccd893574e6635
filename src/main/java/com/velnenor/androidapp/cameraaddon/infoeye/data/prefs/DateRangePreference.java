/*
 * Keeps the start of a date range in shared preferences under one key. The end is never stored and
 * always comes from dateFactory's far-future maximum, so get yields an open-ended range from the
 * stored or default start.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.data.prefs;

import android.content.SharedPreferences;

import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.common.core.DateRange;

import java.util.Date;

public class DateRangePreference {

    private final SharedPreferences preferences;
    private final DateFactory dateFactory;
    private final Date defaultStart;

    private final String key;

    public DateRangePreference(final SharedPreferences preferences,
            final DateFactory dateFactory, final Date defaultStart, final String key) {

        this.preferences = preferences;
        this.dateFactory = dateFactory;
        // Copies the default so that later changes to the caller's Date do not shift it.
        this.defaultStart = new Date(defaultStart.getTime());
        this.key = key;
    }

    public DateRange get() {

        final long start = preferences.getLong(key, defaultStart.getTime());
        final long end = dateFactory.maxDateMillis();
        return new DateRange(start, end);
    }

    public void moveStartDate(final Date date) {

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the new start.
        preferences.edit().putLong(key, date.getTime()).apply();
    }
}
