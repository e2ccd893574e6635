/*
 * Makes sure OCR language assets are present, running on an IntentService worker thread and
 * downloading assets when needed. start() queues an intent that carries a toast flag. onCreate
 * injects dependencies from a child object graph. onHandleIntent then reads the flag, returns
 * early on a full disk, installs pre-packaged languages once, and installs files for the app
 * language if they are absent. The service registers itself as the download listener, so the
 * helper's callbacks become either a toast posted to the main thread or a log line.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.OcrServiceModule;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDownloadListener;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;

import javax.inject.Inject;
import javax.inject.Named;

/**
 *
 * Checks if Ocr assets are installed.
 * If not then this downloads and installs the assets
 *
 */
public class OcrService extends IntentService implements OcrDownloadListener {
    /**
     * Set from each intent before any work and read by showMessage during listener callbacks.
     * Because IntentService handles intents one at a time, it reflects the intent currently being
     * processed.
     */
    boolean showsToast;

    /**
     * Key used to determine if the service is ond debug mode (should
     * fire toasts with download progress info)
     */
    public static final String SHOWS_TOAST = "SHOWS_TOAST";

    /**
     * Default constructor. The class name is used as the worker thread name.
     */
    public OcrService() {
        // IntentService uses this name for its worker thread.
        super(OcrService.class.getSimpleName());
    }

    /**
     * Starts the OcrService.
     * @param context Context of application
     * @param showsToast debug parameter to start ocr service with
     * download toast notification
     */
    public static void start(Context context, boolean showsToast) {
        // An explicit intent to this class; repeated calls queue further intents rather than
        // running in parallel.
        Intent ocrService = new Intent(context, OcrService.class);
        ocrService.putExtra(SHOWS_TOAST, showsToast);
        context.startService(ocrService);
    }

    /**
     * These four fields are filled by OcrService$$InjectAdapter during onCreate, so they are null
     * until injection has run.
     */
    @Inject
    @Named("OcrAssetsUrl")
    String ocrAssetsUrl;
    @Inject
    OcrDictionaryHelper ocrDictionaryHelper;
    @Inject
    ApplicationSettings applicationSettings;
    @Inject
    MemoryUtil memoryUtil;

    /**
     * {@inheritDoc}
     */
    @Override 
    public void onCreate() {
        // The superclass must be set up first; injection follows so all fields are set before the
        // first onHandleIntent.
        super.onCreate();
        InfoEyeApplication application = (InfoEyeApplication) getApplication();
        // plus() creates a child graph that adds OcrServiceModule's bindings to the application
        // graph, and the dependencies come from that child graph.
        application.getApplicationGraph().plus(new OcrServiceModule(application)).inject(this);
    }

    /**
     * Downloads OCR language assets.
     * @param workIntent contains tracking toast info inserted in start method
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
        // Defaults to false when the extra is absent, which logs instead of showing toasts.
        showsToast = workIntent.getBooleanExtra(SHOWS_TOAST, false);
        // On a full disk nothing is installed and no listener callback or message happens for this
        // intent.
        if (memoryUtil.isDiskFull()) {
            return;
        }
        if (applicationSettings.shouldInstallPrePackagedLanguages()) {
            ocrDictionaryHelper.installPrePackagedLanguages(ocrAssetsUrl);
            // Marked only after the install call returns, so if it throws, a later intent retries
            // the pre-packaged install.
            applicationSettings.setPrePackagedLanguagesInstalled();
        }
        Language language = applicationSettings.getAppLanguage();
        if (!ocrDictionaryHelper.isOcrAssetsInstalled(language)) {
            // The listener is registered just before the install, so the callbacks below only fire
            // for this path.
            ocrDictionaryHelper.setOcrDownloadListener(this);
            ocrDictionaryHelper.installOcrFiles(language, ocrAssetsUrl);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void downloadSucceeded() {
        // The language is read again from settings at callback time instead of being passed
        // through the listener.
        showDownloadCompleteMessage(applicationSettings.getAppLanguage());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void downloadFailed() {
        showDownloadErrorMessage(applicationSettings.getAppLanguage());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startDownload() {
        showDownloadStartMessage(applicationSettings.getAppLanguage());
    }

    void showDownloadStartMessage(Language language) {
        showMessage(getTranslatedLanguageString(language), R.string.ocrDownloadingToast,
                "Downloading ocr asset(s) for language: " + language);
    }

    void showDownloadCompleteMessage(Language language) {
        showMessage(getTranslatedLanguageString(language), R.string.ocrInstallationSuccessfulToast,
                "Ocr asset installation complete");
    }

    void showDownloadErrorMessage(Language language) {
        showMessage(getTranslatedLanguageString(language), R.string.ocrDownloadErrorToast,
                "Error downloading");
    }

    String getTranslatedLanguageString(Language language) {
        String[] languages = getResources().getStringArray(R.array.entries_list_languages);
        // getLanguageIndex must be a valid position in entries_list_languages; for example, index
        // 2 returns the third entry.
        return languages[language.getLanguageIndex()];
    }

    void runOnUiThread(Runnable statusRunnable) {
        // Posts to the main looper because onHandleIntent and the listener callbacks run on the
        // worker thread, and toasts are shown from the main thread here.
        Handler handler = new Handler(getMainLooper());
        handler.post(statusRunnable);
    }

    /**
     * The toast path formats the resource string with the translated language name; the log path
     * writes only logMessage and ignores the first two arguments.
     */
    void showMessage(final String language, final int toastMessageId, String logMessage) {
        if(showsToast) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplication(), getApplication().getString(toastMessageId, language), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Logger.info(logMessage);
        }
    }
}
