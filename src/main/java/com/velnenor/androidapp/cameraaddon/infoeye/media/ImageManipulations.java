/*
 * Produces bitmaps for the app's image paths by building VanGogh transformation chains: camera
 * JPEG bytes scaled to fit 1920 pixels and rotated, optionally cropped, a shared image read
 * through UriReader, and an existing bitmap re-encoded and shrunk to fit 800 pixels. Every chain
 * ends in paint(), which decodes the stream and applies the steps in a fixed order whatever order
 * the builder calls came in. The cache is only read here, to hand a bitmap to usingBitmap.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.media;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class ImageManipulations {

    /**
     * Longest side allowed for the scaled background, cropped and shared paths; paint() keeps the
     * aspect ratio, so a 4000x3000 decode ends at 1920x1440 before rotation.
     */
    private static final int RES_DEVICE_DETECTORS = 1920;
    private static final int RES_CORTICA_DETECTOR = 800;

    /**
     * Returns null instead of throwing if an IOException reaches the catch. The unchecked
     * exceptions that paint() throws on a failed decode still propagate.
     */
    public Bitmap scaledBackground(byte[] imageBytes, int rotation, SnapshotCache cache) {
        Bitmap bitmap = null;
        try (ByteArrayInputStream inputStream = new ByteArrayInputStream(imageBytes)) {
            Logger.debug("Scaled background being created...");
            Logger.debug("Rotation: " + rotation);
            Bitmap inBitmap = cache.getScaledBitmap();
            if (inBitmap != null) {
                Logger.debug("Cached bitmap size {%d, %d}", inBitmap.getWidth(), inBitmap.getHeight());
            }
            bitmap = VanGogh.from(inputStream)
                    .usingBitmap(inBitmap)
                    .scaleTo(RES_DEVICE_DETECTORS, RES_DEVICE_DETECTORS)
                    .rotate(rotation)
                    .paint();
        } catch (IOException e) {
            Logger.error(e.getMessage());
        }
        return bitmap;
    }

    /**
     * The crop rectangle is in the coordinates of the undecoded JPEG, because paint()
     * region-decodes first and only then scales and rotates, even though crop() is called after
     * scaleTo here.
     */
    public Bitmap croppedBitmap(byte[] imageBytes, int rotation, Rect crop, SnapshotCache cache) {
        ByteArrayInputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(imageBytes);

            return VanGogh.from(inputStream)
                    .usingBitmap(cache.getCroppedBitmap())
                    .scaleTo(RES_DEVICE_DETECTORS, RES_DEVICE_DETECTORS)
                    .crop(crop)
                    .rotate(rotation)
                    .paint();
        } finally {
           IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Re-encodes the bitmap as a quality-100 JPEG in memory so it can go back through the
     * stream-based VanGogh pipeline. No bitmap is passed to usingBitmap and no rotation is
     * applied.
     */
    public Bitmap corticaBitmap(Bitmap bitmap) {
        ByteArrayInputStream inputStream = null;
        ByteArrayOutputStream byteArrayStream = null;
        try {
           byteArrayStream = new ByteArrayOutputStream();
           bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayStream);
           inputStream = new ByteArrayInputStream(byteArrayStream.toByteArray());

           return VanGogh.from(inputStream)
                   .scaleTo(RES_CORTICA_DETECTOR, RES_CORTICA_DETECTOR)
                   .paint();
        } finally {
           IOUtils.closeQuietly(inputStream);
           IOUtils.closeQuietly(byteArrayStream);
        }
    }

    /**
     * The orientation from UriReader is already in degrees, either from the EXIF mapping or from
     * the MediaStore column, so it goes straight to rotate. IOException from opening the URI
     * propagates to the caller.
     */
    public Bitmap sharedBitmap(Uri imagePath, UriReader uriReader) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = uriReader.getImageStream(imagePath);
            int orientation = uriReader.getImageOrientation(imagePath);

            Logger.debug("Image orientation: " + orientation);

            return VanGogh.from(inputStream)
                    .scaleTo(RES_DEVICE_DETECTORS, RES_DEVICE_DETECTORS)
                    .rotate(orientation)
                    .paint();
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
    }
}
