/*
 * Runs ConfigurationLoaderService twice against the StandIn configuration server. In the first run
 * the served file fails its signature check, the installed file stays at version 1 and nothing is
 * broadcast. In the second run a correctly signed newer file replaces it and
 * ACTION_CONFIG_FILE_UPDATED is sent. setUp places a downloaded configuration pointing at the
 * server, accepts the terms and restarts the app so it reads that file; a receiver records
 * broadcast actions.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.JsonParser;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.StandIn;

/**
 * The configuration refresh against the stand-in configuration server: the app runs with a
 * downloaded configuration that points at the stand-in, and its loader service installs a newer
 * file only when the file's signature checks out.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationRefreshTest {

    private StandIn standIn;
    private InfoEyeApplication application;
    private File installed;
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start();
        standIn.mapForThisRun();
        application = (InfoEyeApplication) RuntimeEnvironment.getApplication();
        // Returns the path of the placed file, which installedVersion reads back after each
        // refresh.
        installed = standIn.configuration().placeConfiguration(application.getFilesDir());
        PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putBoolean("termsAndConditionsAccepted", true).commit();
        // The app starts again, now reading the downloaded configuration.
        application.onCreate();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        };
        // Both actions are recorded, so an empty list means neither was sent.
        IntentFilter filter = new IntentFilter(ConfigurationLoaderService.ACTION_CONFIG_FILE_UPDATED);
        filter.addAction(ConfigurationLoaderService.ACTION_CONFIG_FILE_CURRENT);
        LocalBroadcastManager.getInstance(application).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void refusesTamperedFileAndInstallsNewerSignedOne() throws Exception {
        standIn.configuration().tamper(true);
        refresh();
        // Still 1, the placed file's version: the file that failed its check was not written over
        // it.
        assertEquals(1, installedVersion());
        assertTrue(broadcasts.isEmpty());

        standIn.configuration().tamper(false);
        refresh();
        // The installed version now matches what the server serves, so the signed file replaced
        // the placed one.
        assertEquals(standIn.configuration().servedVersion(), installedVersion());
        // The list was empty after the first run, so index 0 is the broadcast from this second
        // run.
        assertEquals(ConfigurationLoaderService.ACTION_CONFIG_FILE_UPDATED, broadcasts.get(0));
    }

    /** One run of the loader service, as the daily alarm starts it. */
    private void refresh() throws Exception {
        // Each refresh builds a new service; creating it starts the download task.
        ConfigurationLoaderService service =
                Robolectric.buildService(ConfigurationLoaderService.class).create().get();
        // Waits up to 30 seconds; a failure inside the task is rethrown here and fails the test.
        service.mDownloadConfigTask.get(30, TimeUnit.SECONDS);
        // Local broadcasts are delivered through the main looper, so they reach the list only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int installedVersion() throws Exception {
        String text = new String(Files.readAllBytes(installed.toPath()), StandardCharsets.UTF_8);
        // Reads the config_ver number from the JSON object at the root of the installed file.
        return new JsonParser().parse(text).getAsJsonObject().get("config_ver").getAsInt();
    }
}
