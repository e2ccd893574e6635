/*
 * Hosts the settings screen from preference_settings_activity_layout and closes when the action
 * bar home item is pressed. Other menu items and key presses fall through to the Activity
 * defaults.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.velnenor.androidapp.cameraaddon.infoeye.R;

/**
 * Settings Activity for the application.
 */
public class PreferenceSettingsActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference_settings_activity_layout);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = false;
        // Returning true for home tells the framework the item was consumed; any other item gets
        // the inherited result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
