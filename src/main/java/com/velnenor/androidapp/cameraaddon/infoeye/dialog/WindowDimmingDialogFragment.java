package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog fragment that dims what lies behind its dialog by the amount its subclass chooses.
 */
public abstract class WindowDimmingDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(getDimAmount());
        }
    }

    /**
     * @return the background dim amount, from 0 (no dimming) to 1 (black).
     */
    abstract float getDimAmount();
}
