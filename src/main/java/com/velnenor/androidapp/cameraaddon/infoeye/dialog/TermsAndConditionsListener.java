package com.velnenor.androidapp.cameraaddon.infoeye.dialog;

/**
 * An interface to hold the <code>OnTermsAccepted</code> method for the
 * <code>TermsAndConditionsDialog</code>
 */
public interface TermsAndConditionsListener {

    /**
     * Called when the user has accepted the Terms and Conditions
     */
    void onTermsAccepted();
}
