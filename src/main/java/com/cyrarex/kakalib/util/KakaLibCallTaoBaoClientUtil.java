package com.cyrarex.kakalib.util;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens pages in the shop's own client app.
 */
public class KakaLibCallTaoBaoClientUtil {
    private static final String TAOBAO_CLIENT_PACKAGE = "com.taobao.taobao";

    /**
     * Opens the item page url in the shop client. False when the client is not installed or does
     * not take the url.
     */
    public static boolean goTaobaoClientItemDetailActivity(Context context, String url) {
        if (!KaKaLibUtils.isAppInstalled(context, TAOBAO_CLIENT_PACKAGE)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(TAOBAO_CLIENT_PACKAGE);
        try {
            start(context, intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Searches the shop client for keyword, or just opens the client when there is none.
     *
     * @throws ActivityNotFoundException when the client is not installed
     */
    public static void goTaobaoClientSearchListActivity(Context context, String keyword) {
        Intent intent;
        if (TextUtils.isEmpty(keyword)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(TAOBAO_CLIENT_PACKAGE);
            if (intent == null) {
                throw new ActivityNotFoundException(TAOBAO_CLIENT_PACKAGE + " is not installed");
            }
        } else {
            intent = new Intent(Intent.ACTION_SEARCH);
            intent.setPackage(TAOBAO_CLIENT_PACKAGE);
            intent.putExtra(SearchManager.QUERY, keyword);
        }
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
