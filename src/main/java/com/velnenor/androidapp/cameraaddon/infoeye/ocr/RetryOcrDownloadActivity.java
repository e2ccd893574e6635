/*
 * Runs without a layout as the target of the failure notification's retry button: it starts
 * OcrService, removes the notification and finishes at once.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;

import com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

/**
 * Class for retrying download
 */
public class RetryOcrDownloadActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("RetryOcrDownloadActivity onCreate called.");
        OcrService.start(this , false);
        cancelAssetsNotification();
        finish();
    }
    /**
     * Cancels id 0, the same id that OcrDownloadFailNotification posts under.
     */
    public void cancelAssetsNotification(){
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(OcrDownloadCommons.ASSET_DOWNLOAD_NOTIFICATION);
    }
}
