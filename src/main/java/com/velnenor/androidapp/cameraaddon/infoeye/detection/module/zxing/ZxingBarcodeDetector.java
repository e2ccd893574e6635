/*
 * Finds a barcode in a camera Bitmap with ZXing and reports it through an RxJava Observable. On
 * subscribe, detect first runs detectBarcode over the formats from getDecode1DFormats, trying
 * several rotations and downscaled sizes. Only if that finds nothing does it run detectBarcode128,
 * which retries Code 128 decoding on contrast and brightness adjusted copies. Both passes build a
 * MultiFormatReader through getBarcodeHints and getMultiFormatReader and feed it BinaryBitmaps
 * from getBinaryBitmapFromBitmap. Multi-angle reads pass through analyzeResults, which takes a
 * Code 128 read at once but needs two matching texts for other formats. The shared scaleFactors
 * and angleList arrays are only read.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.util.FormatManager;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.BarCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.CodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.media.VanGogh;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Zxing
 */

public class ZxingBarcodeDetector implements Detector, ResultPointCallback {
    /**
     * Number of contrast/brightness attempts for Code 128 detection
     */
    private static final int MAX_DETECTION_TRY = 13;
    /**
     * Tried in this order by the scale loop in detectBarcode, which stops at the first hit. Index
     * 2 (0.33) is also the size for the final all-angles pass when every factor fails.
     */
    private float[] scaleFactors = {0.5f, 0.66f, 0.33f, 0.40f, 0.75f, 0.25f};
    /**
     * Four groups of rotation angles in degrees. The first entry of each group (0, 90, 45, 135) is
     * the main angle, and the other four lie 10 and 20 degrees on either side of it.
     * detectCodesInAngles reads them group by group.
     */
    private int[][] angleList =
            {{0, 340, 20, 350, 10}, {90, 70, 110, 80, 100}, {45, 25, 65, 35, 55}, {135, 115, 155,
                    125,
                            145}};

    @Override
    public Observable<DetectionResult> detect(final Bitmap bitmap, final String eventId) {
        // Nothing runs until subscription, and then it runs on the subscribing thread. Each new
        // subscription repeats the whole detection.
        return Observable.create(new Observable.OnSubscribe<DetectionResult>() {
            @Override
            public void call(Subscriber<? super DetectionResult> subscriber) {
                // If the subscriber has already gone, no work is done and neither onNext nor
                // onCompleted is sent.
                if (!subscriber.isUnsubscribed()) {
                    long totalDetectionStart;
                    long totalDetectionEnd;
                    long startOneDCodeTime;
                    long endOneDCodeTime;

                    Logger.debug(
                            "TIMELOGGER:: Starting Zxing Barcode detector time: " + System
                                    .currentTimeMillis());

                    totalDetectionStart = System.currentTimeMillis();

                    // The first phase shares its start time with the total, so the two later
                    // logged durations add up to the total.
                    startOneDCodeTime = totalDetectionStart;
                    Result result = detectBarcode(bitmap);
                    endOneDCodeTime = System.currentTimeMillis();
                    Logger.debug("TIMELOGGER:: Barcode Detection Time = " +
                            (endOneDCodeTime - startOneDCodeTime));
                    // The Code 128 retry pass runs only when the first pass found nothing, so its
                    // logged time is near zero otherwise.
                    if (result == null) {
                        Logger.debug("TIMELOGGER:: Zxing Barcode found time:" + System
                                .currentTimeMillis());
                        result = detectBarcode128(bitmap);
                    }

                    totalDetectionEnd = System.currentTimeMillis();
                    Logger.debug("TIMELOGGER:: Barcode 128 Detection Time = " +
                            (totalDetectionEnd - endOneDCodeTime));

                    Logger.debug(
                            "TIMELOGGER:: Total Detection Time = " + (totalDetectionEnd -
                                    totalDetectionStart));

                    // At most one result is emitted. onCompleted follows whether or not one was
                    // found.
                    if (result != null) {
                        subscriber.onNext(buildCodeResult(result));
                    }

                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Make the necessary convertion of the Bitmap to use them in the BinaryBitmap object of zxing
     * API
     *
     * @param bitmap , received image from camera picture
     * @return a BinaryBitmap to be used in detection zxing's API
     */

    public BinaryBitmap getBinaryBitmapFromBitmap(Bitmap bitmap) {
        int pixelCount, width;
        int height;
        int[] pixels = null;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // Rows are read with stride equal to the width, so the array needs exactly width*height
        // ARGB ints. For example, 4000x3000 needs 12,000,000 ints.
        pixelCount = width * height;
        RGBLuminanceSource rgbLumSource = null;

        try {
            pixels = new int[pixelCount];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            rgbLumSource = new RGBLuminanceSource(width, height, pixels);

        } catch (Exception e) {
            Logger.debug("Exception from getBinaryBitmapFromBitmap: " + e);
        }

        return new BinaryBitmap(new HybridBinarizer(rgbLumSource));
    }

    public Collection<BarcodeFormat> getDecode1DFormats() {
        return FormatManager.ONE_D_FORMATS;
    }

    public Collection<BarcodeFormat> getDecode128Format() {
        return EnumSet.of(BarcodeFormat.CODE_128);
    }

    /**
     * POSSIBLE_FORMATS limits which decoders the reader tries. NEED_RESULT_POINT_CALLBACK
     * registers this object, so candidate points reach foundPossibleResultPoint. The last two keys
     * are present with null values, which EnumMap accepts.
     */
    public Map<DecodeHintType, Object> getBarcodeHints(Collection<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, this);
        hints.put(DecodeHintType.PURE_BARCODE, null);
        hints.put(DecodeHintType.TRY_HARDER, null);
        return hints;
    }

    /**
     * A new reader per call. decodeWithState keeps using the hints fixed here instead of resetting
     * them, so one reader can serve many images.
     */
    public MultiFormatReader getMultiFormatReader(Map<DecodeHintType, Object> hints) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        return reader;
     }

    /**
     * Required by ResultPointCallback. Candidate points are ignored.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
    }

    private CodeResult buildCodeResult(Result result) {
        Logger.debug("Code Detection Result = " + result.getText());
        Logger.debug("Code name=" + result.getBarcodeFormat().name());
        return new BarCodeResult(result.getText(), result.getBarcodeFormat());
    }

    /**
     * Runs up to three stages, each only if the one before failed. First, every angle on the full
     * image. Next, each scale factor at angle 0 alone. Last, all angles again on a downscaled
     * copy.
     */
    private Result detectBarcode(Bitmap bitmap) {

        Collection<BarcodeFormat> formats = getDecode1DFormats();
        Map<DecodeHintType, Object> decodeHints = getBarcodeHints(formats);

        MultiFormatReader multiFormatReader = getMultiFormatReader(decodeHints);

        // Detect here on different angles on the original image
        Result result = detectCodesInAngles(multiFormatReader, bitmap);

        if (result == null) {


            // Otherwise, the original image is now scaled according to scale factors and threw out
            // detection, hopefully we'll get some results here
            Logger.debug("Barcode result not found with original image size (WxH):(" + bitmap
                    .getWidth() + "x" + bitmap.getHeight() + ")");
            int scaledWidth = 0, scaledHeight = 0;
            Bitmap scaledImage;

            for (int i = 0; i < scaleFactors.length; i++) {

                // The cast truncates. For example, factor 0.5 on a 3001-pixel width gives 1500.
                scaledWidth = (int) (bitmap.getWidth() * scaleFactors[i]);
                scaledHeight = (int) (bitmap.getHeight() * scaleFactors[i]);
                scaledImage = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);

                // One read at 0 degrees with no text vote, so a single match is enough here,
                // unlike in detectCodesInAngles.
                result = quickDetectCodes(multiFormatReader, scaledImage);

                if (result != null) {
                    Logger.debug("Barcode result found with scaled image size (WxH):(" +
                            scaledWidth + "x" + scaledHeight + ")");
                    break;
                } else {
                    Logger.debug("Barcode result not found with scaled image size (WxH):(" +
                            scaledWidth + "x" + scaledHeight + ")");
                }
            }

            if (result == null) {
                // Our last chance with the 1D detection is to check on all angles here on the
                // previous
                // scaled image (keep a small resolution)
                Logger.debug("Barcode result not found with scaled factors.  Check all angles...");
                // After a failed loop the size is left at the last factor (0.25), so it is reset
                // to factor 0.33. For example, 3000x4000 becomes 990x1320.
                scaledWidth = (int) (bitmap.getWidth() * scaleFactors[2]);
                scaledHeight = (int) (bitmap.getHeight() * scaleFactors[2]);
            }

            scaledImage = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            result = detectCodesInAngles(multiFormatReader, scaledImage);

            if (result != null) {
                Logger.debug("Barcode result found at all angles with scaled image size " + "(WxH):(" + scaledWidth + "x" + scaledHeight + ")");
            } else {
                Logger.debug("Barcode result not found at all angles with scaled image size " +
                        "(WxH):(" + scaledWidth + "x" + scaledHeight + ")");
            }
        } else {
            Logger.debug("Barcode result found with original image size (WxH):(" + bitmap.getWidth
                    () + "x" + bitmap.getHeight() + ")");
        }

        // Finally we will return the result
        return result;
    }

    /**
     * Example: no code at 0, then a hit at 90. That leads to reads at 70, 110, 80 and 100, six
     * decodes in all. With no hit, only the four main angles are read.
     */
    private Result detectCodesInAngles(MultiFormatReader multiFormatReader, Bitmap bitmap) {

        Result foundResult = null;
        ArrayList<Result> resultList = new ArrayList<>();
        int i = 0;
        int j = 0;

        // Try the first angle of each group until a code is found, then the rest of that group
        while (i < angleList.length && j < angleList[i].length) {

            foundResult = analyzeImage(multiFormatReader, bitmap, angleList[i][j]);

            if (foundResult != null) {
                resultList.add(foundResult);
            }

            // Once any result exists, i never advances again, so all results come from one group
            // and the list holds at most five entries.
            if (resultList.size() > 0) {
                j++;
            } else {
                i++;
            }
        }

        foundResult = analyzeResults(resultList);
        return foundResult;
    }

    private Result quickDetectCodes(MultiFormatReader multiFormatReader, Bitmap bitmap) {

        Result foundResult = null;
        // Index into angleList, not an angle. angleList[0][0] is 0 degrees.
        final int ANGLE = 0;

        foundResult = analyzeImage(multiFormatReader, bitmap, angleList[ANGLE][0]);

        if (foundResult != null) {
            Logger.debug("quickDetectCodes: Found result");
        }

        return foundResult;
    }

    /**
     * Code 128 results return at once. Other results vote by text and need at least minMatches
     * (2) matching texts. Indexing resultList with mostFrequentIndex works because stringList has
     * one entry per result in the same order. Example: texts A, B, A give A a count of 2 and
     * return the result at index 2. On a tie, the text that reaches the count first wins, since
     * the comparison is strict.
     */
    private Result analyzeResults(ArrayList<Result> resultList) {

        int minMatches = 2;
        int mostFrequentIndex = 0;
        int size = resultList.size();
        Logger.debug("analyzeResults: Analyze result...");
        if (size >= 1) {

            ArrayList<String> stringList = new ArrayList<>();
            for (Result result : resultList) {
                // The first Code 128 read in list order is returned, so stringList is only filled
                // when no entry is Code 128.
                if (isNonFilteredType(result)) {
                    Logger.debug("analyzeResults: Barcode128 found");
                    return result;
                } else {
                    stringList.add(result.getText());
                }
            }

            int highestFrequency = 0;
            for (String text : stringList) {
                int frequency = Collections.frequency(stringList, text);
                if (frequency > highestFrequency) {
                    highestFrequency = frequency;
                    mostFrequentIndex = stringList.lastIndexOf(text);
                }
            }

            if (highestFrequency >= minMatches) {
                return resultList.get(mostFrequentIndex);
            } else {
                return null;
            }
        } else {
            Logger.debug("analyzeResults: Size < 1");
            return null;
        }
    }

    /**
     * Code 128 reads skip the text vote in analyzeResults.
     */
    private boolean isNonFilteredType(Result result) {
        return result.getBarcodeFormat() == BarcodeFormat.CODE_128;
    }

    /**
     * Detect the images with a given inputAngle
     *
     * @param multiFormatReader: a multi format reader
     * @param bitmap             input image
     * @param inputAngle         inputAngle in degrees
     * @return a result if found
     */
    private Result analyzeImage(MultiFormatReader multiFormatReader, Bitmap bitmap, int inputAngle) {

        Result result = null;
        BinaryBitmap inputImage;

        try {
            // Each angle works on its own rotated copy, so the caller's bitmap is passed unchanged
            // to the next angle.
            Bitmap rotated = VanGogh.rotate(bitmap, inputAngle);
            inputImage = getBinaryBitmapFromBitmap(rotated);

            Logger.debug("Try detection, rotated image angle " + inputAngle);
            result = multiFormatReader.decodeWithState(inputImage);
            Logger.debug("Code Detection Result = " + result.getText());

            for (ResultPoint point : result.getResultPoints()) {
                Logger.info("Actual result point, X=" + point.getX() + ", Y=" + point.getY());
            }
        } catch (NotFoundException e) {
            result = null;
            Logger.verbose("Code Detection not found at angle " + inputAngle + ". " + e);
        }

        return result;
    }

    /**
     * Makes 13 decode attempts at most: the unchanged image first, then one for each of the 12
     * entries in the lists below, with index i used after the (i+1)th miss. For example, after the
     * eighth miss, index 7 applies contrast 4 and brightness 2 to the downscaled copy. After the
     * fourth miss, index 3 applies contrast 2 and brightness 0 to the full-size bitmap.
     */
    private Result detectBarcode128(Bitmap bitmap) {
        int trials = 0;

        float scaleBitmapDownFact[] = {
                // Factor 1
                0.33f, 0.33f, 0.33f,
                // Factor 2
                1.00f, 1.00f, 1.00f,
                // Factor 3
                0.50f, 0.50f, 0.50f,
                // Factor 4
                1.00f, 1.00f, 1.00f
        };
        // Contrast values for difficult barcodes
        int contrastList[] = {1 * 2, 2 * 2, 3 * 2, 1 * 2, 2 * 2, 3 * 2, 1 * 2, 2 * 2, 3 * 2, 1 * 2, 2 * 2, 3 * 2};

        // Brightness values used together with the contrast values above
        int brightnessList[] = {0, 0, 0, 0, 0, 0, 1 * 2, 1 * 2, 1 * 2, 1 * 2, 1 * 2, 1 * 2};

        Bitmap scaledBitmap = null;
        Result result = null;
        boolean barcodeFound = false;

        Map<DecodeHintType, Object> hints;

        MultiFormatReader multiFormatReader;
        BinaryBitmap binaryBitmap;
        Collection<BarcodeFormat> formats;

        binaryBitmap = getBinaryBitmapFromBitmap(bitmap);

        formats = getDecode128Format();

        hints = getBarcodeHints(formats);

        multiFormatReader = getMultiFormatReader(hints);

        do {
            try {
                result = multiFormatReader.decodeWithState(binaryBitmap);
                Logger.debug("Code format=" + result.getBarcodeFormat().name());

                Logger.debug("Found, i=" + trials);

                barcodeFound = true;

            } catch (Exception e) {
                Logger.info("Code Detection not found exception.exception=" + e);

                // On the thirteenth miss trials is 12, so the loop ends here before indexing the
                // 12-entry arrays out of range.
                if (trials == MAX_DETECTION_TRY - 1) {
                    result = null;
                    break;
                }

                try {
                    Bitmap adjusted;
                    // An entry of exactly 1.0 means the full-size bitmap is adjusted. Any other
                    // value sends the attempt to the downscaled copy.
                    if (scaleBitmapDownFact[trials] != 1.0f) {
                        // The scaled image is created once and reused by the following attempts
                        if (scaledBitmap == null) {
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                                    (int) (bitmap.getWidth() * scaleBitmapDownFact[trials]),
                                    (int) (bitmap.getHeight() * scaleBitmapDownFact[trials]),
                                    false);
                        }
                        adjusted = VanGogh.adjustContrastAndBrightness(scaledBitmap, contrastList[trials], brightnessList[trials]);
                    } else {
                        adjusted = VanGogh.adjustContrastAndBrightness(bitmap, contrastList[trials], brightnessList[trials]);
                    }

                    binaryBitmap = getBinaryBitmapFromBitmap(adjusted);

                    Logger.debug("index=" + trials + ", contrast=" + contrastList[trials] + ", brightness=" + brightnessList[trials]);

                } catch (Exception ex) {
                    Logger.debug("Got Exception to create Bitmap for QR decoding: " + ex);
                    result = null;
                    break;
                }
            }

            // Breaking before the increment keeps trials equal to the attempt index that
            // succeeded.
            if (barcodeFound) {
                break;
            }

            trials++;

        } while (true);

        return result;
    }
}
