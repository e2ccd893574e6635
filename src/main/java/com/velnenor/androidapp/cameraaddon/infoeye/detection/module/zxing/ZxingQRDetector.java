package com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.Detector;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.util.FormatManager;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.module.zxing.util.ParsedResultWrapper;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.DetectionResult;
import com.velnenor.androidapp.cameraaddon.infoeye.detection.result.QRCodeResult;
import com.velnenor.androidapp.cameraaddon.infoeye.media.VanGogh;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Implementation of the detector that uses Google's ZXing library to detect QR
 * codes
 */
public class ZxingQRDetector implements Detector {

    /**
     * Returns a cold Observable: each subscription reruns the detection, emits at most one result,
     * and then completes. If no code is found, it completes without emitting anything.
     */
    @Override
    public Observable<DetectionResult> detect(final Bitmap image, final String eventId) {
        return Observable.create(new Observable.OnSubscribe<DetectionResult>() {

            @Override
            public void call(Subscriber<? super DetectionResult> subscriber) {
                // Checked once before the work starts; an unsubscribe that arrives mid-detection
                // does not stop the decoding passes.
                if (!subscriber.isUnsubscribed()) {
                    Result result = null;
                    DetectionResult codeResult = null;
                    Logger.debug("TIMELOGGER:: Starting Zxing QR detector time: " + System.currentTimeMillis());
                    long startDetectionTime = System.currentTimeMillis();
                    result = detectQRCodesFast(image);
                    long endDetectionTime = System.currentTimeMillis();
                    Logger.debug("TIMELOGGER:: Total FastQR Detection Time = " + (endDetectionTime - startDetectionTime));
                    // The slower exhaustive pass over all 2D formats runs only when the QR-only
                    // pass finds nothing.
                    if (result == null) {
                        long startDetectionTimeExh = System
                                .currentTimeMillis();
                        result = detect2DCodesExhaustive(image);
                        endDetectionTime = System.currentTimeMillis();
                        // Measured from the start of the fast pass, so this figure includes both
                        // passes.
                        Logger.debug("TIMELOGGER:: Total 2D Code Detection Time = " + (endDetectionTime - startDetectionTime));
                        Logger.debug("TIMELOGGER:: Total Exhaustive 2D Code Detection Time = " + (endDetectionTime - startDetectionTimeExh));
                    }
                    if (result != null) {
                        Logger.debug("TIMELOGGER:: Zxing QR found time:" + System.currentTimeMillis());
                        codeResult = buildCodeResult(result);
                        subscriber.onNext(codeResult);
                    }
                    // Sent whether or not a code was found, so subscribers always see termination.
                    subscriber.onCompleted();
                }

            }
        });
    }

    /**
     * If getPixels throws, the error is only logged and the array keeps Java's default zeros;
     * decoding then runs on that blank buffer instead of failing here.
     */
    private static BinaryBitmap getBinaryBitmapFromBitmap(Bitmap bitmap) {
        BinaryBitmap binBitmap;
        RGBLuminanceSource source;
        // create a binary bitmap
        int width = bitmap.getWidth();
        // Buffer is width*height ints, e.g. 640x480 gives 307200 ARGB values.
        int height = bitmap.getHeight();
        // first create an array to store pixel values
        int[] pixels = new int[width * height];

        // fill that int array by pixels
        try {
            // A stride equal to width packs the rows back to back, which is the layout
            // RGBLuminanceSource expects.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        } catch (IllegalArgumentException e) {
            Logger.debug("IllegalArgumentException in getBinaryBitmapFromBitmap() for bitmap.getPixels()" + e);
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger.debug("ArrayIndexOutOfBoundsException in getBinaryBitmapFromBitmap() for bitmap.getPixels()" + e);
        }
        // create an RGBLuminance Source
        source = new RGBLuminanceSource(width, height, pixels);
        // now create a binary bitmap
        binBitmap = new BinaryBitmap(new HybridBinarizer(source));

        return binBitmap;

    }

    private static Collection<BarcodeFormat> getDecode2DFormats() {
        return FormatManager.TWO_D_FORMATS;
    }

    private static Map<DecodeHintType, Object> getHints2DCodes(Collection<BarcodeFormat> decodeFormats) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        // The value is null; the presence of the key alone asks the reader to try harder.
        hints.put(DecodeHintType.TRY_HARDER, null);
        return hints;
    }

    /**
     * decodeWithState reuses the hints set here, so each pass configures its own reader once and
     * then decodes many bitmaps with it.
     */
    private static MultiFormatReader getMultiFormatReader(Map<DecodeHintType, Object> hints) {
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Logger.debug("Setting QR Hints: " + hints.toString());
        multiFormatReader.setHints(hints);
        Logger.debug("setHints done...");
        return multiFormatReader;
    }

    private static DetectionResult buildCodeResult(Result qrCodeInfo) {
        Logger.debug("Code Detection Result = " + qrCodeInfo.getText());
        Logger.debug("Code name=" + qrCodeInfo.getBarcodeFormat().name());
        ParsedResult parsedResult = ResultParser.parseResult(qrCodeInfo);
        // Keeps the raw decoded text alongside the typed details parsed from it.
        return new QRCodeResult(qrCodeInfo.getText(), ParsedResultWrapper.wrapParsedResult(parsedResult));
    }

    /**
     * First shrinks the input to 75% once. It then tries scales of that image from 0.50 down to
     * about 0.07 in 0.01 steps, roughly 44 attempts. For example, 1920x1080 becomes 1440x810, so
     * the first try is 720x405 and the last is about 100x56.
     */
    private static Result detectQRCodesFast(Bitmap image) {
        Logger.debug("Starting detectQRCodesFast...");
        // Configure for QR codes.
        MultiFormatReader multiFormatReader = getMultiFormatReader(getHints2DCodes(FormatManager.QR_CODE_FORMATS));
        // Reduce the image down to 75% so that the detection works on a smaller image.
        Bitmap beginImageScaled = Bitmap.createScaledBitmap(
                image,
                (int) (image.getWidth() * 0.75f),
                (int) (image.getHeight() * 0.75f),
                false);
        // Starting with scaling factor of current=0.50, try to see if we find a QR code by decreasing the scaling factor per iteration
        // If the scaling factor goes < 0.07f, give up
        for (float current = 0.5f; current >= 0.07f; current -= 0.01) {
            // Only NotFoundException moves on to the next scale; any other exception, including
            // one from scaling, leaves this method.
            try {
                Bitmap imageScaled = Bitmap.createScaledBitmap(beginImageScaled,
                        (int) (beginImageScaled.getWidth() * current),
                        (int) (beginImageScaled.getHeight() * current),
                        false);
                Result result = multiFormatReader
                        .decodeWithState(getBinaryBitmapFromBitmap(imageScaled));
                Logger.debug("QR format found: " + result.getBarcodeFormat().name());
                Logger.debug("Found QR w/scaled image {WxH}:"
                                + imageScaled.getWidth() + "," + imageScaled.getHeight()
                                + " Factor: " + current
                );
                // The first success wins. Larger scales are tried before smaller ones.
                return result;
            } catch (NotFoundException e) {
                // continue further
            }
        }
        Logger.info("FastQR Code Detection: not found...");

        return null;
    }

    /**
     * Tries the unmodified image first and then a fixed list of size, contrast and brightness
     * combinations. Returns null when none of them decodes.
     */
    private static Result detect2DCodesExhaustive(Bitmap image) {
        Logger.debug("Starting detect2DCodesExhaustive...");

        // Configure for 2D codes.
        MultiFormatReader multiFormatReader = getMultiFormatReader(getHints2DCodes(getDecode2DFormats()));

        Result result = null;

        // Create a set of resize ratios, contrasts and brightnesses of the image for which we will try to see if that
        // particular image size (compared to input image), contrast or brightness would make the QR code detectable.

        // initialize all variables - image ratios, contrast and brightness...
        float[] imageResizePercents = { 0.33F, 0.50F, 0.50F, 0.50F, 1.00F, 1.00F, 1.00F,  0.50F, 0.50F, 0.50F, 1.00F, 1.00F, 1.00F };
        // The three arrays are read in parallel by index and must stay the same length; count is
        // taken from imageResizePercents alone.
        int[]   contrastPercents    = { 2,     2,     4,     6,     2,     4,     6,      2,     4,     6,     2,     4,     6     };
        int[]   brightnessPercents  = { 2,     2,     2,     2,     2,     2,     2,      0,     0,     0,     0,     0,     0     };

        // first, first try it with original image, if doesn't work then move on to other combinations of image-sizes
        // contrast and brightness
        try {
            result = multiFormatReader.decodeWithState(getBinaryBitmapFromBitmap(image));
            Logger.debug("QR format found: " + result.getBarcodeFormat().name());
            Logger.debug("Found QR with original image");
            return result;
        } catch (NotFoundException e) {
            Logger.info("Original Image: Code Detection not found...");
            Logger.debug("Not Found original {WxH}:" + image.getWidth() + "," + image.getHeight());
        }

        // Caches the last scaled bitmap and its ratio. A 1.00 entry uses the original image and
        // leaves the cache untouched, so the 0.50 entries after the 1.00 run reuse the earlier
        // scale. In total only two scalings are made, at 0.33 and 0.50.
        float ratio = 0;
        Bitmap imageResized = null;
        int count = imageResizePercents.length;
        Logger.debug("# QR combinations: " + count);

        BinaryBitmap binImage;
        for (int index = 0; index < count; index++) {
            // first resize the image, if required
            Bitmap newImage = null;
            try {
                if (imageResizePercents[index] != 1.00F) {
                    // if it's same ratio as before, then no need to create bitmap, let object refer to earlier one
                    if (imageResized == null || ratio != imageResizePercents[index]) {
                        Logger.debug("Resizing...");
                        ratio = imageResizePercents[index];
                        imageResized = Bitmap.createScaledBitmap(
                                image,
                                (int) (image.getWidth() * imageResizePercents[index]),
                                (int) (image.getHeight() * imageResizePercents[index]),
                                false);
                    }
                    newImage = imageResized;
                } else {
                    // no need for resizing
                    newImage = image;
                }
                // now adjust the contrast and brightness to see if it creates any difference in reading the barcode
                Bitmap adjustedImage = VanGogh.adjustContrastAndBrightness(newImage, contrastPercents[index], brightnessPercents[index]);
                binImage = getBinaryBitmapFromBitmap(adjustedImage);

                Logger.debug("index="+index+", contrast="+contrastPercents[index]+", brightness="+brightnessPercents[index]);
            } catch(Exception e) {
                Logger.debug("Issue to create Bitmap for QR decoding. Exception: "+e);
                continue;
            }

           try {
                result = multiFormatReader.decodeWithState(binImage);
                Logger.debug("QR format=" + result.getBarcodeFormat().name());
                Logger.debug("Found at index(" + index + ") "
                        + "contrast=(" + contrastPercents[index] + ") "
                        + "brightness(" + brightnessPercents[index] + ")"
                        + " {WxH}:" + binImage.getWidth() + "," + binImage.getHeight());
           return result;
            } catch (NotFoundException e) {
                Logger.debug("QRCode not found...");
                Logger.debug("Not Found at index(" + index + ") "
                        + "contrast=(" + contrastPercents[index] + ") "
                        + "brightness(" + brightnessPercents[index] + ")"
                        + " {WxH}:" + binImage.getWidth() + "," + binImage.getHeight());
        }

        } // exhausted all combinations for finding QR
        // Reached only after every attempt has failed, so result is still null here.
        return result;
    }
}
