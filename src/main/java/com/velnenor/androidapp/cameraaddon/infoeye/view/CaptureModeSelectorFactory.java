/*
 * Chooses at runtime between a selector that forwards to the camera's CapturingModeSelector and
 * one that does nothing. get() probes for that class by name. On success it builds the forwarding
 * selector for the given parent view; when the class is absent it returns the no-op selector.
 * Callers therefore never need their own check, and the forwarding class is only instantiated once
 * the probe has succeeded.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.view.ViewGroup;

import com.velnenor.camera.addon.capturingmode.CapturingModeSelector;

/**
 * A factory for creating a {@link CaptureModeSelector} based on whether or not the camera's
 * CapturingModeSelector class is available.
 */
public class CaptureModeSelectorFactory {

    /**
     * @return the {@link CaptureModeSelector} for right now.
     */
    public CaptureModeSelector get(Context context, ViewGroup parentView) {
        CaptureModeSelector captureModeSelector;
        try {
            // The probe loads the class by name without creating anything; only
            // ClassNotFoundException is caught, so an error thrown by the delegate's constructor
            // still reaches the caller.
            Class.forName("com.velnenor.camera.addon.capturingmode.CapturingModeSelector");
            // A new selector is built on each call; none is cached.
            captureModeSelector = new InfoEyeCaptureModeSelector(context, parentView);
        } catch (ClassNotFoundException e) {
            captureModeSelector = new NullCaptureModeSelector();
        }
        return captureModeSelector;
    }

    /**
     * A no-op {@link CaptureModeSelector} used when the
     * {@link com.velnenor.camera.addon.capturingmode.CapturingModeSelector} class is not available.
     */
    private static final class NullCaptureModeSelector implements CaptureModeSelector {
        @Override
        public void open(String currentMode) {

        }

        @Override
        public void close() {

        }

        @Override
        public boolean isOpened() {
            // Always false, since open changes no state here.
            return false;
        }

        @Override
        public void setOnModeSelectListener(CapturingModeSelector.OnModeSelectListener listener) {

        }

        @Override
        public void setOnModeFinishListener(CapturingModeSelector.OnModeFinishListener listener) {

        }

        @Override
        public void setUiOrientation(int degree) {

        }

        @Override
        public void release() {

        }
    }

    /**
     * A {@link CaptureModeSelector} delegating to the camera's
     * {@link com.velnenor.camera.addon.capturingmode.CapturingModeSelector} class.
     */
    private static final class InfoEyeCaptureModeSelector implements CaptureModeSelector {
        /**
         * Set once in the constructor; each method forwards to it unchanged, including isOpened.
         */
        private final CapturingModeSelector capturingModeSelector;

        public InfoEyeCaptureModeSelector(final Context context, ViewGroup parentView) {
            capturingModeSelector = new CapturingModeSelector(context, parentView);
        }

        @Override
        public void open(String currentMode) {
            capturingModeSelector.open(currentMode);
        }

        @Override
        public void close() {
            capturingModeSelector.close();
        }

        @Override
        public boolean isOpened() {
            return capturingModeSelector.isOpened();
        }

        @Override
        public void setOnModeSelectListener(CapturingModeSelector.OnModeSelectListener listener) {
            capturingModeSelector.setOnModeSelectListener(listener);
        }

        @Override
        public void setOnModeFinishListener(CapturingModeSelector.OnModeFinishListener listener) {
            capturingModeSelector.setOnModeFinishListener(listener);
        }

        @Override
        public void setUiOrientation(int degree) {
            capturingModeSelector.setUiOrientation(degree);
        }

        @Override
        public void release() {
            capturingModeSelector.release();
        }
    }
}
