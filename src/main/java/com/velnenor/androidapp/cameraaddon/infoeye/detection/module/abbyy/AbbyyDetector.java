/*
 * Wraps the ABBYY mobile OCR engine in a lazily created singleton that performs plain text
 * recognition and business-card recognition on bitmaps. init must run first: it loads the native
 * library, creates the engine with the license and data sources and builds one
 * RecognitionConfiguration shared by both detect methods. Each detect call rewrites that shared
 * configuration's languages to English plus the language at the given index, asks the engine for a
 * RecognitionManager, recognizes, and closes the manager in a finally block. The instance also
 * serves as the recognition callback passed to the engine.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy;

import android.graphics.Bitmap;

import com.abbyy.mobile.ocr4.DataSource;
import com.abbyy.mobile.ocr4.Engine;
import com.abbyy.mobile.ocr4.FileLicense;
import com.abbyy.mobile.ocr4.RecognitionConfiguration;
import com.abbyy.mobile.ocr4.RecognitionLanguage;
import com.abbyy.mobile.ocr4.RecognitionManager;
import com.abbyy.mobile.ocr4.layout.MocrBusinessCard;
import com.abbyy.mobile.ocr4.layout.MocrLayout;
import com.abbyy.mobile.ocr4.layout.MocrPrebuiltLayoutInfo;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Detects OCR and BCR using ABBYY library.
 */
public class AbbyyDetector implements RecognitionManager.RecognitionCallback {

    private static final String ABBYY_APPLICATION_ID = "YOUR_ABBYY_APPLICATION_ID";
    private static final String ABBYY_DICTIONARIES_FILE_EXTENSION = ".mp3";
    private static final String ABBYY_KEYWORD_FILE_EXTENSION = ".mp3";
    private static final String ABBYY_LICENSE_FILE = "license";
    private static final String ABBYY_PATTERNS_FILE_EXTENSION = ".mp3";

    /**
     * Created on the first getInstance call and kept for the process, so the engine and
     * configuration set up by init are reused by every caller.
     */
    private static AbbyyDetector sInstance;
    private RecognitionConfiguration recognitionConfiguration;
    /**
     * Indexed by the languageKey passed to the detect methods; an index outside 0 to 11 throws
     * inside the try and makes the call return null.
     */
    private final RecognitionLanguage[] recognitionLanguages = {
            RecognitionLanguage.ChineseSimplified,
            RecognitionLanguage.ChineseTraditional,
            RecognitionLanguage.English,
            RecognitionLanguage.English,
            RecognitionLanguage.French,
            RecognitionLanguage.German,
            RecognitionLanguage.Indonesian,
            RecognitionLanguage.Japanese,
            RecognitionLanguage.PortugueseBrazilian,
            RecognitionLanguage.Russian,
            RecognitionLanguage.Spanish,
            RecognitionLanguage.Spanish,
    };

    private AbbyyDetector() {
    }

    public static AbbyyDetector getInstance() {
        if (sInstance == null) {
            sInstance = new AbbyyDetector();
        }
        return sInstance;
    }

    /**
     * Initializes the instance of the detector.
     *
     * @param ocrDictionaryHelper provides the location of the OCR library.
     * @param assetDataSource the data source holding the license file.
     * @param dataSources the data sources for the engine.
     * @throws Exception if the engine cannot be created.
     */
    public void init(OcrDictionaryHelper ocrDictionaryHelper, DataSource assetDataSource, List<DataSource> dataSources)
            throws Exception {
        // A null configuration marks the engine as not yet set up; it is only assigned after the
        // library load and engine creation succeed, so a failed init is retried on the next call,
        // and later calls ignore their arguments.
        if (recognitionConfiguration == null) {
            String ocrLibFileLocation = ocrDictionaryHelper.getOcrLibFileLocation();
            Engine.loadNativeLibrary(ocrLibFileLocation + "/libMobileOcrEngine.so");

            Engine.createInstance(dataSources,
                    new FileLicense(assetDataSource, ABBYY_LICENSE_FILE, ABBYY_APPLICATION_ID),
                    new Engine.DataFilesExtensions(ABBYY_DICTIONARIES_FILE_EXTENSION,
                            ABBYY_PATTERNS_FILE_EXTENSION,
                            ABBYY_KEYWORD_FILE_EXTENSION));

            recognitionConfiguration = new RecognitionConfiguration();
            recognitionConfiguration.setImageResolution(0);
            recognitionConfiguration.setImageProcessingOptions(2);
            recognitionConfiguration.setRecognitionMode(RecognitionConfiguration.RecognitionMode.FULL);
            // English is only a starting value; each detect call replaces the language set before
            // recognizing.
            recognitionConfiguration.setRecognitionLanguages(EnumSet.of(RecognitionLanguage.English));
        }
    }

    /**
     * Detects OCR in image provided.
     *
     * @param image the image to recognize.
     * @param languageKey the index of the additional recognition language.
     * @return the recognized layout, or null on failure.
     */
    public MocrLayout detectOCR(Bitmap image, int languageKey) {
        Logger.debug("OCR language_key = " + languageKey + " & English");

        RecognitionManager manager = null;
        MocrLayout detectionResult = null;
        try {
            // EnumSet drops duplicates: languageKey 4 gives English and French, while 2 or 3 give
            // English alone.
            Set<RecognitionLanguage> languages = EnumSet.of(RecognitionLanguage.English,
                    recognitionLanguages[languageKey]);
            // Before a successful init the configuration is null, so this throws, the error is
            // logged and null is returned.
            recognitionConfiguration.setRecognitionLanguages(languages);
            Logger.debug("Using language(s): " + languages);

            Logger.debug("Detecting OCR...");
            manager = Engine.getInstance().getRecognitionManager(recognitionConfiguration);
            MocrLayout mocrLayout = manager.recognizeText(image, this);
            detectionResult = mocrLayout;
            Logger.debug("OCR result=" + mocrLayout.toString());
        } catch (Exception e) {
            Logger.error("Abbyy OCR Detection error. " + e.toString());
        } finally {
            try {
                // Closing in finally releases the manager whether recognition succeeded or not;
                // the nested try keeps a close failure, including when no manager was obtained,
                // from replacing the returned value.
                manager.close();
            } catch (Exception e) {
                Logger.debug("Abbyy OCR RecognitionManager close exception: " + e.toString());
            }
        }
        return detectionResult;
    }

    /**
     * Detects BCR in the image provided.
     *
     * @param image the image to recognize.
     * @param languageKey the index of the additional recognition language.
     * @return the business card result, or null on failure.
     */
    public AbbyyBusinessCardResult detectBCR(Bitmap image, int languageKey) {
        Logger.debug("BCR languageKey = " + languageKey);

        AbbyyBusinessCardResult detectionResult = null;
        RecognitionManager manager = null;
        try {
            Set<RecognitionLanguage> languages =
                    EnumSet.of(RecognitionLanguage.English, recognitionLanguages[languageKey]);
            recognitionConfiguration.setRecognitionLanguages(languages);
            Logger.debug("Using language(s): " + languages);

            manager = Engine.getInstance().getRecognitionManager(recognitionConfiguration);

            Logger.debug("Detecting Business card...");
            MocrBusinessCard businessCard = manager.recognizeBusinessCard(image, this);
            // Field parsing and confidence filtering happen inside the result's constructor, so a
            // parsing exception also ends in the catch below and yields null.
            detectionResult = AbbyyBusinessCardResult.from(businessCard);
        } catch (Exception e) {
            Logger.error("Abbyy BCR Detection not found exception: " + e.toString());
        } finally {
            try {
                manager.close();
            } catch (Exception e) {
                Logger.debug("Abbyy BCR RecognitionManager close exception: " + e.toString());
            }
        }
        return detectionResult;
    }

    @Override
    public boolean onRecognitionProgress(int progress, int warningCode) {
        // Returns false for every progress report and ignores the warning code.
        return false;
    }

    @Override
    public void onRotationTypeDetected(RecognitionManager.RotationType rotationType) {
        // Rotation and prebuilt-word notifications are only logged; they do not change the result.
        Logger.debug(" onRotationTypeDetected() ");
    }

    @Override
    public void onPrebuiltWordsInfoReady(MocrPrebuiltLayoutInfo mocrPrebuiltLayoutInfo) {
        Logger.debug(" onPrebuiltWordsInfoReady ()");
    }
}
