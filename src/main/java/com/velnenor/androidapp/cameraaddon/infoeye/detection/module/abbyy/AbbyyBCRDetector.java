/*
 * Runs ABBYY business-card recognition on a bitmap and delivers the outcome as an RxJava
 * Observable that emits at most one result and then completes. Each subscription builds the
 * engine's data sources, picks the recognition language index, initializes the shared
 * AbbyyDetector singleton and calls detectBCR with that index. Failures are logged instead of
 * being sent to onError, so subscribers see only an empty completion when nothing usable is found.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.abbyy.mobile.ocr4.AssetDataSource;
import com.abbyy.mobile.ocr4.DataSource;
import com.abbyy.mobile.ocr4.DirectoryDataSource;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Detects BCR using ABBYY library.
 */
public class AbbyyBCRDetector implements Detector {

    private final ApplicationSettings applicationSettings;
    private final AssetManager assets;
    private int languageIndex;
    private final OcrDictionaryHelper ocrDictionaryHelper;

    public AbbyyBCRDetector(AssetManager assets, OcrDictionaryHelper ocrDictionaryHelper, int languageIndex,
            ApplicationSettings applicationSettings) {
        this.applicationSettings = applicationSettings;
        this.assets = assets;
        this.languageIndex = languageIndex;
        this.ocrDictionaryHelper = ocrDictionaryHelper;
    }

    @Override
    public Observable<DetectionResult> detect(final Bitmap bitmap, final String eventId) {
        // The work runs inside the subscribe call, on whichever thread subscribes, and is repeated
        // for every new subscriber.
        return Observable.create(new Observable.OnSubscribe<DetectionResult>() {
            @Override
            public void call(Subscriber<? super DetectionResult> subscriber) {
                // A subscriber that has already unsubscribed gets neither a result nor
                // onCompleted.
                if (!subscriber.isUnsubscribed()) {
                    Logger.debug("TIMELOGGER:: Starting Abbyy BizCard detector time: " + System.currentTimeMillis());

                    // Two dictionary-helper directories plus the app assets feed the engine;
                    // AbbyyDetector.init only uses them on its first successful run, so later
                    // subscriptions build this list without effect.
                    List<DataSource> dataSources = Arrays.asList(
                            (DataSource) new DirectoryDataSource(ocrDictionaryHelper.getDictionaryFileLocation()),
                            (DataSource) new DirectoryDataSource(ocrDictionaryHelper.getEuPatternFileLocation()),
                            (DataSource) new AssetDataSource(assets));
                    Language language = applicationSettings.getAppLanguage();
                    int activeLanguageIndex = languageIndex;
                    // Falls back to English US when OCR assets for the app language are missing,
                    // for this call only; later calls check the installed assets again.
                    if (!ocrDictionaryHelper.isOcrAssetsInstalled(language)) {
                        activeLanguageIndex = Language.ENGLISH_US.getLanguageIndex();
                    }
                    try {
                        // The detector is a process-wide singleton, so the engine and its
                        // configuration are shared with other callers.
                        AbbyyDetector abbyyDetector = AbbyyDetector.getInstance();
                        abbyyDetector.init(ocrDictionaryHelper, new AssetDataSource(assets), dataSources);
                        // Returns null when recognition throws inside AbbyyDetector, which is why
                        // the result is checked before use.
                        AbbyyBusinessCardResult result = abbyyDetector.detectBCR(bitmap, activeLanguageIndex);
                        if (result != null) {
                            // Results lacking a name or an email are not acceptable and are
                            // dropped without logging, leaving the stream to complete empty.
                            if (result.isAcceptable()) {
                                Logger.info("Abbyy BCR Detection Result =|" + result.toString() + "|");
                                Logger.debug("TIMELOGGER:: Abbyy BizCard found time:" + System.currentTimeMillis());
                                subscriber.onNext(result);
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions from init, such as a native library load or engine creation
                        // failure, end here; the stream still completes normally below.
                        Logger.error(e.getMessage());
                    }

                    Logger.debug("TIMELOGGER:: Abbyy BizCard completed time:" + System.currentTimeMillis());
                    // Reached on success, rejection and failure alike, so each subscriber that
                    // passed the check above gets exactly one completion.
                    subscriber.onCompleted();
                }
            }
        });
    }
}
