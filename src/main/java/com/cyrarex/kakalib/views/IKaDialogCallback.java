package com.cyrarex.kakalib.views;

/**
 * Hears when a library dialog goes away. A cancelled dialog (back key, touch outside) calls
 * onCancel and then onDismiss.
 */
public interface IKaDialogCallback {
    void onDismiss();

    void onCancel();
}
