/*
 * Drives HistorySyncService against a StandIn server for one account, "alice", whose token comes
 * from a real run of Npam3BackgroundSignInService. setUp must go in order: start the server, point
 * the app's API endpoint preference at the local URL, sign the device user in, wait until a token
 * is stored, and only then register that token with the server's history sync. The test then
 * checks that the upload and delete queue files under the history directory empty out as the
 * server's image and event sets change. It also checks that they remain once the server is closed.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule;
import com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.AccountDevice;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam3BackgroundSignInService;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import standin.server.StandIn;

/**
 * The history sync against the stand-in history server, for a user signed in to the account.
 */
@RunWith(RobolectricTestRunner.class)
public class HistorySyncServiceTest {

    private final HistoryScreen screen = new HistoryScreen();
    private final AccountDevice device = new AccountDevice();
    private StandIn standIn;
    /**
     * Cleared when the test closes the server itself, so that tearDown doesn't close it a second
     * time.
     */
    private boolean serverUp = true;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start();
        standIn.mapForThisRun();
        // The endpoint preference is written before any service is built, so every service in the
        // test reads the local URL.
        PreferenceManager.getDefaultSharedPreferences(screen.app).edit()
                .putString(EndpointsModule.API_ENDPOINT_KEY, ApiEndpoints.LOCAL.getUrl()).commit();
        // The background sign in stores this user's token.
        device.accountApp("3.0").signedIn();
        // Runs the sign-in service with skipIfToketValidKey set to false; the token it stores is
        // read by waitFor below and handed to the server account.
        Robolectric.buildIntentService(Npam3BackgroundSignInService.class,
                new Intent().putExtra("skipIfToketValidKey", false)).create().handleIntent();
        HistoryScreen.waitFor(() -> !device.token().isEmpty());
        standIn.historySync().account("alice", device.token());
    }

    @After
    public void tearDown() {
        if (serverUp) {
            standIn.close();
        }
    }

    @Test
    public void uploadsAddsAndDeletesAndKeepsThemWhileUnreachable() throws Exception {
        screen.save("20150301-100000_dev", 1425204000000L,
                new BarCodeResult("4006381333931", BarcodeFormat.EAN_13), "Pencil", Color.RED);
        screen.save("20150302-100000_dev", 1425290400000L,
                new BarCodeResult("9780201633610", BarcodeFormat.EAN_13), "Book", Color.BLUE);

        sync();
        // Waits on the image count first, then compares event ids as sets, so the order in which
        // the two items upload doesn't matter.
        HistoryScreen.waitFor(() -> standIn.historySync().imageIds("alice").size() == 2);
        assertEquals(ids("20150301-100000_dev", "20150302-100000_dev"), standIn.historySync().eventIds("alice"));
        // Each upload queue entry is removed after its item uploads; this checks a meta file of
        // one item and an image file of the other.
        HistoryScreen.waitFor(() -> !screen.file("meta/upload/20150301-100000_dev.json").exists()
                && !screen.file("image/upload/20150302-100000_dev.jpg").exists());

        // A delete made on this device reaches the server with the next sync.
        Gson gson = HistoryScreen.field(Robolectric.buildIntentService(SaveHistoryService.class).create().get(), "gson");
        // HistoryLocalService gets the Gson read by reflection from a SaveHistoryService instance,
        // and processDeletes queues a meta/delete entry for the first id.
        new HistoryLocalService(new FileHelper(), gson, new DateFactory())
                .processDeletes(screen.directory, Collections.singleton("20150301-100000_dev")).subscribe();
        sync();
        // After this sync the server keeps one event, the second item's, and the delete queue
        // entry for the first item is removed.
        HistoryScreen.waitFor(() -> standIn.historySync().eventIds("alice").size() == 1);
        HistoryScreen.waitFor(() -> !screen.file("meta/delete/20150301-100000_dev.json").exists());

        // Without a connection to the server the new item waits for the next sync.
        standIn.close();
        // Set right after close, so tearDown skips a second close.
        serverUp = false;
        screen.save("20150303-100000_dev", 1425376800000L,
                new BarCodeResult("5012345678900", BarcodeFormat.EAN_13), "Cup", Color.GREEN);
        sync();
        // A failed sync changes nothing on the server to wait for, so a fixed pause and
        // HistoryScreen.idle give the sync run time before the queue files are checked.
        Thread.sleep(500);
        HistoryScreen.idle();
        // Both the meta and the image file of the unsynced item stay in the upload queue for a
        // later sync.
        assertTrue(screen.file("meta/upload/20150303-100000_dev.json").exists());
        assertTrue(screen.file("image/upload/20150303-100000_dev.jpg").exists());
    }

    private void sync() {
        Robolectric.buildIntentService(HistorySyncService.class, new Intent()).create().handleIntent();
    }

    /**
     * Builds a set for order-free comparison with the server's event ids; duplicate ids collapse
     * into one.
     */
    private static HashSet<String> ids(String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }
}
