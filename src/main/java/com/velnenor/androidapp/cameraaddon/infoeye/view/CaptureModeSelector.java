/*
 * Declares the capture mode selector operations so callers can use a forwarding or a no-op
 * implementation through the same type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.view;

import com.velnenor.camera.addon.capturingmode.CapturingModeSelector;

public interface CaptureModeSelector {
    void open(String currentMode);
    void close();
    boolean isOpened();
    void setOnModeSelectListener(CapturingModeSelector.OnModeSelectListener listener);
    void setOnModeFinishListener(CapturingModeSelector.OnModeFinishListener listener);
    void setUiOrientation(int degree);
    void release();
}
