/*
 * Installs the OCR engine library, per-language dictionaries and the European pattern set into the
 * app's private files directory, taking each from a bundled zip asset where one exists and
 * otherwise fetching the dictionary through the system DownloadManager. Bundled zips are unpacked
 * by unzipAssetFile, and the MD5 of the zip itself is stored in ApplicationSettings as the
 * installed DictionaryVersion. For a download, download first checks the server through
 * SslVerifier, then startDownload queues the request and registers an inner receiver. When that
 * download completes, the receiver hashes the file on an IO thread, compares it with the checksum
 * text served for the language, unzips on a match and stores the version. Progress and outcome
 * reach the caller through OcrDownloadListener, and a failure also posts an
 * OcrDownloadFailNotification.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.net.SslVerifier;
import com.velnenor.androidapp.cameraaddon.infoeye.rx.ErrorObserver;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MD5ChecksumUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;

import retrofit.RestAdapter;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Class for handling OCR dictionaries.
 */
public class OcrDictionaryHelper { public OcrDownloadListener ocrDownloadListener;
    /**
     * Used for assets, the files directory, string resources and system services; the receiver
     * created in startDownload is registered on it.
     */
    private final Context context;
    /**
     * Holds the installed DictionaryVersion for each language and for the European patterns; it is
     * read to decide whether to skip work and written after each unzip.
     */
    private final ApplicationSettings applicationSettings;
    /**
     * Checked before a download is queued and again before the served checksum is fetched; a null
     * response stops either step.
     */
    private final SslVerifier sslVerifier;

    /**
     * The listener given here, or later through setOcrDownloadListener, must be non-null before
     * startDownload runs, since that method calls it directly and hands it to the completion
     * receiver.
     */
    public OcrDictionaryHelper(@ForApplication Context context, ApplicationSettings applicationSettings, SslVerifier sslVerifier , OcrDownloadListener ocrDownloadListener) {
        this.context = context;
        this.applicationSettings = applicationSettings;
        this.sslVerifier = sslVerifier;
        this.ocrDownloadListener = ocrDownloadListener;
    }

    /**
     * Unpack the OCR European pattern file.
     *
     * @return parsed DictionaryVersion, or null on error
     */
    public DictionaryVersion unzipEuPatternAsset() {
        // Stays null if unpacking or hashing throws, so callers receive null rather than an
        // exception.
        DictionaryVersion dictionaryVersion = null;
        try {
            String sourceFile = "European.zip";
            // Unpacks into the ocr_eu_pattern directory; a failure arrives here as the
            // IllegalStateException from unzipAssetFile.
            unzipAssetFile(context.getAssets(), getEuPatternFileLocation(), sourceFile);
            // The version is the MD5 of the zip asset, not of the unpacked files, so it can be
            // compared with a checksum taken over the same zip.
            String md5Checksum = getMd5ChecksumFromAsset(sourceFile); //get checksum from asset
            dictionaryVersion = new DictionaryVersion(md5Checksum);
        } catch (Exception e) {
            Logger.error("Error unzipping EU assets");
        }
        return dictionaryVersion;
    }

    /**
     * Unpack the given OCR dictionary.
     *
     * @param language the language to unpack.
     * @return parsed DictionaryVersion, or null on error
     */
    public DictionaryVersion unzipDictionaryAsset(Language language) {
        DictionaryVersion ocrDictionaryVersion = null;
        try {
            String sourceFile = getDictionaryFileName(language);
            unzipAssetFile(context.getAssets(), getDictionaryFileLocation(), sourceFile);
            // The same asset name that was unpacked is hashed, so the stored version describes
            // exactly that zip.
            String md5Checksum = getMd5ChecksumFromAsset(getDictionaryFileName(language)); //get checksum from asset
            ocrDictionaryVersion = new DictionaryVersion(md5Checksum);
        } catch (Exception e) {
            Logger.error("Error unzipping OCR dictionary");
        }
        return ocrDictionaryVersion;
    }

    /**
     * Opens the named asset and unpacks it into dest; an IOException is logged and rethrown as
     * IllegalStateException, which the two unzip asset methods catch and turn into a null version.
     */
    void unzipAssetFile(AssetManager assetManager, String dest, String sourceFile) {
        InputStream isZip = null;
        try {
            isZip = assetManager.open(sourceFile);
            new FileHelper().unZip(isZip, dest);
            // Closed here on success; closeQuietly in the finally block also covers the path where
            // open or unZip throws, and it swallows any error from closing.
            isZip.close();
        } catch (IOException e) {
            Logger.error("Error unzipping OCR asset file." );
            throw new IllegalStateException(e);
        } finally {
            IOUtils.closeQuietly(isZip);
        }
    }

    /**
     * Names the checksum file the service is asked for, following the zip name pattern but ending
     * in .md5, so a key of ENG yields ocr_assets_eng.md5. Locale.ENGLISH keeps the lower-casing
     * independent of the device locale.
     */
    public static String getMd5FileName(Language language){
        return "ocr_assets_" + language.getOcrDictionaryKey().toLowerCase(Locale.ENGLISH) + ".md5";
    }

    /** @return the location, where it will be unzipped */
    public String getDictionaryFileLocation() {
        // Bundled and downloaded dictionaries both unpack here; the receiver's own
        // getDictionaryFileLocation builds the same path.
        return context.getFilesDir().getAbsolutePath() + "/ocr_assets";
    }

    /** @return the file name of the language dictionary zip file */
    public static String getDictionaryFileName(Language language) {
        // Used as the asset name, as the file name appended to the download URL and in log text;
        // with a key of ENG it is ocr_assets_eng.zip.
        return "ocr_assets_" + language.getOcrDictionaryKey().toLowerCase(Locale.ENGLISH) + ".zip";
    }

    /** @return location where the OcrLib files will be unzipped */
    public String getOcrLibFileLocation() {
        // unzipAbbyyLib unpacks the engine library here and looks for libMobileOcrEngine.so in
        // this directory to decide whether to skip.
        return context.getFilesDir().getAbsolutePath() + "/ocr_lib/armeabi";
    }

    /** @return the location, where the OCR European pattern files will be unzipped */
    public String getEuPatternFileLocation() {
        return context.getFilesDir().getAbsolutePath() + "/ocr_eu_pattern";
    }

    /**
     * Check if dictionaries for given language have been unpacked
     *
     * @param language the language to check
     * @return true, if the dictionaries for the given language exists
     * */
    public boolean isOcrAssetsInstalled(Language language) {
        // Decides from the version stored in ApplicationSettings rather than by looking at the
        // files in ocr_assets.
        DictionaryVersion dictionaryVersion = applicationSettings.getOcrDictionaryVersion(language);
        if(dictionaryVersion.exists()) {
            Logger.debug("Unzipped file already exist: Original zip file=" +
                    getDictionaryFileName(language) );
            return true;
        }
        return false;
    }

    /**
     * Set listener to listen for success/failure of the download
     */
    public void setOcrDownloadListener(OcrDownloadListener ocrDownloadListener) {
        // Affects only later startDownload calls; receivers already registered keep the listener
        // they were built with.
        this.ocrDownloadListener = ocrDownloadListener;
    }

    /**
     * Probes for the bundled zip by opening it; any IOException, including a missing asset, counts
     * as absent.
     */
    private boolean ocrAssetExists(Language language) {
        boolean isExist = true;
        InputStream isAsset = null;
        try {
            AssetManager assetManager = context.getAssets();
            isAsset = assetManager.open(getDictionaryFileName(language));
            isAsset.close();
        } catch (IOException e) {
            isExist = false;
        } finally {
            IOUtils.closeQuietly(isAsset);
        }
        return isExist;
    }

    /**
     * Unzip pre-packaged asset if it exists. Otherwise try to download.
     *
     * @param ocrAssetsUrl the complete ocr assets url to download the file from
     * @param language the dictionary language
     */
    void unzipOrDownload(String ocrAssetsUrl, Language language) {
        // A bundled zip takes priority and only a language without one is downloaded; on the
        // download path the version is written later by the completion receiver.
        if (ocrAssetExists(language)) {
            DictionaryVersion dictionaryVersion = unzipDictionaryAsset(language);
            // Stores the zip's MD5 as the language's installed version, which isOcrAssetsInstalled
            // reads back.
            applicationSettings.setOcrDictionaryVersion(language, dictionaryVersion);
        } else {
            download(ocrAssetsUrl, language);
        }
    }

    /**
     * Unzip pre-packaged European pattern asset if it exist.
     */
    private void installOcrEuPatternFile() {
        DictionaryVersion dictionaryVersion = applicationSettings.getOcrEuPatternVersion();
        // When a European pattern version is already stored, the method only logs.
        if (!dictionaryVersion.exists()) {
            InputStream isAsset = null;
            try {
                AssetManager assetManager = context.getAssets();
                // Opened only to check that the asset is bundled; if it is not, the method returns
                // without unpacking or storing a version.
                isAsset = assetManager.open("European.zip");
                isAsset.close();
            } catch (IOException e) {
                Logger.debug("Error getAssets for OCR Eu Pattern: " + e);
                return;
            } finally {
                IOUtils.closeQuietly(isAsset);
            }
            dictionaryVersion = unzipEuPatternAsset();
            applicationSettings.setOcrEuPatternVersion(dictionaryVersion);
        } else {
            Logger.debug("Unzipped file already exist: Original zip file=" +
                    "European.zip");
        }
    }

    /**
     * Download asset for the given language by starting a background {@link DownloadManager}-task.
     *
     * @param ocrAssetsUrl the complete ocr assets url to download the file from
     * @param language the ocr language to download
     */
    public void download(String ocrAssetsUrl, Language language) {
        // The response only signals that the server passed SSL verification; when it is null no
        // download is queued and the listener is not called.
        HttpResponse response = sslVerifier.verifySslCertAndDownload(ocrAssetsUrl);
        if(response != null) {
            Logger.debug("SSL verification passed. Proceeding to download: " +
                    getDictionaryFileName(language));

           // The file name is appended directly, so ocrAssetsUrl needs a trailing slash; the
           // checksum step later parses this same base URL.
           Uri url = Uri.parse(ocrAssetsUrl + getDictionaryFileName(language));
           Logger.debug("Download task starting for " + language + ".");
           DownloadManager downloadManager = (DownloadManager)context.getSystemService(
                    Context.DOWNLOAD_SERVICE);
            startDownload(ocrAssetsUrl, downloadManager, url, language);
        }
    }

    private void startDownload(String ocrAssetsUrl, DownloadManager downloadManager, Uri url, Language language) {
        Logger.debug("Starting download from "+ url + ".");

        // Called on the caller's thread before the request is queued.
        ocrDownloadListener.startDownload();

        DownloadManager.Request request = new DownloadManager.Request(url);
        // The last path segment is the dictionary zip name, so the file lands in the app's
        // external Downloads directory under that name.
        String fileName = url.getLastPathSegment();

        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                fileName);
        String requestLanguage = context.getString(language.getNameResourceId());
        // The title includes the localized language name from the Language's resource id.
        request.setTitle(context.getResources().getString(R.string.ocrDictionaryDownloadTitle,
                requestLanguage));
        request.setDescription(context.getResources().getString(
                R.string.ocrDictionaryDownloadDescription));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // Each download gets its own receiver and its own failure notification, carrying the
        // language and base URL needed for the checksum check.
        OcrDownloadCompleteReceiver broadcastReceiver =
                new OcrDownloadCompleteReceiver(
                context, applicationSettings, downloadManager, sslVerifier, ocrAssetsUrl, language, ocrDownloadListener , new OcrDownloadFailNotification(context , language));
        // The receiver is registered before enqueue so that it already exists when the completion
        // broadcast arrives; it filters by downloadId, which is set from enqueue's return value.
        context.registerReceiver(broadcastReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        broadcastReceiver.downloadId = downloadManager.enqueue(request);
    }

    /**
     * Install pre-packaged languages.
     */
    public void installPrePackagedLanguages(String ocrAssetsUrl) {
        // Runs in this order: the engine library first, then the US English dictionary, which may
        // start a download, then the bundled European patterns.
        unzipAbbyyLib();
        unzipOrDownload(ocrAssetsUrl, Language.ENGLISH_US);
        installOcrEuPatternFile();
    }

    /**
     * Install or download OCR files for the given language.
     *
     * @param language the language to use
     */
    public void installOcrFiles(Language language, String ocrAssetsUrl) {
        // Both Chinese variants also install the Japanese dictionary, before the requested one.
        if(language.equals(Language.CHINESE_SI) || language.equals(Language.CHINESE_TR)){
            unzipOrDownload(ocrAssetsUrl, Language.JAPANESE);
        }
        unzipOrDownload(ocrAssetsUrl, language);
    }

    /**
     * Unzips the bundled OCR engine library unless it has already been unzipped.
     */
    private void unzipAbbyyLib() {
        Logger.debug("unzipAbbyyLib ");
        String dirPath = getOcrLibFileLocation();
        File dir = new File(dirPath);
        // If the directory exists, the presence of libMobileOcrEngine.so decides whether to skip;
        // a directory without that file is unpacked into again.
        if (dir.exists()) {
            String soFilePath = dirPath + "/libMobileOcrEngine.so";
            File soFile = new File(soFilePath);
            if (soFile.exists()) {
                Logger.debug("Unzipped OCR lib file already exists: file=" + soFilePath);
                return;
            }
        } else {
            Logger.debug("Making directory: " + dirPath);
            // A failed mkdirs is only logged, and unzipping is still attempted.
            if (!dir.mkdirs()) {
                Logger.error("Failed to make directory: " + dirPath);
            }
        }
        InputStream isZip = null;
        String sourceFile = "libMobileOcrEngine.zip";
        try {
            isZip = context.getAssets().open(sourceFile);
            new FileHelper().unZip(isZip, dirPath);
            isZip.close();
        } catch (IOException e) {
            // Unlike unzipAssetFile, a failure here is only logged and not rethrown, so
            // installPrePackagedLanguages goes on to the dictionaries.
            Logger.debug("Exception unzipping OCR Lib file!");
        } finally {
            IOUtils.closeQuietly(isZip);
        }
    }


    /**
     * Recieves download complete notification, verifies the checksum and unzips the downloaded
     * file, then updates the current OCR dictionary version. If the checksum doesn't match, the
     * download-task is removed.
     */
    private class OcrDownloadCompleteReceiver extends BroadcastReceiver {

        /**
         * Application context used for getFilesDir; onReceive unregisters through the context
         * passed to it instead.
         */
        @ForApplication
        private final Context context;
        private final ApplicationSettings applicationSettings;
        private final DownloadManager downloadManager;
        private final SslVerifier sslVerifier;
        private final String ocrAssetsUrl;
        private final Language language;
        private final OcrDownloadListener ocrDownloadListener;
        private final OcrDownloadFailNotification downloadFailNotification;
        /** The id that enqueue gave this receiver's download; other completions are not its own. */
        private long downloadId;

        private OcrDownloadCompleteReceiver(Context context,ApplicationSettings applicationSettings,
                                            DownloadManager downloadManager,
                                            SslVerifier sslVerifier,
                                            String ocrAssetsUrl,
                                            Language language,
                                            OcrDownloadListener ocrDownloadListener,
                                            OcrDownloadFailNotification downloadFailNotification) {
            this.context = context;
            this.applicationSettings = applicationSettings;
            this.downloadManager = downloadManager;
            this.sslVerifier = sslVerifier;
            this.ocrAssetsUrl = ocrAssetsUrl;
            this.language = language;
            this.ocrDownloadListener = ocrDownloadListener;
            this.downloadFailNotification = downloadFailNotification;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0; the intent is only acted on when its id equals
            // downloadId and the action is download complete.
            final long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE) && id == downloadId) {
                Logger.debug("Received download complete notification.");

                // Unregistered on the first matching broadcast, so the receiver gets no further
                // broadcasts.
                context.unregisterReceiver(this);

                // Hashing, the network checksum fetch and unzipping run on Schedulers.io(), off
                // the thread that delivers onReceive.
                Observable
                        .create(new Observable.OnSubscribe<Void>() {
                            @Override
                            public void call(Subscriber<? super Void> subscriber) {
                                try {
                                    // getDownloadedFile returns null unless the download
                                    // succeeded; the NullPointerException that getPath then raises
                                    // is caught below and reported as a failure.
                                    Uri uri = getDownloadedFile(id);
                                    String md5Checksum = MD5ChecksumUtils.getMD5Checksum(uri.getPath());
                                    DictionaryVersion dictionaryVersion = new DictionaryVersion(md5Checksum);
                                    // Asks the service for the language's published checksum; null
                                    // comes back if SSL verification or the request fails.
                                    DictionaryVersion dictionaryVersionService = compareCheckSumForDownloadedFile(sslVerifier,
                                            dictionaryVersion, language, ocrAssetsUrl);
                                    // Only a match unzips and reports success; otherwise the
                                    // download is removed from DownloadManager and the thrown
                                    // IOException goes to onError.
                                    if (dictionaryVersion.equals(dictionaryVersionService)) {
                                        unzipDownloadedFile(uri,language);
                                        ocrDownloadListener.downloadSucceeded();
                                    } else {
                                        downloadManager.remove(id);
                                        throw new IOException("Downloaded file checksum does not match");
                                    }
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    // Any failure, including an unzip error from
                                    // unzipDownloadedFile, becomes onError; onCompleted is reached
                                    // only after success.
                                    subscriber.onError(e);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ErrorObserver<Void>() {
                            @Override
                            public void onError(Throwable e) {
                                // Tells the listener first, then posts the retry notification that
                                // was built in startDownload.
                                ocrDownloadListener.downloadFailed();
                                downloadFailNotification.showAssetsNotification();
                                Logger.error("Problem processing download complete notification: " + e.getMessage());
                            }
                        });
            }
        }

        /**
         * @return the downloaded file's own (file:) URI, or null unless the download succeeded;
         * getUriForDownloadedFile gives a content: URI since API 24, whose path names no file.
         */
        private Uri getDownloadedFile(long id) {
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
            try {
                return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                        ? Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_LOCAL_URI))) : null;
            } finally {
                // Closed even when a column lookup throws.
                cursor.close();
            }
        }

        private void unzipDownloadedFile(Uri uri, Language language) {
            Logger.verbose("Unzip the downloaded file.");
            // The downloaded zip is read straight from its file path, which is why
            // getDownloadedFile returns the local file URI.
            try (InputStream isZip = new FileInputStream(uri.getPath())) {
                new FileHelper().unZip(isZip, getDictionaryFileLocation());

                // Get checksum from downloaded file
                String md5Checksum = MD5ChecksumUtils.getMD5Checksum(uri.getPath());
                // The file is hashed again after unpacking, and that MD5 becomes the stored
                // version, the same value already compared with the service.
                applicationSettings.setOcrDictionaryVersion(language,
                        new DictionaryVersion(md5Checksum));
            } catch (Exception e) {
                Logger.error("Error unzipping file");
                // Rethrown so that the Observable in onReceive reports the failure.
                throw new IllegalStateException(e);
            }
        }

        /** @return the location, where it will be unzipped */
        public String getDictionaryFileLocation() {
            return context.getFilesDir().getAbsolutePath() + "/ocr_assets";
        }

        /**
         * Keeps everything up to and including the first .com and drops the path: a base URL made
         * of scheme, a host ending in .com and then /api/ver/ yields just the scheme and host,
         * which becomes the Retrofit endpoint.
         */
        String getOcrAssetsEndPoint(String ocrAssetsEndPoint) {
            return ocrAssetsEndPoint.substring(0,ocrAssetsEndPoint.indexOf(".com") +
                    ".com".length());
        }

        /**
         * Compare checksum between downloaded file and checksum of file from service
         * @return DictionaryVersion from service
         */
        public DictionaryVersion compareCheckSumForDownloadedFile(SslVerifier sslVerifier,
                                                                  DictionaryVersion dictionaryVersion, Language language, String ocrAssetsUrl) {
            // Stays null unless SSL verification passes and the body is read; any exception is
            // logged and also yields null for the caller's comparison.
            DictionaryVersion dictionaryVersionService = null;
            try {
                Logger.debug("Ocr Assets Url: " + ocrAssetsUrl);
                // A second SSL check on the same base URL, made at completion time before any
                // served checksum is used.
                HttpResponse response = sslVerifier.verifySslCertAndDownload(ocrAssetsUrl);
                if (response != null) {
                    Logger.debug("SSL verification passed. Proceeding to checksum verification");
                    String ocrAssetsEndPoint = getOcrAssetsEndPoint(ocrAssetsUrl);
                    // The endpoint is only scheme and host; the api name, version and .md5 file
                    // name go to the OcrDictionary call as arguments.
                    RestAdapter restAdapter = new RestAdapter.Builder()
                            .setEndpoint(ocrAssetsEndPoint)
                            .setLogLevel(RestAdapter.LogLevel.FULL)
                            .setLog(new RestAdapter.Log() {
                                @Override
                                public void log(String msg) {
                                    // With LogLevel.FULL, Retrofit's request and response logging
                                    // is routed to Logger.debug.
                                    Logger.debug(msg);
                                }
                            })
                            .build();

                    OcrDictionary ocrDictionary = restAdapter.create(OcrDictionary.class);
                    Response ocrDictionaryVersion = ocrDictionary.getOcrDictionaryVersion(
                            getOcrAssetsApiName(ocrAssetsUrl), getOcrAssetsVersion(ocrAssetsUrl),
                            OcrDictionaryHelper.getMd5FileName(language));
                    StringWriter writer = new StringWriter();
                    // The whole response body, read as UTF-8, is taken as the checksum text for
                    // DictionaryVersion.
                    IOUtils.copy(ocrDictionaryVersion.getBody().in(), writer, "UTF-8");
                    String responseValue = writer.toString();
                    dictionaryVersionService = new DictionaryVersion(responseValue);
                }
            } catch (Exception exception) {
                Logger.debug("Exception during SSL verification! Aborting checksum verification:" +
                        exception + " message: " + exception.getMessage());
            }
            return dictionaryVersionService;
        }

        /**
         * Returns the first path segment after .com/: for .com/api/ver/ it returns api.
         */
        String getOcrAssetsApiName(String ocrAssetsApi) {
            String domainName = ".com/";
            int startIndex = ocrAssetsApi.indexOf(domainName) + domainName.length();

            return ocrAssetsApi.substring(startIndex,
                    ocrAssetsApi.indexOf("/", startIndex));
        }

        String getOcrAssetsVersion(String ocrAssetsVersion) {
            String domainName = ".com/";
            int startIndex = ocrAssetsVersion.indexOf(domainName) + domainName.length();
            String urlSlash = "/";
            // Skips past the first segment and its slash, then ends at the last slash:
            // .com/api/ver/ gives ver, and .com/api/a/b/ gives a/b.
            startIndex = ocrAssetsVersion.indexOf(urlSlash, startIndex) + urlSlash.length();
            return ocrAssetsVersion.substring(startIndex, ocrAssetsVersion.lastIndexOf(urlSlash));
        }
    }

    /** Computes the MD5 checksum of the given asset file. */
    private String getMd5ChecksumFromAsset(String sourceFileName) throws IOException {
        // The checksum covers the zip asset bytes as stored, the same way downloaded zips are
        // hashed in the receiver.
        InputStream isAsset = null;
        try {
            AssetManager assetManager = context.getAssets();
            isAsset = assetManager.open(sourceFileName);
            final String md5Checksum = MD5ChecksumUtils.getMD5Checksum(isAsset);
            isAsset.close();
            return md5Checksum;
        } catch (IOException e) {
            Logger.error("getMd5ChecksumFromAsset error: " + e.toString());
            // Rethrown after logging so that the unzip asset callers return null.
            throw e;
        } finally {
            IOUtils.closeQuietly(isAsset);
        }
    }
}
