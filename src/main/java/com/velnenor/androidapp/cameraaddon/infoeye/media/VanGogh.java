/*
 * Decodes an image stream into a bitmap through a fluent chain: from() wraps the stream, scaleTo()
 * or unscaled() fixes the bounding box, crop and rotate are optional, and paint() does the work.
 * paint() reads the image bounds once and rewinds the stream. It then either region-decodes the
 * crop or decodes the whole image, in both cases with a power-of-two sample size. After that it
 * scales down exactly to fit the box with the aspect ratio kept, and rotates last. The stream is
 * closed when paint() returns. Static helpers also map EXIF tags to degrees and apply a contrast
 * and brightness color matrix.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class VanGogh {

    /**
     * Rejects a null stream at the start of the chain rather than when paint() first reads it.
     */
    public static TransformationData from(InputStream inputStream) {
        if (inputStream == null) {
            throw new NullPointerException("inputStream cannot be null");
        }
        return new TransformationData(inputStream);
    }

    /**
     * The buffering wrapper makes mark and reset available for the bounds pass whatever stream was
     * given. Closing it in finally also closes the caller's stream.
     */
    public Bitmap paint() {
        Logger.debug("===================== PAINT =================================");
        InputStream inputStream = new BufferedInputStream(data.inputStream);

        try {
            int inSampleSize;
            BitmapFactory.Options options = getImageSize(inputStream);
            options.inMutable = true;
            if (data.inBitmap != null) {
                options.inBitmap = data.inBitmap;
            } else {
                options.inPurgeable = true;
                options.inInputShareable = true;
            }

            Bitmap bitmap;
            if (crop != null && !crop.isEmpty()) {
                Logger.debug("Cropping");
                // For a crop the sample size comes from the crop rectangle's size, not the whole
                // image, so a small region of a large photo is decoded at full detail.
                inSampleSize = calculateInSampleSize(crop, width, height);
                bitmap = crop(inputStream, inSampleSize);
            } else {
                Logger.debug("Decoding");
                inSampleSize = calculateInSampleSize(options, width, height);
                bitmap = decode(inputStream, inSampleSize);
                if (bitmap == null) {
                    throw new RuntimeException("Couldn't decode the image");
                }
            }

            // Sampling only halves, so the decode can still be larger than the box; this step
            // brings it to the exact fit. A box of 0 from unscaled() skips it, and an image
            // already inside the box is never enlarged.
            if (width != 0 && height != 0) {
                if (width < bitmap.getWidth() || height < bitmap.getHeight()) {
                    Logger.debug("Scaling down");
                    Logger.debug(String.format("Target size [w, h] = [%d, %d]", width, height));
                    Logger.debug(String.format("Bitmap size [w, h] = [%d, %d]", bitmap.getWidth(), bitmap.getHeight()));
                    Point newSize = getScaleTargetSize(width, height, bitmap.getWidth(), bitmap.getHeight());
                    bitmap = Bitmap.createScaledBitmap(bitmap, newSize.x, newSize.y, false);
                }
            }

            // Rotation comes after scaling, so the 1920 bound applies to the unrotated image; a 90
            // degree turn of a 1920x1440 result yields 1440x1920.
            if (rotation > 0) {
                Logger.debug("Rotating");
                bitmap = rotate(bitmap, rotation);
            }

            Logger.debug(String.format("Final bitmap size [w, h] = [%d, %d]", bitmap.getWidth(), bitmap.getHeight()));
            return bitmap;
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Divides both sides by the larger of the two overflow factors so the result fits the box.
     * Bitmap 4000x2000 in an 800x800 box gives factors 5 and 2.5; using 5 yields 800x400. Casting
     * to int truncates, so a side can come out one pixel short.
     */
    static Point getScaleTargetSize(double width, double height, double bitmapWidth, double bitmapHeight) {
        double wFactor = bitmapWidth / width;
        double hFactor = bitmapHeight / height;
        Point newSize = new Point();
        if (wFactor >= hFactor) {
            newSize.x = (int) (bitmapWidth / wFactor);
            newSize.y = (int) (bitmapHeight / wFactor);
        } else {
            newSize.x = (int) (bitmapWidth / hFactor);
            newSize.y = (int) (bitmapHeight / hFactor);
        }
        return newSize;
    }

    /**
     * Both variants return options holding only outWidth and outHeight, and leave the stream
     * rewound to the start for the real decode.
     */
    BitmapFactory.Options getImageSize(InputStream inputStream) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getImageSizeKitKat(inputStream);
        } else {
            return getImageSizePreKitKat(inputStream);
        }
    }

    BitmapFactory.Options getImageSizeKitKat(InputStream inputStream) {
        try {
            final BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            Logger.debug("Marking InputStream, mark supported: " + inputStream.markSupported());
            // The mark's read limit is unbounded, so the bounds pass can read as much as it needs
            // before reset.
            inputStream.mark(Integer.MAX_VALUE);

            Logger.debug("Decoding InputStream");
            BitmapFactory.decodeStream(inputStream, null, o);

            Logger.debug("Resetting InputStream");
            inputStream.reset();
            return o;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't decode image size: " + e.getMessage());
        }
    }

    /**
     * Before KitKat the bounds are decoded from an in-memory copy of the remaining bytes. Reading
     * that copy consumes the buffered stream fully, so the reset depends on the unbounded mark set
     * just before.
     */
    BitmapFactory.Options getImageSizePreKitKat(InputStream inputStream) {
        InputStream is = null;
        try {
            final BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            Logger.debug("Marking InputStream, mark supported: " + inputStream.markSupported());
            inputStream.mark(Integer.MAX_VALUE);

            Logger.debug("Pre KitKat. Copying the stream.");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            is = new ByteArrayInputStream(bytes);

            Logger.debug("Decoding copied InputStream");
            BitmapFactory.decodeStream(is, null, o);

            Logger.debug("Resetting InputStream");
            inputStream.reset();
            return o;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't decode image size: " + e.getMessage());
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Can return null when the bytes cannot be decoded; paint() turns that into a
     * RuntimeException.
     */
    Bitmap decode(InputStream inputStream, int sampleSize) {
        BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        decodingOptions.inPurgeable = true;
        decodingOptions.inInputShareable = true;

        decodingOptions.inSampleSize = sampleSize;
        Logger.debug("Decoding stream with sample size of " + sampleSize);
        return BitmapFactory.decodeStream(inputStream, null, decodingOptions);
    }

    /**
     * Reads the region in crop, taken from the builder, from the source image at the given sample
     * size. Any failure is logged and replaced by a RuntimeException. The decoder is recycled in
     * every case.
     */
    Bitmap crop(InputStream inputStream, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = sampleSize;

        BitmapRegionDecoder decoder = null;
        try {
            Logger.debug("Getting decoder instance");
            decoder = BitmapRegionDecoder.newInstance(inputStream, true);
            Logger.debug("Got decoder instance");
            return decoder.decodeRegion(crop, options);
        } catch (Exception e) {
            Logger.error("Exception scaleBitmap " + e);
        } finally {
            if (decoder != null) {
                decoder.recycle();
            }
        }
        throw new RuntimeException("Couldn't crop the image");
    }

    /**
     * Zero or negative angles return the same bitmap object. Otherwise a new filtered bitmap is
     * built, and its size swaps for 90 and 270 degrees.
     */
    public static Bitmap rotate(Bitmap input, int rotation) {
        if (rotation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            input = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
        }
        return input;
    }

    /**
     * A file without EXIF data, or a path that cannot be read, gives 0 after logging.
     */
    static int rotationFromExif(Uri uri) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            rotate = getBitmapRotation(orientation);
        } catch (IOException e) {
            Logger.error("No exif data: " + e);
        }
        return rotate;
    }

    /**
     * Any tag other than the three rotate values, including flips and transposes, maps to 0.
     */
    static int getBitmapRotation(int value) {
        int rotation;
        switch (value) {
            case ExifInterface.ORIENTATION_ROTATE_90: {
                rotation = 90;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                rotation = 180;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                rotation = 270;
                break;
            }
            default:
                rotation = 0;
        }
        return rotation;
    }

    /**
     * Doubles the sample size while either half-dimension divided by it still reaches the request,
     * giving the largest power of two that keeps the decode at or above the request in at least
     * one dimension. A 3840x2880 image against 1920x1920: halves 1920 and 1440, 1920/1 reaches
     * 1920 so the size becomes 2, and 1920/2 stops the loop, so the decode is 1920x1440. A zero
     * request or an image already inside the box gives 1.
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int requestWidth, int requestHeight) {
        int inSampleSize = 1;

        final int height = options.outHeight;
        final int width = options.outWidth;

        Logger.debug("Raw image {w, h} = {%d, %d}", width, height);
        Logger.debug("Req image {rw, rh} = {%d, %d}", requestWidth, requestHeight);

        if (requestWidth != 0 && requestHeight != 0) {
            if (height > requestHeight || width > requestWidth) {

                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                int outputHeight = halfHeight;
                int outputWidth = halfWidth;

                while ((halfHeight / inSampleSize) >= requestHeight || (halfWidth / inSampleSize) >= requestWidth) {
                    inSampleSize *= 2;
                    outputHeight = height / inSampleSize;
                    outputWidth = width / inSampleSize;
                }

                Logger.debug("out image {ow, oh} = {%d, %d}", outputWidth, outputHeight);
            }
            Logger.debug("Calculated inSampleSize: %d", inSampleSize);
        }
        return inSampleSize;
    }

    /**
     * Same doubling rule as the options variant, with the size taken from the crop's right minus
     * left and bottom minus top.
     */
    static int calculateInSampleSize(Rect crop, int requestWidth, int requestHeight) {
        Logger.debug("calculateInSampleSize()");
        int inSampleSize = 1;

        final int width = crop.right - crop.left;
        final int height = crop.bottom - crop.top;
        Logger.debug("Dimensions are {w, h} = {%d, %d}", width, height);
        if (requestWidth != 0 && requestHeight != 0 && (height > requestHeight || width > requestWidth)) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= requestHeight || (halfWidth / inSampleSize) >= requestWidth) {
                inSampleSize *= 2;
            }
        }
        Logger.debug("Calculated inSampleSize: %d", inSampleSize);
        return inSampleSize;
    }

    /**
     * Holds the source stream and an optional bitmap passed with usingBitmap. It turns into a
     * builder once the target size is chosen.
     */
    public static class TransformationData {

        private final InputStream inputStream;
        private Bitmap inBitmap;

        TransformationData(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        public TransformationData usingBitmap(Bitmap inBitmap) {
            this.inBitmap = inBitmap;
            return this;
        }

        public TransformationBuilder scaleTo(int width, int height) {
            return new TransformationBuilder(this, width, height);
        }

        /**
         * A 0x0 target makes both sample-size calculations return 1 and makes paint() skip
         * scaling, so the image decodes at full size.
         */
        public TransformationBuilder unscaled() {
            return new TransformationBuilder(this, 0, 0);
        }
    }

    /**
     * Collects the box, crop and rotation. The order of crop and rotate calls does not matter,
     * since paint() always crops before it rotates; a later call to the same setter replaces the
     * earlier value.
     */
    public static class TransformationBuilder {

        private final TransformationData data;

        private final int width;
        private final int height;
        private Rect crop;
        private int rotation;

        TransformationBuilder(TransformationData data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        public TransformationBuilder crop(Rect crop) {
            this.crop = crop;
            return this;
        }

        public TransformationBuilder rotate(int rotation) {
            this.rotation = rotation;
            return this;
        }

        /**
         * The rotation is read from the file path's EXIF when this is called, not when paint()
         * runs.
         */
        public TransformationBuilder rotateWithExifInfo(Uri uri) {
            this.rotation = rotationFromExif(uri);
            return this;
        }

        public Bitmap paint() {
            return new VanGogh(data, this).paint();
        }
    }

    /**
     * The output is RGB_565, so alpha is lost. Each of R, G and B is multiplied by contrast and
     * brightness is added, on the 0 to 255 scale; with contrast 2 and brightness 10 a red of 50
     * becomes 110, and the color matrix clamps results to that range. Contrast is an int, so only
     * whole-number multipliers are possible.
     */
    public static Bitmap adjustContrastAndBrightness(Bitmap target, int contrast, int brightness) {
        Bitmap finalImage = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(finalImage);
        Paint paint = new Paint();

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[]
                {contrast, 0, 0, 0, brightness,
                 0, contrast, 0, 0, brightness,
                 0, 0, contrast, 0, brightness,
                 0, 0, 0, contrast, 0});

        ColorMatrixColorFilter f = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(f);

        canvas.drawBitmap(target, 0, 0, paint);

        return finalImage;
    }

    private final TransformationData data;

    private final int rotation;
    private final Rect crop;
    private int width;
    private int height;

    /**
     * Only TransformationBuilder.paint() creates instances, copying the builder's settings at that
     * moment.
     */
    private VanGogh(TransformationData data, TransformationBuilder builder) {
        this.data = data;
        this.crop = builder.crop;
        this.rotation = builder.rotation;
        this.width = builder.width;
        this.height = builder.height;
    }
}
