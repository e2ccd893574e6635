/*
 * Builds a notification, once per download in the constructor, saying that a language's OCR
 * install failed, and showAssetsNotification posts it. Its expanded view shows the language name,
 * the time the object was built and a retry button that opens RetryOcrDownloadActivity, which
 * cancels the notification again under the same id 0.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.ocr;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.velnenor.androidapp.cameraaddon.infoeye.R;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.Language;

import java.text.DateFormat;
import java.util.Date;

/**
 * Class for showing download fail notification
 */
public class OcrDownloadFailNotification {

 Context context;
 Notification notification;
 Language language;
 public static final int NOTIFICATION_ID = 0;

    public OcrDownloadFailNotification(Context context, Language language) {
        this.context = context;
        this.language = language;
        Intent retryDownload = new Intent(context , RetryOcrDownloadActivity.class);
        // Request code 0 with FLAG_CANCEL_CURRENT makes each new instance replace the previous
        // retry intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context , 0 , retryDownload , PendingIntent.FLAG_CANCEL_CURRENT);
        String[] entries = context.getResources().getStringArray(R.array.entries_list_languages);
        // The display name comes from the entries_list_languages array at the Language's index, so
        // that index must fall inside the array.
        String lang = entries[language.getLanguageIndex()];
        notification = new Notification.Builder(context).setSmallIcon(R.drawable.lv_mode_icon_norm)
                .setContentTitle(context.getString(R.string.ocrInstallationFailedNotificationTitle , lang))
                .setContentText(context.getString(R.string.ocrInstallationFailedNotificationText))
                .setPriority(2)
                .build();
        notification.ledARGB = 0xFFFF0000;
        notification.defaults = 0xFFFFFFFF;
        notification.flags = 0x00000008;
        DateFormat timeFormatter = android.text.format.DateFormat.getTimeFormat(context);
        Date now = new Date();
        // Captured at construction, which in startDownload is when the download is queued, not
        // when the failure is posted.
        String localeTime = timeFormatter.format(now);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        remoteViews.setTextViewText(R.id.notificationDescription , context.getString(R.string.ocrInstallationFailedNotificationText , lang));
        remoteViews.setTextViewText(R.id.notificationTime , localeTime);
        remoteViews.setOnClickPendingIntent(R.id.notificationRetryButton , pendingIntent);
        // The custom layout serves only as the expanded view; the collapsed view keeps the
        // builder's title and text.
        notification.bigContentView = remoteViews;

    }

    public void showAssetsNotification() {
       NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
       // Posting again under the same id replaces an earlier failure notification rather than
       // adding a second one.
       notificationManager.notify(NOTIFICATION_ID,notification);
    }
}
