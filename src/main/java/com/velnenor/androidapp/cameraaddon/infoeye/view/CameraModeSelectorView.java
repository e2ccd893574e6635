/*
 * A frame layout that acts as the parent of a capture mode selector from the factory and forwards
 * each call to it. It tracks the open state itself, so isOpened reflects the last open or close
 * made through this view even when the delegate is the no-op one.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.velnenor.camera.addon.capturingmode.CapturingModeSelector;

/**
 * A view wrapping the camera's CapturingModeSelector class. When that class is not available,
 * a no-op selector is used so that everything can continue without crashing.
 */
public class CameraModeSelectorView extends FrameLayout implements CaptureModeSelector {
    private final CaptureModeSelector captureModeSelector;
    private boolean isOpened;

    public CameraModeSelectorView(final Context context) {
        super(context);

        // Passes this view as the selector's parent.
        captureModeSelector = new CaptureModeSelectorFactory().get(context, this);
    }

    @Override
    public void open(String currentMode) {
        captureModeSelector.open(currentMode);
        // Set only after the delegate returns, so an open that throws leaves the flag unchanged.
        isOpened = true;
    }

    @Override
    public void close() {
        captureModeSelector.close();
        isOpened = false;
    }

    @Override
    public boolean isOpened() {
        return isOpened;
    }

    @Override
    public void setOnModeSelectListener(CapturingModeSelector.OnModeSelectListener listener) {
        captureModeSelector.setOnModeSelectListener(listener);
    }

    @Override
    public void setOnModeFinishListener(CapturingModeSelector.OnModeFinishListener listener) {
        captureModeSelector.setOnModeFinishListener(listener);
    }

    @Override
    public void setUiOrientation(int degree) {
        captureModeSelector.setUiOrientation(degree);
    }

    @Override
    public void release() {
        captureModeSelector.release();
    }
}
