/*
 * Checks the forced update under Robolectric. installConfiguration rewrites the shipped default
 * configuration so that the installed version must be updated, writes it where a downloaded
 * configuration is kept and runs the application's onCreate again, so it has to be called before
 * any activity is built. The first test follows the update screen from the camera screen's launch,
 * through its quit button and back to the camera. The second registers an app for https links and
 * checks that the open button then shows and fires the update link.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The forced update: a configuration that marks the installed version as one that must be updated
 * puts the update screen in front of the camera screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateActivityTest {

    /**
     * Cast to the app's own application class because installConfiguration calls its onCreate and
     * writes into its files directory.
     */
    private final InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();

    @Test
    public void configurationDemandingAnUpdateOpensUpdateScreenWhoseQuitClosesTheCamera()
            throws Exception {
        installConfiguration();
        new CameraScreen();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();

        // If the camera started nothing for a result, update is null and the next line throws
        // instead of failing an assertion.
        ShadowActivity.IntentForResult update = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(ForceUpdateActivity.class.getName(),
                update.intent.getComponent().getClassName());

        ForceUpdateActivity screen =
                Robolectric.buildActivity(ForceUpdateActivity.class, update.intent).setup().get();
        // Nothing in this test is registered to take the update link and the open button is
        // expected hidden; the second test registers a store and expects it shown.
        assertEquals(View.GONE, screen.findViewById(R.id.updateOpenButton).getVisibility());
        screen.findViewById(R.id.updateQuitButton).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Hands the update screen's result code and data back to the camera under the same request
        // intent, and the camera is expected to finish on it.
        shadowOf(camera).receiveResult(update.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void openFiresTheUpdateIntentWhenAnAppTakesIt() throws Exception {
        installConfiguration();
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Update");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        // The store takes the update page of this (China) device's country.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter names no host or path, so it matches any https link, including the update
        // page asserted below.
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);

        // Built directly, without the intent the camera would send.
        ForceUpdateActivity screen = Robolectric.buildActivity(ForceUpdateActivity.class).setup().get();
        View open = screen.findViewById(R.id.updateOpenButton);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.visual-search.example/cn/update/", started.getDataString());
    }

    /**
     * Installs a downloaded configuration in which the installed version must be updated, and
     * starts the app again with it.
     */
    private void installConfiguration() throws Exception {
        InputStream shipped = app.getResources().openRawResource(R.raw.configuration_default);
        // Both replacements need the exact text and spacing of the shipped file; if either
        // differs, replace changes nothing and the tests fail. With them, app_ver goes from 10812
        // to 10900 and must_update turns true.
        String json = IOUtils.toString(shipped, "UTF-8")
                .replace("\"app_ver\": 10812", "\"app_ver\": 10900")
                .replace("\"must_update\": false", "\"must_update\": true");
        File file = new File(app.getFilesDir(), "configuration/v7/configuration_default.json");
        // The configuration folders may not exist yet in a fresh test files directory, and the
        // write below needs them.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Running onCreate again makes the application read the configuration just written.
        app.onCreate();
    }
}
