package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

/**
 * Class that implement methods from OcrDownloadListener but do nothing.
 */
public class EmptyDownloadListener implements OcrDownloadListener {

    /**
     * Every callback does nothing, for callers that need a listener but no reaction.
     */
    @Override
    public void downloadSucceeded() {
    }
    @Override
    public void downloadFailed() {
    }
    @Override
    public void startDownload() {
    }

}
