package com.velnenor.androidapp.cameraaddon.infoeye.data.prefs;

import android.content.SharedPreferences;

/**
 * A boolean value stored under one key of SharedPreferences, with a default for when it is unset.
 */
public class BooleanPreference {

    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BooleanPreference(final SharedPreferences preferences, final String key,
            final boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void set(final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
