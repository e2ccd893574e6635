/*
 * Reacts to any broadcast it receives by logging it as a locale change and starting OcrService
 * with the receiving context and a false flag. Nothing is read from the intent.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnenor.androidapp.cameraaddon.infoeye.service.OcrService;
import com.velnenor.androidapp.cameraaddon.infoeye.util.Logger;

public class LocaleChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("Received locale change notification from the system");
        OcrService.start(context, false);
    }

}
