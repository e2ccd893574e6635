/*
 * Looks up the ApplicationInfo of the running app's own package, found through the application
 * Context, and throws if the package manager cannot find it.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;

import dagger.Module;
import dagger.Provides;

/**
 * A Dagger module for {@link android.content.pm.ApplicationInfo} provision.
 */
@Module(
        complete = false,
        library = true
)
public class ApplicationInfoModule {

    @Provides
    ApplicationInfo applicationInfo(
            @ForApplication Context context,
            PackageManager packageManager
    ) {
        return getApplicationInfo(context, packageManager);
    }

    private ApplicationInfo getApplicationInfo(
            @ForApplication Context context,
            PackageManager packageManager
    ) {
        try {
            // Flags of 0 request no extra metadata. The package name is the app's own, so the
            // lookup is expected to succeed.
            return packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            // The NameNotFoundException is dropped rather than chained, so this message is all
            // that reaches the caller.
            throw new RuntimeException(
                    "Something odd went wrong when trying to get the ApplicationInfo "
                            + "for the InfoEye application."
            );
        }
    }
}
