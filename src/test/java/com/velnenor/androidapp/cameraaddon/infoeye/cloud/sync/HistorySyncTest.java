/*
 * Plays two installs of one account on a single Robolectric app by moving the history directory
 * aside and clearing or restoring the preferences history_sync_date and history_has_synchronized.
 * setUp registers "alice" on the StandIn server with the Base64 form of TICKET and points the API
 * endpoint at the local URL. It then stores the same TICKET through the NpToket of a
 * HistorySyncService, so the device and the server hold matching credentials. Each of the helpers
 * save, delete and sync builds a fresh service with Robolectric and runs one intent, so each step
 * ends before the next assertion.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.google.zxing.BarcodeFormat;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.EndpointsModule;
import com.velnenor.androidapp.cameraaddon.infoeye.data.ApiEndpoints;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryLocalService;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;
import com.velnenor.androidapp.cameraaddon.infoeye.npam.NpToket;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import standin.server.StandIn;

/**
 * History sync through the stand-in sync server: what one install of an account saves or deletes
 * reaches another install of that account on its next sync.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistorySyncTest {

    /**
     * Raw ticket text; setUp stores its UTF-8 bytes on the device as they are and registers their
     * Base64 encoding with the server account.
     */
    private static final String TICKET = "ticket:alice";

    private StandIn standIn;
    private HistoryScreen history;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start();
        standIn.mapForThisRun();
        standIn.historySync().account("alice", Base64.getEncoder().encodeToString(
                TICKET.getBytes(StandardCharsets.UTF_8)));
        history = new HistoryScreen();
        preferences = PreferenceManager.getDefaultSharedPreferences(history.app);
        preferences.edit().putString(EndpointsModule.API_ENDPOINT_KEY, ApiEndpoints.LOCAL.getUrl())
                .commit();
        // Signed in: the account's ticket is stored as the sign-in stores it.
        NpToket toket = Robolectric.buildIntentService(HistorySyncService.class).create().get().npToket;
        // Blocks on saveTicket with toBlocking().single(), so the ticket is stored before any test
        // step runs.
        toket.saveTicket(history.app, TICKET.getBytes(StandardCharsets.UTF_8)).toBlocking().single();
        toket.updateTimestamp();
    }

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void savedAndDeletedHistoryReachesTheAccountsOtherInstall() throws Exception {
        String id = save("20150301-100000_a");
        sync();
        assertEquals(Collections.singleton(id), standIn.historySync().imageIds("alice"));

        // Another install of the account: no history, never synchronized.
        File installA = new File(history.directory.getPath() + "-install-a");
        // With the directory moved away, the app's history path holds nothing, which plays the
        // other install; installA keeps the first install's files for the switch back.
        FileUtils.moveDirectory(new File(history.directory.getPath()), installA);
        // Keeps the first install's last sync date, or 0 if none was stored, so it can be put back
        // later.
        long syncDateA = preferences.getLong("history_sync_date", 0);
        // With both keys removed, the next sync runs as for an install that never synchronized;
        // the assertions below expect it to bring down the item's json and a non-empty jpg.
        preferences.edit().remove("history_sync_date").remove("history_has_synchronized").commit();
        sync();
        assertTrue(history.file(id + ".json").exists());
        assertTrue(history.file(id + ".jpg").length() > 0);

        // It deletes the item as the history screen does, and syncs.
        delete(id);
        sync();
        // Once the second install's delete is synced, the server holds no events for alice.
        assertTrue(standIn.historySync().eventIds("alice").isEmpty());

        // Back on the first install, the next sync removes the item there too.
        FileUtils.deleteDirectory(new File(history.directory.getPath()));
        FileUtils.moveDirectory(installA, new File(history.directory.getPath()));
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("history_sync_date", syncDateA);
        // Restores the first install's sync state; the json check that follows confirms the item
        // is still there before the sync that should remove it.
        editor.putBoolean("history_has_synchronized", true).commit();
        assertTrue(history.file(id + ".json").exists());
        sync();
        // Both files go, so the removal covers the picture as well as the metadata.
        assertFalse(history.file(id + ".json").exists());
        assertFalse(history.file(id + ".jpg").exists());
    }

    @Test
    public void deleteOfAnItemTheServerNeverHadIsDroppedAndTheRestSyncs() throws Exception {
        String kept = save("20150302-100000_a");
        String dropped = save("20150302-110000_a");
        // Only the second item is deleted, and before any sync, so the server never had it.
        delete(dropped);
        sync();
        // The kept item still uploads in the same sync, and the delete queue file of the dropped
        // item is removed, not left for a later sync.
        assertEquals(Collections.singleton(kept), standIn.historySync().eventIds("alice"));
        assertFalse(history.file("meta/delete/" + dropped + ".json").exists());
    }

    /** Deletes an item as the history screen does. */
    private void delete(String id) {
        HistoryLocalService local =
                Robolectric.buildIntentService(SaveHistoryService.class).create().get().historyLocalService;
        // lastOrDefault(null) blocks until processDeletes completes and doesn't fail if the
        // observable emits nothing.
        local.processDeletes(history.directory, Collections.singleton(id)).toBlocking().lastOrDefault(null);
    }

    /**
     * Saves a detection through SaveHistoryService, stamped as DetectionActivity stamps its
     * events (with the data version this app syncs), with a red snapshot as its picture.
     */
    private String save(String id) {
        AddEvent event = new AddEvent(id);
        event.setClientId("00000000-0000-0000-0000-000000000000");
        event.setDeviceIdHash("device-a");
        event.setImageHash("TODO-ImageHash");
        HistorySyncService syncService = Robolectric.buildIntentService(HistorySyncService.class)
                .create().get();
        // A HistorySyncService is built here only to read acceptDataStartVersion from its
        // requestProvider.
        event.setDataVersion(syncService.requestProvider.get().acceptDataStartVersion);
        BarCodeResult result = new BarCodeResult("4006381333931", BarcodeFormat.EAN_13);
        event.getResults().add(result);
        event.getResults().setPrimaryResult(result);

        Intent intent = new Intent(history.app, SaveHistoryService.class);
        IntentServiceController<SaveHistoryService> controller =
                Robolectric.buildIntentService(SaveHistoryService.class, intent).create();
        // The event travels as JSON in the intent extra, serialized by this service's own Gson;
        // the intent is changed after buildIntentService, which is fine because handleIntent reads
        // it only later.
        intent.putExtra(SaveHistoryService.EXTRA_HISTORY_EVENT, controller.get().gson.toJson(event));
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The bitmap goes into the snapshotCache of the same service instance before handleIntent,
        // so the save that runs next can take it.
        controller.get().snapshotCache.putScaledBitmap(picture);
        controller.handleIntent();
        return id;
    }

    /** One run of the sync service, as the camera screen starts it. */
    private void sync() {
        Intent intent = new Intent(history.app, HistorySyncService.class);
        Robolectric.buildIntentService(HistorySyncService.class, intent).create().handleIntent();
        // handleIntent runs the sync on the test thread; HistoryScreen.idle follows, so callers
        // can assert as soon as sync returns.
        HistoryScreen.idle();
    }
}
