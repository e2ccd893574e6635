package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.DetectionCategory;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.hero.HeroData;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync.SaveHistoryService;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryDirectory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.operation.data.AddEvent;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Saved history as the detection screen leaves it, and helpers to drive the history screens.
 */
public final class HistoryScreen {

    public final InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();
    public final HistoryDirectory directory = new HistoryDirectory(app.getApplicationInfo());

    /**
     * Saves a detection through SaveHistoryService, as DetectionActivity does on pause: the event
     * JSON of the history Gson and the snapshot in the cache as its picture.
     */
    public String save(String eventId, long created, DetectionResult result, String title, int color) {
        AddEvent event = new AddEvent(eventId);
        setField(event, "createdTimestamp", new Date(created));
        event.getResults().add(result);
        event.getResults().setPrimaryResult(result);
        event.getResults().addHero(result, new HeroData(title, "subtitle of " + title, null, "detected " + created,
                DetectionCategory.BARCODE));

        Intent intent = new Intent(app, SaveHistoryService.class);
        IntentServiceController<SaveHistoryService> controller =
                Robolectric.buildIntentService(SaveHistoryService.class, intent).create();
        SaveHistoryService service = controller.get();
        Gson gson = field(service, "gson");
        intent.putExtra("historyEvent", gson.toJson(event));
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ((SnapshotCache) field(service, "snapshotCache")).putScaledBitmap(picture);
        controller.handleIntent();
        return eventId;
    }

    public HistoryScreen() {
        // The device's id, which the history ids and the sync requests are made from.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f9a2c7e51d04b86");
        // Play services on the device: the app starts again with the default (not China)
        // configuration.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        app.onCreate();
    }

    /** The app's bus. */
    public Bus bus() {
        return field(Robolectric.buildIntentService(SaveHistoryService.class).create().get(), "bus");
    }

    /** The app's snapshot cache, where the camera leaves the picture it took. */
    public SnapshotCache snapshotCache() {
        return field(Robolectric.buildIntentService(SaveHistoryService.class).create().get(), "snapshotCache");
    }

    public File file(String name) {
        return new File(directory.getPath(), name);
    }

    /** Runs what is due on the main looper, including the next frame's layout. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the background work the condition waits for is done. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object object, String name) {
        try {
            return (T) find(object, name).get(object);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static void setField(Object object, String name, Object value) {
        try {
            find(object, name).set(object, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field find(Object object, String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }
}
