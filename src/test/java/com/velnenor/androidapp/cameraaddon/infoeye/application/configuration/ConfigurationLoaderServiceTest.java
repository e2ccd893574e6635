/*
 * Starts ConfigurationLoaderService with no configuration server reachable and checks the outcome.
 * The service stops itself. Neither the downloaded configuration file nor its temporary file
 * exists in configuration/v7. Neither of the service's two local broadcasts is sent. A receiver
 * registered before the service starts records every broadcast action.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Configuration refresh when the configuration server cannot be reached: the stored
 * configuration stays and the service stops. (ConfigurationRefreshTest runs it against the
 * stand-in server.)
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationLoaderServiceTest {

    private final InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();

    /**
     * The folder the service downloads into; the two file names checked below sit in it.
     */
    private final File configFolder = new File(app.getFilesDir(), "configuration/v7");

    @Test
    public void unreachableServerLeavesConfigurationAndStopsService() throws Exception {
        // Terms are marked accepted before the service is created, the same precondition
        // ConfigurationRefreshTest sets up.
        new ApplicationSettings(PreferenceManager.getDefaultSharedPreferences(app), app.getResources())
                .setTermsAndConditionsAccepted(true);
        List<String> broadcasts = listenForBroadcasts();

        Robolectric.buildService(ConfigurationLoaderService.class).create();
        // The check runs on a background thread and stops the service when it is done.
        Intent stopped = null;
        // Up to 300 rounds of 50 ms, about 15 seconds; each round idles the main looper so work
        // the background thread posts there runs and a stop is recorded by the shadow.
        for (int i = 0; i < 300 && stopped == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stopped = shadowOf(app).getNextStoppedService();
        }
        assertNotNull(stopped);
        assertEquals(ConfigurationLoaderService.class.getName(), stopped.getComponent().getClassName());
        // Neither the final file nor its .tmp copy exists, so the failed check leaves no partial
        // download behind.
        assertFalse(new File(configFolder, "configuration_default.json").exists());
        assertFalse(new File(configFolder, "configuration_default.json.tmp").exists());
        // The main looper was idled in each round, so any local broadcast sent would have reached
        // the list by now.
        assertEquals(0, broadcasts.size());
    }

    /**
     * Registers for both the updated and current actions and returns the list the receiver fills
     * as local broadcasts are delivered on the main looper.
     */
    private List<String> listenForBroadcasts() {
        final List<String> actions = new ArrayList<String>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter(ConfigurationLoaderService.ACTION_CONFIG_FILE_UPDATED);
        filter.addAction(ConfigurationLoaderService.ACTION_CONFIG_FILE_CURRENT);
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
        return actions;
    }
}
