/*
 * Reports whether a fixed package name is installed by asking PackageManager for its info; a
 * NameNotFoundException is logged and counts as not installed.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.pm.PackageManager;

public class PackageUtil {
    private final PackageManager packageManager;

    public PackageUtil(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public boolean hasCTAPackage() {
        try {
            packageManager.getPackageInfo("com.velnenor.cta", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.info(e.getMessage());
            return false;
        }
    }
}
