package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

/**
 * Interface for registering Download Listener.
 */
public interface OcrDownloadListener {
    public void startDownload();
    public void downloadSucceeded();
    public void downloadFailed();
}
