/*
 * Declares how to build seven utility objects, each by a direct constructor call fed with the
 * Android services or settings that the object graph supplies. Because the module is marked
 * complete = false, it can take parameters such as WindowManager or the ForApplication Context
 * that other modules must bind. No method is scoped as a singleton, so each injection gets a new
 * object.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.datetime.DateFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.net.Internet;
import com.velnenor.androidapp.cameraaddon.infoeye.net.StrictHostnameSslVerifier;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.EmptyDownloadListener;
import com.velnenor.androidapp.cameraaddon.infoeye.ocr.OcrDictionaryHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.settings.ApplicationSettings;
import com.velnenor.androidapp.cameraaddon.infoeye.util.DisplayHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.velnenor.androidapp.cameraaddon.infoeye.util.MemoryUtil;
import com.velnenor.androidapp.cameraaddon.infoeye.util.PackageUtil;

import dagger.Module;
import dagger.Provides;

@Module(library = true, complete = false)
public class GlobalUtilsModule {

    @Provides
    DisplayHelper displayHelper(WindowManager windowManager, Resources resources) {
        return new DisplayHelper(windowManager, resources);
    }

    @Provides
    Internet internet(ConnectivityManager connectivityManager,
                      WifiManager wifiManager) {
        return new Internet(connectivityManager, wifiManager);
    }

    /**
     * The Context parameter must carry the ForApplication qualifier; an unqualified Context
     * binding will not match it.
     */
    @Provides
    OcrDictionaryHelper ocrDictionaryHelper(@ForApplication Context context,
                                            ApplicationSettings applicationSettings) {
        // The hostname verifier and download listener are created here on each call rather than
        // taken from the graph, so they cannot be replaced through injection.
        return new OcrDictionaryHelper(
                context,
                applicationSettings,
                new StrictHostnameSslVerifier(),
                new EmptyDownloadListener());
    }

    @Provides
    MemoryUtil memoryUtil() {
        return new MemoryUtil();
    }

    @Provides
    DateFactory dateFactory() {
        return new DateFactory();
    }

    @Provides
    FileHelper fileHelper() {
        return new FileHelper();
    }

    @Provides
    PackageUtil packageUtil(PackageManager packageManager) {
        return new PackageUtil(packageManager);
    }
}
