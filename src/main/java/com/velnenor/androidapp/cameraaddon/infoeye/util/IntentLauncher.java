/*
 * Static helpers that build implicit intents for common actions and start them through
 * startActivityIfPossible, which first checks that some activity can handle the intent and logs
 * instead of throwing when it cannot. The media-scan helper alone sends a broadcast and skips that
 * check.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URISyntaxException;

public class IntentLauncher {

    /**
     * MATCH_DEFAULT_ONLY keeps only activities in CATEGORY_DEFAULT, which are the ones an implicit
     * startActivity can reach; a null intent returns false before the context is used.
     */
    public static boolean isIntentStartable(Context context, Intent intent) {
        return intent != null
                && context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    public static void startActivityIfPossible(Context context, Intent intent) {
        if (isIntentStartable(context, intent)) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.warn(intent + " cannot be started (on this device)");
                Logger.error(e.toString());
            }
        } else {
            Logger.warn(intent + " cannot be started (on this device)");
        }
    }

    public static void launchGallery(Context context) {
        Intent gallery = new Intent(Intent.ACTION_VIEW,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityIfPossible(context, gallery);
    }

    public static void launchActionView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivityIfPossible(context, intent);
    }

    public static void launchActionView(Context context, String uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(uri), type);
        startActivityIfPossible(context, intent);
    }

    public static void launchWebSearch(Context context, String query) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        startActivityIfPossible(context, intent);
    }

    public static void launchByBroadcastActionMediaScannerScanFile(Context context, Uri contentUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public static void launchSms(Context context, String number, String body) {
        Intent sms = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("sms:" + number));
        sms.putExtra("sms_body", body);
        startActivityIfPossible(context, sms);
    }

    public static void launchFromUri(Context context, String uri) throws URISyntaxException {
        // The URISyntaxException from Intent.parseUri reaches the caller, and nothing is started
        // in that case.
        Intent intent = Intent.parseUri(uri, 0);
        startActivityIfPossible(context, intent);
    }

    public static void launchMapForAddress(Context context, CharSequence address) {
        // The geo:0,0?q= form asks the map app to search for the text; Uri.encode escapes it, so
        // "a b" becomes a%20b.
        launchActionView(context, "geo:0,0?q=" + Uri.encode(String.valueOf(address)));
    }

    public static void launchDialerWithNumber(Context context,
            CharSequence phoneNumber) {
        // The number is appended as given, without encoding.
        launchActionView(context, "tel:" + phoneNumber);
    }
}
