/*
 * An immutable, serializable rectangle that converts to and from Rect. getFullResolutionCrop maps
 * a crop drawn on the screen onto the full-resolution picture. The screen is treated as landscape,
 * with its long side as x, and each axis is scaled by the ratio of picture size to screen size.
 * The edges are remapped for the 90 and 180 degree orientations.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class Crop implements Serializable {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private Crop(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }

    @Nonnull
    public static Crop from(Rect rect) {
        if (rect == null) {
            // A null Rect is rejected with an exception, which keeps the @Nonnull promise.
            throw new RuntimeException("Cannot create Crop from null Rect");
        }
        return new Crop(rect.left, rect.top, rect.right, rect.bottom);
    }

    public Crop getFullResolutionCrop(CameraSize cameraSize, int deviceWidth, int deviceHeight,
            CameraOrientation orientation) {

        int degrees = orientation.getDegrees();

        // The size on the screen
        Point size = new Point(Math.max(deviceWidth, deviceHeight),
                Math.min(deviceWidth, deviceHeight));

        Camera.Size pictureSize = cameraSize.getPictureSize();

        // For example, a 4160x2340 picture on a 1920x1080 screen gives hScaling = vScaling ≈
        // 2.1667.
        float hScaling = ((float) pictureSize.width) / size.x;
        float vScaling = ((float) pictureSize.height) / size.y;

        Crop crop;

        // At 90 degrees the axes swap: top and bottom become left and right, and the horizontal
        // edges are mirrored against size.y. At 180 degrees both axes are mirrored. Every other
        // value scales the edges directly.
        switch (degrees) {
            case 90:
                crop = new Crop(
                        scale(this.top, hScaling),
                        scale(size.y - this.right, vScaling),
                        scale(this.bottom, hScaling),
                        scale(size.y - this.left, vScaling));
                break;
            case 180:
                crop = new Crop(
                        scale(size.x - this.right, hScaling),
                        scale(size.y - this.bottom, vScaling),
                        scale(size.x - this.left, hScaling),
                        scale(size.y - this.top, vScaling));
                break;
            default:
                crop = scale(this, hScaling, vScaling);
                break;
        }

        return crop;
    }

    private int scale(int value, float scaling) {
        // The cast truncates toward zero, so scaled edges can lose up to one pixel.
        return (int) (value * scaling);
    }

    private Crop scale(Crop source, float hScaling, float vScaling) {
        return new Crop(scale(source.left, hScaling), scale(source.top, vScaling),
                scale(source.right, hScaling), scale(source.bottom, vScaling));
    }

}
