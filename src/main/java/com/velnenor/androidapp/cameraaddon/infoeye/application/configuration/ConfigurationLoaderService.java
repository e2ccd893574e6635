package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.DaggerService;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ConfigurationLoaderServiceModule;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.SignatureUtil;
import com.velnenor.common.util.ObjectUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;

/**
 * Checks the configuration on the server.
 * If a newer version exists on the server, it will download it.
 */
public class ConfigurationLoaderService extends DaggerService {

    /**
     * Broadcast locally once a newer config whose signature checked out has replaced the stored
     * file.
     */
    public static final String ACTION_CONFIG_FILE_UPDATED =
            "com.velnenor.androidapp.cameraaddon.infoeye.configuration.ACTION_CONFIG_FILE_UPDATED";

    /**
     * Broadcast locally when the downloaded config is not newer than the app's version. The stored
     * file is left as it was.
     */
    public static final String ACTION_CONFIG_FILE_CURRENT =
            "com.velnenor.androidapp.cameraaddon.infoeye.configuration.ACTION_CONFIG_FILE_CURRENT";

    @Inject
    @Named("UpdateFrequency")
    Integer mUpdateFrequencyDays;

    @Inject
    DownloadConfigTask mDownloadConfigTask;

    @Inject
    ApplicationSettings mAppSettings;

    private static final String TEMP_FILE_SUFFIX = ".tmp";

    @Override
    public List<Object> getModules() {
        // Module list this service is injected from. It covers the fields below and the
        // DownloadConfigTask they hold.
        return Arrays.<Object>asList(new ConfigurationLoaderServiceModule());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.debug("Service#onCreate");

        // The check runs once per service instance. onStartCommand starts nothing, so repeated
        // start requests while the service lives do not trigger a second download. An AsyncTask
        // can be executed only once, so executing this task anywhere else would throw
        // IllegalStateException.
        if (mAppSettings.termsAndConditionsAccepted()) {
            // The thread pool executor runs this beside other AsyncTasks instead of queueing it
            // behind them on the serial executor.
            mDownloadConfigTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Logger.debug("Terms and Conditions not accepted yet. Do not start DownloadConfigTask");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("Service#onStartCommand");

        // The service is not recreated if its process is killed. The next start request runs a
        // fresh check.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("Service#onDestroy. Thread id=" + Thread.currentThread().getId());

        if (mDownloadConfigTask != null) {
            // Interrupts a download that is still running. A cancelled AsyncTask gets onCancelled
            // instead of onPostExecute, so the stop request in onPostExecute is not made.
            mDownloadConfigTask.cancel(true);
        }
    }

    protected static class DownloadConfigTask extends AsyncTask<Void, Void, Void> {

        @Inject
        @Named("ConfigFileUrl")
        String mConfigDirectoryUrl;

        @Inject
        @Named("ConfigVersion")
        Integer mAppConfigVersion;

        private final FileHelper mFileHelper;
        private final Internet mInternet;
        private final Context mContext;
        private final SslVerifier mSslVerifier;
        private final PublicKeyProvider mPublicKeyProvider;
        private final SignatureUtil mSignatureUtil;

        @Inject
        public DownloadConfigTask(FileHelper fileHelper, Internet internet,
                                  @ForApplication Context context, SslVerifier sslVerifier,
                                  PublicKeyProvider publicKeyProvider,
                                  SignatureUtil signatureUtil) {

            this.mFileHelper = fileHelper;
            this.mInternet = internet;
            this.mContext = context;
            this.mSslVerifier = sslVerifier;
            this.mPublicKeyProvider = publicKeyProvider;
            this.mSignatureUtil = signatureUtil;
        }

        @Override
        protected void onPostExecute(Void result) {
            Logger.debug("AsyncTask#onPostExecute. ThreadID=" + Thread.currentThread().getId());
            // Stops the service after every completed check, whatever the outcome.
            Intent intent = new Intent(mContext, ConfigurationLoaderService.class);
            mContext.stopService(intent);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Logger.debug("Configuration check starting");

            if (!mInternet.isConnected()) {
                Logger.error("Network not available");
            }

            // The directory URL is joined to the file name with no separator, so it must end with
            // a slash. For example, ".../config/" gives ".../config/configuration_default.json".
            String configUrl = mConfigDirectoryUrl + "configuration_default.json";
            Logger.debug("Config file URL is " + configUrl);
            String configSigUrl = mConfigDirectoryUrl + "configuration_default.sig";
            Logger.debug("Config file signature URL is " + configSigUrl);

            PublicKey key = mPublicKeyProvider.get();
            File configFile = null;
            // Any download or verification failure leaves configFile null here, and the stored
            // config stays untouched.
            try {
                configFile = verifyAndDownload(configUrl, configSigUrl, key);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

            if (configFile != null) {
                Logger.debug("Config file was verified and downloaded to " + configFile);

                // Replace the current config file if the downloaded one is newer
                try (InputStream is = new FileInputStream(configFile)) {
                    // The stored file is only ever replaced by renaming the fully written,
                    // verified temp file onto it.
                    if (isNewerConfig(is)) {
                        if (configFile.renameTo(getConfigFile())) {
                            sendConfigUpdatedNotification();
                        } else {
                            Logger.error("Error renaming config temp file.");
                        }
                    } else {
                        // Not newer, so the verified download is discarded and the current config
                        // stays.
                        mFileHelper.deleteFile(getConfigTempFile());
                        sendConfigCurrentNotification();
                    }
                } catch (IOException ex) {
                    Logger.error(ex.getMessage());
                }
            }

            Logger.debug("Configuration check completed");
            return null;
        }

        /**
         * Checks if the defined config file's version is newer than the currently used version.
         * @param configFile the config file stream to process
         * @return true if the config file's version is newer than the current version
         * @throws IOException
         * @throws SecurityException
         * @throws com.google.gson.JsonSyntaxException
         */
        protected boolean isNewerConfig(InputStream configFile) throws IOException,
                SecurityException, JsonSyntaxException {
            // Try to parse the configuration file and check configuration version
            try (Reader r = new InputStreamReader(configFile, "UTF-8")) {
                Gson gson = new Gson();

                // Gson returns null for an empty document, which counts as not newer.
                ApplicationConfiguration appConfig = gson.fromJson(r, ApplicationConfiguration
                            .class);
                if (ObjectUtil.isNull(appConfig)) {
                    return false;
                }

                int serverConfigVersion = appConfig.getConfigurationVersion();
                // The comparison is strictly greater, so an equal version counts as current. With
                // app version 7, server 7 gives false and server 8 gives true.
                if (serverConfigVersion > mAppConfigVersion) {
                    // Config needs to be updated
                    Logger.debug("Current configuration version " + mAppConfigVersion +
                            " is older than version " + serverConfigVersion + " on server.");
                    return true;
                }
                Logger.debug("Current configuration version " + mAppConfigVersion +
                             " is not older than version " +
                             serverConfigVersion + " on server.");
                return false;
            }
        }

        /**
         * Downloads the resource from the given URL and the corresponding signature. If the
         * signature verification succeeds, the file is saved in a
         * {@link ConfigurationLoaderService#TEMP_FILE_SUFFIX
         * TEMP_FILE_SUFFIX} suffixed filename of the original file. If the download or the
         * signature verification fails, the temporary file is deleted and an Exception wrapping
         * the cause is thrown.
         * @param configUrl URL to the config file
         * @param configSigUrl URL to the config signature
         * @param key The public key to verify its signature.
         * @return the file pointer to the properly verified config temp file
         * @throws Exception
         */
        protected File verifyAndDownload(String configUrl, String configSigUrl, PublicKey key)
                throws Exception {

            InputStream configDataStream = null;
            InputStream sigDataStream = null;
            OutputStream configOutStream = null;
            InputStream verifyStream = null;

            try {
                // Create config directory if necessary
                File configFolder = getConfigFolder();
                // The folder must exist before the temp file is opened, because FileOutputStream
                // does not create parent directories.
                if (!configFolder.exists()) {
                    if (!configFolder.mkdirs()) {
                        throw new IOException("Failed to make config folder: " + configFolder);
                    }
                }

                // Connect and verify SSL certificate
                HttpResponse configHttpResponse =
                        mSslVerifier.verifySslCertAndDownload(configUrl);
                HttpResponse sigHttpResponse =
                        mSslVerifier.verifySslCertAndDownload(configSigUrl);
                // Either response being null counts as a security failure, so the catch below
                // deletes the temp file.
                if (configHttpResponse == null || sigHttpResponse == null) {
                    throw new SecurityException("SSL connection verification failed.");
                }

                // Save config file to temporary filename
                File configDataFile = getConfigTempFile();
                // Overwrites any temp file left from an earlier run.
                configOutStream = new FileOutputStream(configDataFile);
                configDataStream = configHttpResponse.getEntity().getContent();
                IOUtils.copy(configDataStream, configOutStream);
                // Flushed before the file is reopened, so verification reads every copied byte.
                configOutStream.flush();

                // Download signature and verify the saved file against it
                sigDataStream = sigHttpResponse.getEntity().getContent();
                // The signature is checked against the bytes on disk, which is the same file later
                // renamed into place, not against the network stream.
                verifyStream = new FileInputStream(configDataFile);
                if (!isValidSignature(verifyStream, sigDataStream, key)) {
                    throw new SecurityException("Config file signature verification failed.");
                }
                return configDataFile;

            } catch (IOException | SecurityException | SignatureException |
                    NoSuchAlgorithmException | InvalidKeyException | InvalidKeySpecException ex) {
                // Close the verification stream and delete temporary config file
                IOUtils.closeQuietly(verifyStream);
                // The stream is closed before deletion so no open handle remains on the temp file.
                // Only the listed exception types trigger this cleanup, and each is rethrown
                // wrapped in a plain Exception.
                mFileHelper.deleteFile(getConfigTempFile());
                throw new Exception(ex);
            } finally {
                // closeQuietly ignores null and already closed streams, so closing verifyStream
                // again after the catch does no harm.
                IOUtils.closeQuietly(sigDataStream);
                IOUtils.closeQuietly(configDataStream);
                IOUtils.closeQuietly(configOutStream);
                IOUtils.closeQuietly(verifyStream);
            }
        }

        /**
         * Verifies data matches signature using the provided public key.
         * @param data the data that is subject to the integrity check
         * @param signature the signature generated for the data
         * @param key The public key.
         * @return true if the data's signature is valid
         * @throws Exception (any number of security or IO related exceptions)
         */
        boolean isValidSignature(InputStream data, InputStream signature, PublicKey key)
                throws Exception {
            // Every config signature is checked with SHA256, so the server's .sig file must be
            // produced with the same algorithm.
            return mSignatureUtil.isValidSignature(data, signature, key,
                    SignatureUtil.Algorithm.SHA256);
        }

        /**
         * Resulting paths are <filesDir>/configuration/v7/configuration_default.json and, beside
         * it, the same name ending in ".tmp".
         */
        protected File getConfigFolder() {
            return new File(mContext.getFilesDir().getAbsolutePath() + File.separator +
                            "configuration/v7");
        }

        protected File getConfigFile() {
            return new File(getConfigFolder() + File.separator + "configuration_default.json");
        }

        protected File getConfigTempFile() {
            return new File(getConfigFile().getAbsolutePath() + TEMP_FILE_SUFFIX);
        }

        protected void sendConfigUpdatedNotification() {
            Logger.debug("Sending ACTION_CONFIG_FILE_UPDATED notification.");
            Intent intent = new Intent(ACTION_CONFIG_FILE_UPDATED);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }

        protected void sendConfigCurrentNotification() {
            Logger.debug("Sending ACTION_CONFIG_FILE_CURRENT notification.");
            Intent intent = new Intent(ACTION_CONFIG_FILE_CURRENT);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }
}
