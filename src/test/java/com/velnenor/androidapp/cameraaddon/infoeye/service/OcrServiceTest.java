/*
 * Checks how the OCR service installs dictionaries, driving it the way the app does. In the first
 * case, the test calls onHandleIntent directly on a created service, first with almost no free
 * space and then with enough, and checks the unpacked files and the stored versions. In the
 * download cases, a language is chosen in the real Settings screen, which starts the service. The
 * test then plays the DownloadManager's part itself: hostDownloads fetches each request's URL
 * while the StandIn is open and broadcasts DOWNLOAD_COMPLETE with that request's id. It finally
 * checks the unpacked files, the checksum-based versions, the toasts and the retry notification.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.HistoryScreen;
import com.velnenor.androidapp.cameraaddon.infoeye.activity.PreferenceSettingsActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MD5ChecksumUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.server.StandIn;

/**
 * OCR dictionary install: the bundled files are unpacked on first run, and a language chosen in
 * Settings that is not bundled is downloaded from the assets host (a stand-in), with toasts and,
 * when the download fails, a notification to retry.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrServiceTest {

    /** The id the host's DownloadManager gives the first download it is asked for. */
    private static final long FIRST_DOWNLOAD = 0;

    /**
     * The cast holds only while the test manifest names InfoEyeApplication as the application
     * class; otherwise every test fails here with a ClassCastException.
     */
    private final InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();

    /**
     * Built over the app's default SharedPreferences, so it reads back the versions and flags the
     * service stored there.
     */
    private final ApplicationSettings settings =
            new ApplicationSettings(PreferenceManager.getDefaultSharedPreferences(app), app.getResources());

    /**
     * Used only by the first-run test; the download tests use the intent that the Settings screen
     * itself sends.
     */
    private final Intent start = new Intent(app, OcrService.class).putExtra(OcrService.SHOWS_TOAST, true);

    @Test
    public void unpacksBundledFilesOnFirstRun() {
        // The service is only created, never started through its queue, so each onHandleIntent
        // call below has finished its unpacking when it returns.
        OcrService service = Robolectric.buildService(OcrService.class, start).create().get();
        File files = app.getFilesDir();

        // Nothing is installed while the disk is full.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 1, 1);
        // With 1 free block out of 100000, the service leaves every folder uncreated, as the next
        // assertion shows.
        service.onHandleIntent(start);
        assertFalse(new File(files, "ocr_assets").exists());

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // The same service instance runs again, now with half the blocks free, and this time
        // unpacks everything.
        service.onHandleIntent(start);

        assertTrue(new File(files, "ocr_lib/armeabi/libMobileOcrEngine.so").isFile());
        assertTrue(new File(files, "ocr_assets/English.placeholder").isFile());
        assertTrue(new File(files, "ocr_eu_pattern/European.placeholder").isFile());
        assertTrue(settings.getOcrDictionaryVersion(Language.ENGLISH_US).exists());
        assertTrue(settings.getOcrEuPatternVersion().exists());
        // Once the bundled files are in place, the first-run flag is cleared.
        assertFalse(settings.shouldInstallPrePackagedLanguages());
    }

    @Test
    public void chosenLanguageIsDownloadedAndUnpacked() throws Exception {
        // Index 4 of list_language_preference is French, as the toasts checked below show.
        Intent intent = chooseLanguage("4");
        // The StandIn serves the files only until the end of this block, so both the fetch and the
        // wait for the unpacking must happen inside it.
        try (StandIn standIn = StandIn.start()) {
            service(intent).onHandleIntent(intent);
            // Runs what the service queued on the main looper, such as the "Downloading" toast.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Downloading the French text recognition dictionary…", ShadowToast.getTextOfLatestToast());
            hostDownloads(FIRST_DOWNLOAD);
            // The unpacking ends after the broadcast, so the test polls for the French version
            // instead of checking it at once.
            HistoryScreen.waitFor(() -> settings.getOcrDictionaryVersion(Language.FRENCH).exists());
        }
        // Lets the work still queued after the download run, so the "ready" toast is posted before
        // it is checked.
        HistoryScreen.idle();

        assertEquals("Placeholder for the OCR engine French dictionary, which is not part of this project.\n",
                new String(Files.readAllBytes(new File(app.getFilesDir(), "ocr_assets/French.placeholder").toPath()),
                        StandardCharsets.UTF_8));
        // Its version is the downloaded zip's checksum, which matched the host's .md5.
        assertEquals(MD5ChecksumUtils.getMD5Checksum(downloaded(FIRST_DOWNLOAD).getPath()),
                settings.getOcrDictionaryVersion(Language.FRENCH).toString());
        assertEquals("French text recognition is ready", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chineseDownloadsJapaneseTooAndEachReceiverTakesItsOwn() throws Exception {
        // Index 0 is Simplified Chinese, which makes the service ask for two downloads: Japanese
        // gets id 0 and zh-cn gets id 1.
        Intent intent = chooseLanguage("0");
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try (StandIn standIn = StandIn.start()) {
            service(intent).onHandleIntent(intent);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, shadowOf(downloads).getRequestCount());
            // Japanese, asked for first, completes first; then zh-cn.
            hostDownloads(FIRST_DOWNLOAD);
            HistoryScreen.waitFor(() -> settings.getOcrDictionaryVersion(Language.JAPANESE).exists());
            // Each broadcast carries only its own id, so the Japanese receiver must ignore this
            // one and the Chinese one must take it.
            hostDownloads(FIRST_DOWNLOAD + 1);
            HistoryScreen.waitFor(() -> settings.getOcrDictionaryVersion(Language.CHINESE_SI).exists());
        }
        HistoryScreen.idle();

        assertTrue(new File(app.getFilesDir(), "ocr_assets/Japanese.placeholder").isFile());
        assertTrue(new File(app.getFilesDir(), "ocr_assets/ChineseSimplified.placeholder").isFile());
        // The Chinese version comes from the second download's zip (id 1), not the first.
        assertEquals(MD5ChecksumUtils.getMD5Checksum(downloaded(FIRST_DOWNLOAD + 1).getPath()),
                settings.getOcrDictionaryVersion(Language.CHINESE_SI).toString());
        // Neither download was removed.
        assertEquals(2, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void failedDownloadToastsAndOffersRetry() throws Exception {
        Intent intent = chooseLanguage("4");
        try (StandIn standIn = StandIn.start()) {
            // The request is queued while the host is up, but nothing is fetched before the block
            // closes.
            service(intent).onHandleIntent(intent);
        }
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // The assets host is gone by the time the download is fetched.
        hostDownloads(FIRST_DOWNLOAD);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the failure has posted its notification, then lets the rest of the queued
        // work run.
        HistoryScreen.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        HistoryScreen.idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification is posted for one failed request.
        assertEquals(1, posted.size());
        assertEquals("French dictionary not installed",
                posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The French text recognition dictionary could not be downloaded",
                ShadowToast.getTextOfLatestToast());
        // A failed download records no version, so French still counts as not installed.
        assertFalse(settings.getOcrDictionaryVersion(Language.FRENCH).exists());
    }

    /** Chooses the language of the given index in Settings, and returns the intent it sends. */
    private Intent chooseLanguage(String index) {
        // setup() runs the activity through create, start and resume, so its preference fragment
        // exists before it is looked up.
        PreferenceSettingsActivity activity = Robolectric.buildActivity(PreferenceSettingsActivity.class).setup().get();
        ((ListPreference) ((PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.preferenceSettingsFragment)).findPreference("list_language_preference"))
                .setValue(index);
        // Setting the value makes the screen start the service; this pops that intent, and returns
        // null if none was sent.
        return shadowOf(app).getNextStartedService();
    }

    private OcrService service(Intent intent) {
        // The device has room for the dictionaries.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // The StatFs numbers above must be registered before the service is created and run.
        return Robolectric.buildService(OcrService.class, intent).create().get();
    }

    private File downloaded(long id) {
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The local file the service asked the DownloadManager to write for request id.
        return new File(shadowOf(shadowOf(downloads).getRequest(id)).getDestination().getPath());
    }

    /**
     * The host DownloadManager's part for the download of the given id: fetches its URL into its
     * destination, sets its status (successful, or failed when the fetch fails), and sends
     * DOWNLOAD_COMPLETE with that id.
     */
    private void hostDownloads(long id) {
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        int status = DownloadManager.STATUS_SUCCESSFUL;
        // Fails with an IOException when the StandIn is closed, which turns into STATUS_FAILED.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            downloaded(id).getParentFile().mkdirs();
            // Files.copy without REPLACE_EXISTING throws if the file already exists, so fetching
            // the same id twice reports a failed download.
            Files.copy(in, downloaded(id).toPath());
        } catch (IOException e) {
            status = DownloadManager.STATUS_FAILED;
        }
        // The status is set before the broadcast, so a receiver that queries the request on
        // DOWNLOAD_COMPLETE already sees the outcome.
        request.setStatus(status);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }
}
