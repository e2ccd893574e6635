/*
 * Holds one int result code, set at construction and read back through getResultCode; nothing else
 * here changes it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.npam;

public class NpamBackgroundSignInFinishedEvent {

    int resultCode;

    public NpamBackgroundSignInFinishedEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
