package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

/**
 * Interface for listening for dialog results.
 */
public interface DialogResultListener {

    /**
     * Called when the results of dialog input are available.
     *
     * @param result the value chosen in the dialog.
     */
    void onDialogResult(int result);
}
