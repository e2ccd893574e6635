/*
 * Checked exception that carries an integer error code alongside its message; getErrorCode returns
 * that code unchanged.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.ocr.exceptions;

public class DownloadManagerException extends Exception {

    private final int mErrorCode;

    public DownloadManagerException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

}
