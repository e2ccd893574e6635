package com.velnenor.androidapp.cameraaddon.infoeye.data.prefs;

import android.content.SharedPreferences;

/**
 * A long value stored under one key of SharedPreferences, with a default for when it is unset.
 */
public class LongPreference {

    private final SharedPreferences preferences;
    private final String key;
    private final long defaultValue;

    public LongPreference(final SharedPreferences preferences, final String key,
            final long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return preferences.getLong(key, defaultValue);
    }

    public boolean isSet() {
        return preferences.contains(key);
    }

    public void set(final long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void delete() {
        preferences.edit().remove(key).apply();
    }
}
