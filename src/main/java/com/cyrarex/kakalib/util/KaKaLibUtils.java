package com.cyrarex.kakalib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.taobao.common.SDKConfig;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.widget.TextView;

import java.util.Locale;

/**
 * The library's helpers: the stored white list and PR text, URLs, other apps and the clipboard.
 */
public class KaKaLibUtils {
    private static final String TAG = "KaKaLibUtils";
    private static final String PREFS = "kakalib";
    private static final String KEY_WHITE_HOSTS = "whiteHosts";
    private static final String KEY_PR_MSG = "huoyanPRMsg";

    /**
     * Stores the white list: host names separated by new lines, commas or spaces, e.g.
     * "taobao.com\ntmall.com".
     */
    public static void writeWhiteHosts(Context context, String whiteHosts) {
        prefs(context).edit().putString(KEY_WHITE_HOSTS, whiteHosts).commit();
    }

    /** Stores the promotion text shown on the result screen; null or "" removes it. */
    public static void writeHuoyanPRMsg(Context context, String msg) {
        prefs(context).edit().putString(KEY_PR_MSG, msg).commit();
    }

    public static String readHuoyanPRMsg(Context context) {
        return prefs(context).getString(KEY_PR_MSG, null);
    }

    /** True for an http:// or https:// URL, in any letter case. */
    public static boolean isHttpUrl(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim().toLowerCase(Locale.US);
        return t.startsWith("http://") || t.startsWith("https://");
    }

    /**
     * True when the URL's host is a host of the stored white list or lies under one, e.g.
     * "item.taobao.com" under "taobao.com".
     */
    public static boolean isSafeUrl(String url, Context context) {
        String host = Uri.parse(url.trim()).getHost();
        String list = prefs(context).getString(KEY_WHITE_HOSTS, null);
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(list)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        for (String white : list.split("[\\s,]+")) {
            white = white.trim().toLowerCase(Locale.US);
            if (white.length() > 0 && (host.equals(white) || host.endsWith("." + white))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the app packageName; nothing happens when it cannot be started. */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            start(context, intent);
        }
    }

    public static void openAnUrlByBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Puts text on the clipboard; false when that failed. */
    public static boolean copyTextToClipboard(Context context, String text) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (Exception e) {
            TaoLog.Loge(TAG, "copy failed: " + e);
            return false;
        }
    }

    /** Shows text in textView with its web addresses as links. */
    public static void setTextViewFilterUrl(Context context, TextView textView, String text) {
        textView.setText(text);
        Linkify.addLinks(textView, Linkify.WEB_URLS);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The last known position as "latitude,longitude", or "" when none is known or the app may
     * not read it. Uses the context given to the shop SDK.
     */
    public static String getLoactionGpsString() {
        Context context = SDKConfig.getInstance().getGlobalContext();
        if (context == null) {
            return "";
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location != null) {
                return location.getLatitude() + "," + location.getLongitude();
            }
        } catch (RuntimeException e) {
            TaoLog.Logi(TAG, "no location: " + e);
        }
        return "";
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            TaoLog.Loge(TAG, "no app for " + intent);
        }
    }
}
