package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Configuration refresh: the daily check downloads the configuration and its signature, and keeps
 * the stored file unless both arrive and the signature holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationLoaderServiceTest {

    private final InfoEyeApplication app = (InfoEyeApplication) RuntimeEnvironment.getApplication();

    private final File configFolder = new File(app.getFilesDir(), "configuration/v7");

    @Test
    public void unreachableServerLeavesConfigurationAndStopsService() throws Exception {
        new ApplicationSettings(PreferenceManager.getDefaultSharedPreferences(app), app.getResources())
                .setTermsAndConditionsAccepted(true);
        List<String> broadcasts = listenForBroadcasts();

        Robolectric.buildService(ConfigurationLoaderService.class).create();
        // The check runs on a background thread and stops the service when it is done.
        Intent stopped = null;
        for (int i = 0; i < 300 && stopped == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stopped = shadowOf(app).getNextStoppedService();
        }
        assertNotNull(stopped);
        assertEquals(ConfigurationLoaderService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(new File(configFolder, "configuration_default.json").exists());
        assertFalse(new File(configFolder, "configuration_default.json.tmp").exists());
        assertEquals(0, broadcasts.size());
    }

    @Test
    public void badSignatureIsRejected() throws Exception {
        final byte[] newer = "{\"config_ver\":99,\"configurations\":[]}".getBytes("UTF-8");
        SslVerifier server = new SslVerifier() {
            @Override
            public HttpResponse verifySslCertAndDownload(String url) {
                HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
                response.setEntity(new ByteArrayEntity(url.endsWith(".sig") ? new byte[256] : newer));
                return response;
            }
        };
        SignatureUtil signatureUtil = new SignatureUtil();
        ConfigurationLoaderService.DownloadConfigTask task = new ConfigurationLoaderService.DownloadConfigTask(
                new FileHelper(),
                new Internet((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE),
                        (WifiManager) app.getSystemService(Context.WIFI_SERVICE)),
                app, server, new PublicKeyProvider(app.getResources(), R.raw.public_key, signatureUtil),
                signatureUtil);
        task.mConfigDirectoryUrl = "https://config.visual-search.example/infoeye/v7/";
        task.mAppConfigVersion = 1;
        List<String> broadcasts = listenForBroadcasts();

        task.doInBackground();

        assertFalse(new File(configFolder, "configuration_default.json").exists());
        assertFalse(new File(configFolder, "configuration_default.json.tmp").exists());
        assertEquals(0, broadcasts.size());
        assertEquals(1, ConfigurationUtil.parseConfigurationFile(app, false).getConfigurationVersion());
    }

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
