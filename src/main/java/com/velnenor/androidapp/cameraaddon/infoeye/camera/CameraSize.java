/*
 * Chooses the camera picture size and a matching preview size for a display. from first swaps the
 * display's width and height when the camera orientation is 90 or 270 degrees. It then takes the
 * largest supported picture size with exactly the display's aspect ratio and at most 12 × 1024 ×
 * 1024 pixels. If none qualifies, it falls back to the size whose area is closest to sixteen times
 * the display area. The preview is then picked among sizes whose ratio is within 0.001 of the
 * chosen picture's ratio, preferring the width nearest the display's longer side.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.graphics.Point;
import android.hardware.Camera;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ScalingHelper;
import com.velnenor.common.util.CollectionUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraSize {

    /**
     * Pixel-count ceiling for picture sizes, equal to 12 × 1024 × 1024.
     */
    private static final int TWELVE_MEGAPIXELS = 12582912;
    private final Camera.Size previewSize;
    private final Camera.Size pictureSize;

    private CameraSize(Camera.Size previewSize, Camera.Size pictureSize) {
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public Camera.Size getPictureSize() {
        return pictureSize;
    }

    /**
     * The picture size is fixed first because the preview search matches its ratio.
     */
    public static CameraSize from(Camera.Parameters parameters, Point displaySize,
            CameraOrientation cameraOrientation) {

        Point size = adjustSizeForPortrait(cameraOrientation, displaySize);
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();

        // A null list of supported picture sizes logs an error and exits the process.
        if (supportedPictureSizes == null) {
            Logger.error("Bad picture sizes.");
            System.exit(1);
        }
        Camera.Size pictureSize = getBestPictureSize(supportedPictureSizes, size);
        if (pictureSize == null) {
            // The fallback runs only when no size has both the exact display ratio and an area
            // within the ceiling.
            pictureSize = getCloseEnoughPictureSize(supportedPictureSizes, size);
        }

        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size previewSize = getBestPreviewSize(supportedPreviewSizes, pictureSize, size);

        return new CameraSize(previewSize, pictureSize);
    }

    private static Point adjustSizeForPortrait(CameraOrientation cameraOrientation, Point size) {
        int degrees = cameraOrientation.getDegrees();
        // For example, a display of (1920, 1080) with a camera at 90 degrees becomes (1080, 1920).
        // Orientations of 0 and 180 keep the original Point.
        if (degrees == 90 || degrees == 270) {
            return new Point(size.y, size.x);
        }
        return size;
    }

    private static Camera.Size getBestPreviewSize(List<Camera.Size> sizes, Camera.Size pictureSize,
            Point displaySize) {
        if (sizes == null) return null;
        Camera.Size optimalSize = null;
        // The target is the display's longer side, whichever of x or y it is.
        int targetWidth = displaySize.x > displaySize.y ? displaySize.x : displaySize.y;

        float targetRatio =
                ScalingHelper.getScale(pictureSize.width, pictureSize.height);
        float minDiff = Float.MAX_VALUE;

        for (Camera.Size size : sizes) {
            float ratio = ScalingHelper.getScale(size.width, size.height);
            // Only ratios within 0.001 of the picture's ratio are candidates. When none is, the
            // method returns null.
            if (Math.abs(ratio - targetRatio) > 0.001) continue;
            // Strict less-than means that when two candidates are equally near, the earlier one in
            // the list is kept.
            if (Math.abs(size.width - targetWidth) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.width - targetWidth);
            }
        }
        return optimalSize;
    }

    static Camera.Size getBestPictureSize(List<Camera.Size> sizes, Point displaySize) {
        // The ratio is compared with exact float equality. For example, a 1920x1080 display
        // accepts 4608x2592 (11,943,936 px) and 4160x2340 (9,734,400 px), and sorting puts
        // 4608x2592 first.
        final float targetRatio = (float)displaySize.x / (float)displaySize.y;
        // Only return picture sizes that does not exceed 12megapixel
        CollectionUtil.Predicate<Camera.Size> filter = new CollectionUtil.Predicate<Camera.Size>() {
            @Override
            public boolean apply(Camera.Size size) {
                float ratio = (float)size.width / (float)size.height;
                float mPixels = (float)size.width * (float)size.height;
                return Float.compare(ratio, targetRatio) == 0 && mPixels <= TWELVE_MEGAPIXELS;
            }
        };
        List<Camera.Size> validSizes = CollectionUtil.filter(sizes, filter);
        Collections.sort(validSizes, new Comparator<Camera.Size>() {

            @Override
            public int compare(Camera.Size thisSize, Camera.Size thatSize) {
                // Sort so that the largest picture size comes first.
                float thisProduct = (float) thisSize.width * (float) thisSize.height;
                float thatProduct = (float) thatSize.width * (float) thatSize.height;
                // Negating the comparison sorts by descending area, so index 0 is the largest
                // valid size.
                return Float.compare(thisProduct, thatProduct) * -1;
            }
        });

        Camera.Size bestSize = null;
        if (!validSizes.isEmpty()) {
            bestSize = validSizes.get(0);
        }

        return bestSize;
    }

    /**
     * For example, a 1920x1080 display gives a target of 2,073,600 × 16 = 33,177,600 pixels, and
     * the size with the area nearest that wins.
     */
    static Camera.Size getCloseEnoughPictureSize(List<Camera.Size> sizes, Point displaySize) {
        // Target is sixteen times the display area.
        float targetProduct = (float) displaySize.x * (float) displaySize.y * 16.0f;

        float lastDifference = Float.MAX_VALUE;
        Camera.Size bestSize = null;
        for (Camera.Size size : sizes) {
            float product = (float) size.width * (float) size.height;
            float difference = Math.abs(targetProduct - product);
            // The smallest difference so far is kept, so a later size wins only if it is closer.
            if (difference < lastDifference) {
                bestSize = size;
                lastDifference = difference;
            }
        }
        return bestSize;
    }

}
