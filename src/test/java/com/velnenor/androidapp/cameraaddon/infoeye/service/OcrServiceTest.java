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
import android.preference.PreferenceManager;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * OCR dictionary install: the bundled files are unpacked on first run, and a language that is not
 * bundled is downloaded, with a toast and, when the download fails, a notification to retry.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrServiceTest {

    private final InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();

    private final ApplicationSettings settings =
            new ApplicationSettings(PreferenceManager.getDefaultSharedPreferences(app), app.getResources());

    private final Intent start = new Intent(app, OcrService.class).putExtra(OcrService.SHOWS_TOAST, true);

    @Test
    public void unpacksBundledFilesOnFirstRun() {
        OcrService service = Robolectric.buildService(OcrService.class, start).create().get();
        File files = app.getFilesDir();

        // Nothing is installed while the disk is full.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 1, 1);
        service.onHandleIntent(start);
        assertFalse(new File(files, "ocr_assets").exists());

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        service.onHandleIntent(start);

        assertTrue(new File(files, "ocr_lib/armeabi/libMobileOcrEngine.so").isFile());
        assertTrue(new File(files, "ocr_assets/English.placeholder").isFile());
        assertTrue(new File(files, "ocr_eu_pattern/European.placeholder").isFile());
        assertTrue(settings.getOcrDictionaryVersion(Language.ENGLISH_US).exists());
        assertTrue(settings.getOcrEuPatternVersion().exists());
        assertFalse(settings.shouldInstallPrePackagedLanguages());
    }

    @Test
    public void failedDownloadToastsAndOffersRetry() throws Exception {
        settings.setPrePackagedLanguagesInstalled();
        settings.setAppLanguageIndex(Language.FRENCH.getLanguageIndex());
        OcrService service = Robolectric.buildService(OcrService.class, start).create().get();
        // The assets host answers the check that precedes the download.
        service.ocrDictionaryHelper = new OcrDictionaryHelper(app, settings, new SslVerifier() {
            @Override
            public HttpResponse verifySslCertAndDownload(String url) {
                return new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
            }
        }, null);

        service.onHandleIntent(start);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloading the French text recognition dictionary…", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // The download ends without a file.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            posted = shadowOf(notifications).getAllNotifications();
        }
        assertEquals(1, posted.size());
        assertEquals("French dictionary not installed",
                posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The French text recognition dictionary could not be downloaded",
                ShadowToast.getTextOfLatestToast());
        assertFalse(settings.getOcrDictionaryVersion(Language.FRENCH).exists());
    }
}
