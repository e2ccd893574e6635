package com.velnenor.androidapp.cameraaddon.infoeye.camera;

import android.graphics.Rect;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * Captured image bytes with their rotation and an optional crop area. Getters return copies; the
 * constructor keeps the given array and Rect as passed.
 */
public class ImageCapture implements Serializable {

    private final byte[] imageBytes;
    private final Rect cropArea;

    private final int rotation;

    public ImageCapture(byte[] bytes, int rotation, Rect cropArea) {
        this.imageBytes = bytes;
        this.rotation = rotation;
        this.cropArea = cropArea;
    }

    /*
     * Get a copy of the image bytes.
     */
    public byte[] getImageBytes() {
        return imageBytes.clone();
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Returns a copy of the crop area, or null if none was set.
     */
    @Nullable
    public Rect getCropArea() {
        if (cropArea == null) {
            return null;
        }
        // Round-trips through Crop to return a new Rect, so callers cannot change the stored one.
        return Crop.from(cropArea).toRect();
    }
}
