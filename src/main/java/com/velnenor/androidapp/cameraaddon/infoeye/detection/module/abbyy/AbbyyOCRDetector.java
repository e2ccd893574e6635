/*
 * Runs on-device text recognition on a camera bitmap and turns the recognised layout into at most
 * one text result. detect wraps the work in an Observable. On subscription it assembles the
 * dictionary, pattern and asset data sources, picks a language index, initialises the shared
 * AbbyyDetector instance and runs recognition. processDetectionResult keeps only lines whose
 * characters are mostly certain, and filterOcrResult then strips short or junk-heavy text, using
 * filter for language keys 2 and 3. The text is emitted only when OcrDetectionResult accepts it;
 * errors are logged and the stream completes either way.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.abbyy;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.abbyy.mobile.ocr4.AssetDataSource;
import com.abbyy.mobile.ocr4.DataSource;
import com.abbyy.mobile.ocr4.DirectoryDataSource;
import com.abbyy.mobile.ocr4.layout.MocrCharacter;
import com.abbyy.mobile.ocr4.layout.MocrLayout;
import com.abbyy.mobile.ocr4.layout.MocrTextBlock;
import com.abbyy.mobile.ocr4.layout.MocrTextLine;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.OcrResult;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.TextUtil;
import com.velnenor.common.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AbbyyOCRDetector implements Detector {

    /**
     * Length limits used only by filterOcrResult for language keys 2 and 3. Texts shorter than 10
     * characters are cleaned with filter, and texts shorter than 5 must consist purely of ASCII
     * letters and digits.
     */
    private static final int FILTER_CHAR_LONG_LENGTH = 10;
    private static final int FILTER_CHAR_SHORT_LENGTH = 5;
    /**
     * Percentage of control, punctuation and symbol characters above which filterOcrResult
     * discards the whole text. The comparison is strict, so exactly 90 percent is kept.
     */
    private static final int JUNK_CHAR_THRESHOLD = 90;

    private final AssetManager assetManager;
    private final ApplicationSettings applicationSettings;
    private final OcrDictionaryHelper ocrDictionaryHelper;
    /**
     * Language index handed to recognition, unless the assets for the app language are missing; in
     * that case detect substitutes the English US index.
     */
    private int languageIndex;

    public AbbyyOCRDetector(AssetManager assetManager, OcrDictionaryHelper ocrDictionaryHelper,
            int languageIndex, ApplicationSettings applicationSettings) {
        this.applicationSettings = applicationSettings;
        this.assetManager = assetManager;
        this.ocrDictionaryHelper = ocrDictionaryHelper;
        this.languageIndex = languageIndex;
    }

    @Override
    public Observable<DetectionResult> detect(final Bitmap bitmap, String correlationId) {
        return Observable.create(new Observable.OnSubscribe<DetectionResult>() {
            @Override
            public void call(Subscriber<? super DetectionResult> subscriber) {
                // Nothing runs if the subscriber has already unsubscribed. Otherwise the stream
                // emits at most one OcrResult and then completes, even after a failure.
                if (!subscriber.isUnsubscribed()) {
                    Logger.debug("TIMELOGGER:: Starting Abbyy OCR detector time: "
                            + System.currentTimeMillis());

                    // Sources in order: dictionary directory, EU pattern directory, then bundled
                    // assets. The list is handed to AbbyyDetector.init together with a separate
                    // asset source.
                    List<DataSource> dataSourceList = Arrays.asList((DataSource) new DirectoryDataSource(ocrDictionaryHelper.getDictionaryFileLocation()),
                            (DataSource) new DirectoryDataSource(ocrDictionaryHelper.getEuPatternFileLocation()),
                            (DataSource) new AssetDataSource(assetManager));

                    Language language = applicationSettings.getAppLanguage();
                    int activeLanguageIndex = languageIndex;
                    // The English US index is used for this detect() call only; later calls check
                    // the installed assets again.
                    if (!ocrDictionaryHelper.isOcrAssetsInstalled(language)) {
                        activeLanguageIndex = Language.ENGLISH_US.getLanguageIndex();
                    }
                    try {
                        // The shared instance from getInstance is initialised again on every
                        // detect call before detectOCR is used.
                        AbbyyDetector abbyyDetector = AbbyyDetector.getInstance();
                        abbyyDetector.init(ocrDictionaryHelper, new AssetDataSource(assetManager), dataSourceList);
                        Logger.debug("Detecting OCR...");
                        MocrLayout result = abbyyDetector.detectOCR(bitmap, activeLanguageIndex);
                        OcrDetectionResult ocrDetectionResult = processDetectionResult(result, activeLanguageIndex);
                        // Texts shorter than 5 characters are dropped silently, and the trailing
                        // newline that each kept line gets counts toward the length; for example
                        // "abcd\n" (5 characters) passes.
                        if (ocrDetectionResult.isAcceptable()) {
                            Logger.debug("TIMELOGGER:: Abbyy OCR found time:" + System.currentTimeMillis());
                            subscriber.onNext(new OcrResult(ocrDetectionResult.getText()));
                        }
                    } catch (Exception e) {
                        // Any exception from init, recognition or filtering is only logged. The
                        // subscriber never receives onError, so callers see a completed stream
                        // with no items.
                        Logger.error(e.getMessage());
                    }
                    Logger.debug("TIMELOGGER:: Abbyy OCR completed time:" + System.currentTimeMillis());
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Builds the text line by line. Uncertain characters are dropped, and a line is kept only if
     * at least half of its characters were certain. For example, a line of 10 characters with 4
     * uncertain gives 6/10 = 0.6 and is kept with its 6 characters, while 3 certain out of 8 gives
     * 0.375 and is dropped. A null layout, or one whose toString is empty, yields an empty,
     * unacceptable result.
     */
    private static OcrDetectionResult processDetectionResult(MocrLayout result, int langKey) {
        OcrDetectionResult detectionResult;
        if (result == null || result.toString().length() == 0) {
            detectionResult = new OcrDetectionResult("");
        } else {
            StringBuilder detectedText = new StringBuilder();
            for (MocrTextBlock mocrTextBlock : result.getTextBlocks()) {
                for (MocrTextLine mocrTextLine : mocrTextBlock.getTextLines()) {
                    StringBuilder lineText = new StringBuilder();
                    for (MocrCharacter mocrCharacter : mocrTextLine.getCharacters()) {
                        if (!mocrCharacter.isUncertain()) {
                            lineText.append(mocrCharacter.getUnicode());
                        }
                    }
                    final int numberOfCharacters = mocrTextLine.getCharacters().size();
                    Logger.debug(String.format(
                            "Line of text. %nTotal characters: %d %nTotal with certainty: %d",
                            numberOfCharacters, lineText.length()));
                    // A line with no characters gives 0f/0f, which is NaN. The >= test below is
                    // false for NaN, so such lines are excluded.
                    final float lineConfidence = (float) lineText.length() / (float) numberOfCharacters;
                    Logger.debug(String.format("Confidence for this line: %f", lineConfidence));
                    if (lineConfidence >= 0.50) {
                        Logger.debug(String.format("Including text: %s", lineText));
                        detectedText.append(lineText);
                        // Each kept line ends with a newline. filter treats it as a line break,
                        // and the junk count treats it as a control character.
                        detectedText.append("\n");
                    } else {
                        Logger.debug(String.format("Excluding text: %s", lineText));
                    }
                }
            }

            String unfilteredText = detectedText.toString();
            Logger.debug(String.format("Unfiltered text: %s", unfilteredText));
            unfilteredText = AbbyyOCRDetector.filterOcrResult(unfilteredText, langKey);
            Logger.debug(String.format("Filtered text: %s", unfilteredText));
            detectionResult = new OcrDetectionResult(unfilteredText);
        }
        return detectionResult;
    }

    /**
     * Applies up to three filters in order and returns what survives, or an empty string. The two
     * length-based filters run only for language keys 2 and 3; the junk-character filter runs for
     * every language.
     */
    private static String filterOcrResult(String filteredText, int langKey) {
        if (langKey == 2 || langKey == 3) {

            // if string length is less than 10, strip non-ASCII characters and filter out lines without meaningful characters
            if (!TextUtil.isEmpty(filteredText) && filteredText.length() < FILTER_CHAR_LONG_LENGTH) {
                // Removes every character above 0x7f, so only ASCII reaches filter.
                String textWithoutNonAlphaNumericCharacters = filteredText.replaceAll("[^\\x00-\\x7f]", "");
                filteredText = filter(textWithoutNonAlphaNumericCharacters);

                Logger.debug(">>>>>>>>>>> detection result is less than 10 characters and all the characters are not non alphanumeric >>> filtering detector result");
            }

            // if string length is less than 5 and contains as at least one non alphanumeric character then it should be discarded
            if (!TextUtil.isEmpty(filteredText) && filteredText.length() < FILTER_CHAR_SHORT_LENGTH) {
                String pattern = "^[a-zA-Z0-9]*$";
                // Newlines fail this pattern too, so a short text from processDetectionResult such
                // as "AB\n" (3 characters) is cleared here.
                if (!filteredText.matches(pattern)) {
                    filteredText = "";
                    Logger.debug(">>>>>>>>>>> detection result is less than 5 characters and all the characters are not non alphanumeric >>> filtering detector result");
                }
            }

        }

        // Count all Punctuation, Symbol, Control characters
        if (!TextUtil.isEmpty(filteredText) && filteredText.length() > 0) {
            int junkCount = 0;
            // \p{Cntrl} also matches the newline that ends each line, so newlines count as junk.
            String pattern = "[\\p{Cntrl}\\p{Punct}\\p{S}]";
            for (int i = 0; i < filteredText.length(); i++) {
                Character c = filteredText.charAt(i);
                if (c.toString().matches(pattern)) {
                    junkCount += 1;
                }
            }

            // if the percentage of Punctuation/Symbol/Control characters is greater than Threshold then it should be discarded
            if (JUNK_CHAR_THRESHOLD < junkCount * 100 / filteredText.length()) {
                filteredText = "";
                Logger.debug(">>>>>>>>>>> detection result has more than 50% Control+Punctuation+Symbols >>> filtering detector result");
            }
        }

        return filteredText;
    }

    /*
    Algorithm logic for filter()
        --> at the start of each line, look at up to the first 5 characters
        --> if none of them lies between '0' and '9', 'A' and 'Z' or 'a' and 'z', inclusive
        --> or a newline (\n) comes first
        --> then ignore the whole line, including the newline
        --> of the remaining lines only characters up to '~' (ASCII) are kept
     */
    public static String filter(String text)
    {
        // carryForward is true whenever index i starts a new line, including the very first one.
        // For "..x\n##\nab", the first line is kept whole because 'x' is within its first 5
        // characters. "##\n" is skipped because the newline comes before any letter or digit, and
        // "ab" is kept, giving "..x\nab".
        boolean carryForward = true;
        char c = 0x0;
        StringBuilder filteredText = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {

            if (carryForward) {
                carryForward = false;

                boolean leadingCharacterDetected = false;
                int leadingLength = 0;

                // look for a newline or a meaningful character among the first 5 characters of the line
                for (leadingLength = 0; leadingLength < 5; leadingLength++) {
                    c = text.charAt(i + leadingLength);
                    if (c == 0xa ||
                            c >= 0x30 && c <= 0x39 ||
                            c >= 0x41 && c <= 0x5a ||
                            c >= 0x61 && c <= 0x7a) {
                        leadingCharacterDetected = true;
                        break;
                    }
                }

                boolean noMeaningfulData = false;
                // c holds the character the scan stopped on, which tells a newline hit apart from
                // a letter or digit hit.
                if (!leadingCharacterDetected || c == 0xa) {
                    noMeaningfulData = true;
                }

                // skip lines without meaningful data
                if (noMeaningfulData) {
                    // find out where this line ends and ignore it, including the \n
                    for (int j = i; j < text.length(); j++)
                    {
                        c = text.charAt(j);
                        if (c == 0xa) {
                            carryForward = true;
                            // i is set to the newline's index. The loop's i++ then moves to the
                            // first character of the next line, and carryForward stays true so
                            // that line is checked in turn.
                            i = j;
                            break;
                        }
                    }
                }
            }

            // however even if carryForward is false, it may be that an unacceptable character is detected
            // and we need to update carryForward
            if (!carryForward) {
                c = text.charAt(i);
                if (c < 0x0 || c > 0x7e) {
                    // character outside the printable ASCII range
                } else  {
                    filteredText.append(c);
                    if (c == 0xa) carryForward = true;
                }
            }

        } // end of for loop
        return filteredText.toString();
    }

    static class OcrDetectionResult {

        private final String text;

        OcrDetectionResult(String textNormal) {
            this.text = (textNormal);
        }

        public String getText() {
            return text;
        }

        /**
         * Requires at least 5 characters, so an empty text or a short fragment leads detect to
         * emit nothing.
         */
        public boolean isAcceptable() {
            return !StringUtil.isEmpty(text) && text.length() >= 5;
        }
    }
}
