package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.IOUtils;

/**
 * Provide configuration facilities for the configuration file and configuration loader broadcasts.
 */
public class ConfigurationUtil {

    /**
     * Parses the configuration file into an ApplicationConfiguration object.
     * If the downloaded file is corrupted, the app's config file is used as fall-back
     *
     * @param application Application
     * @param assetFallback If true, the built-in config file is used instead of the downloaded file.
     * @return a non-null ApplicationConfiguration object.
     */
    public static ApplicationConfiguration parseConfigurationFile(Application application, boolean assetFallback) {

        ApplicationConfiguration config;
        // Declared outside the try so finally can close it. It is still null if opening fails,
        // which closeQuietly accepts.
        InputStreamReader inputReader = null;

        try {
            Logger.debug("Loading or reloading application configuration.");
            InputStream stream = getConfigurationFileStream(application, assetFallback);
            // UTF-8 is given explicitly, so parsing does not depend on the platform default
            // charset.
            inputReader = new InputStreamReader(stream, "UTF-8");

            Gson gson = new Gson();
            config = gson.fromJson(inputReader, ApplicationConfiguration.class);
            if (config == null) throw new IllegalStateException("Configuration file is empty.");

        } catch (Exception exception) {
            // This recurses at most once. The fallback call passes true, so a second failure
            // throws instead of recursing again.
            if (assetFallback) {
                //Failure to parse the built-in config cannot be recovered from
                throw new RuntimeException("Exception. Failure to parse config is a failure to run the app: " + exception);
            } else {
                //if downloaded config corrupt, fallback to built-in config
                Logger.warn("Error parsing downloaded config file, falling back to built in config.");
                // Reached when the downloaded file opens but cannot be parsed. A missing file
                // already falls back in getConfigurationFileStream.
                config = parseConfigurationFile(application, true);
            }
        } finally {
            // Closing the reader also closes the underlying stream.
            IOUtils.closeQuietly(inputReader);
        }

        return config;
    }

    /**
     * Registers the user's listener for configuration loader broadcasts.
     *
     * Registers two broadcast listeners for listening
     * to the "config file updated" and "config file current" broadcasts.
     * If either is received, the listener is informed.
     *
     * @param application Application
     * @param listener for configuration loader broadcasts
     */
    public static void startConfigurationLoaderService(Application application, final ConfigurationServiceListener listener) {

        // Register listener for broadcasts from config loader
        LocalBroadcastManager.getInstance(application).registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // An "updated" broadcast means a newer file was found.
                        listener.onConfigurationCheck(true);
                    }
                },
                new IntentFilter("com.velnenor.androidapp.cameraaddon.infoeye.configuration.ACTION_CONFIG_FILE_UPDATED"));

        // Both receivers use LocalBroadcastManager, so only broadcasts sent inside this app's
        // process arrive.
        LocalBroadcastManager.getInstance(application).registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A "current" broadcast means the stored file is already up to date.
                        listener.onConfigurationCheck(false);
                    }
                },
                new IntentFilter("com.velnenor.androidapp.cameraaddon.infoeye.configuration.ACTION_CONFIG_FILE_CURRENT"));
    }

    /**
     * Proxy to receive configuration loader broadcasts.
     */
    public interface ConfigurationServiceListener {

        /**
         * Callback method for configuration loader broadcasts.
         * @param updated true if a newer configuration file was found.
         */
        void onConfigurationCheck(boolean updated);
    }

    /**
     * Returns the downloaded file if it can be opened, otherwise the built-in resource. The result
     * is never null.
     */
    static InputStream getConfigurationFileStream(Application application, boolean assetFallback) {

        InputStream stream;
        if (assetFallback) {
            stream = application.getResources().openRawResource(R.raw.configuration_default);
        } else {
            // The downloaded file is read from this fixed, versioned path under the app's private
            // files directory.
            String path = application.getFilesDir().getAbsolutePath() + "/configuration/v7/configuration_default.json";
            File file = new File(path);

            // This only logs. The open below then fails and takes the built-in fallback.
            if (!file.exists()) Logger.debug("Downloaded config file doesn't exist in expected path: " + path);

            stream = null;

            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                Logger.warn("Error reading downloaded config file!\n\nFileNotFoundException: " + e);
            }

            // A missing or unreadable download falls back silently here, without going through the
            // parse-error path.
            if (stream == null) {
                Logger.verbose("using configuration file from APK!");
                stream = application.getResources().openRawResource(R.raw.configuration_default);
            } else {
                Logger.verbose("using downloaded configuration file!");
            }
        }

        return stream;
    }

}
