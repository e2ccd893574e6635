/*
 * Stores a Date in shared preferences as epoch milliseconds by delegating to a LongPreference,
 * converting on each get and set.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.data.prefs;

import android.content.SharedPreferences;

import java.util.Date;

public class DatePreference {

    private final LongPreference preference;

    public DatePreference(final SharedPreferences preferences, final String key) {
        // Without a default, an unset key reads back as the earliest representable Date
        // (Long.MIN_VALUE millis), so isSet, not the value, tells whether a date was stored.
        this(preferences, key, new Date(Long.MIN_VALUE));
    }

    public DatePreference(final SharedPreferences preferences, final String key,
            final Date defaultDate) {
        preference = new LongPreference(preferences, key, defaultDate.getTime());
    }

    public Date get() {
        return new Date(preference.get());
    }

    public boolean isSet() {
        return preference.isSet();
    }

    public void set(final Date date) {
        preference.set(date.getTime());
    }

    public void delete() {
        preference.delete();
    }
}
