package com.cyrarex.kakalib.util;

/**
 * How the library runs. Set these before KaKaLibApplication.init and before the scan screen opens.
 */
public class KaKaLibConfig {
    /** In release mode the library logs errors only. */
    public static boolean isReleaseMode = true;
    /** Whether KaKaLibApplication.init starts the user tracking. */
    public static boolean needInitUsertrack = true;
    /** Whether KaKaLibApplication.init sets up the shop SDK (keys, save folder, image memory). */
    public static boolean needInitTaosdk = true;
    /** Whether scanned URLs are checked with the server before they are opened. */
    public static boolean needQRSafeCheckFromKakaServer = true;
    /**
     * True when the library is built into another app (as here): barcodes are looked up with the
     * library's own API and shown in a dialog. False: the shop API and the result screen are used.
     */
    public static boolean isJar = true;
}
