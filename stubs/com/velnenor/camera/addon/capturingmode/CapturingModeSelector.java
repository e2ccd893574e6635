// Stand-in for the capturing mode selector of the device's camera app (the camera add-on library
// the device provides; not served). It keeps the selector's state but shows no mode list: on a
// device the camera app draws that list into the parent view and reports the user's choice
// through the listeners. It must stay out of the packaged app, since the app probes for the real
// class by name (CaptureModeSelectorFactory) and falls back when the device has none.
package com.velnenor.camera.addon.capturingmode;

import android.content.Context;
import android.view.ViewGroup;

public class CapturingModeSelector {

    /** Told the name of the mode the user picks. */
    public interface OnModeSelectListener {
        void onModeSelect(String modeName);
    }

    /** Told when the user leaves the selector for good. */
    public interface OnModeFinishListener {
        void onModeFinish();
    }

    private OnModeSelectListener onModeSelectListener;
    private OnModeFinishListener onModeFinishListener;
    private boolean opened;

    public CapturingModeSelector(Context context, ViewGroup parentView) {
    }

    public void open(String currentMode) {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOnModeSelectListener(OnModeSelectListener listener) {
        onModeSelectListener = listener;
    }

    public void setOnModeFinishListener(OnModeFinishListener listener) {
        onModeFinishListener = listener;
    }

    public void setUiOrientation(int degrees) {
        // The stand-in draws nothing, so there is nothing to turn.
    }

    /** Closes the selector and lets go of its listeners. */
    public void release() {
        close();
        onModeSelectListener = null;
        onModeFinishListener = null;
    }
}
