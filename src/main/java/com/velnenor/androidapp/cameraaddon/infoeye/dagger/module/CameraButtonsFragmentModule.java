/*
 * Supplies the CameraButtonsFragment's history thumbnail source. It adds to CameraActivityModule,
 * so the application Context and ApplicationInfo are resolved from that graph.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraButtonsFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryDirectory;
import com.velnenor.androidapp.cameraaddon.infoeye.history.HistoryThumbProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.util.FileHelper;
import com.squareup.picasso.Picasso;

import dagger.Provides;

/**
 * Provides dependencies scoped to the addon's CameraButtonsFragment.
 */
@dagger.Module(
        addsTo = CameraActivityModule.class,
                injects = {
                   CameraButtonsFragment.class
        }
)
public class CameraButtonsFragmentModule {

    @Provides
    HistoryThumbProvider historyThumbProvider(@ForApplication Context context,
            ApplicationInfo applicationInfo) {
        // A Picasso instance is obtained for the application Context, and a new HistoryDirectory
        // and FileHelper are built on each call.
        return new HistoryThumbProvider(Picasso.with(context), new HistoryDirectory(
                applicationInfo), new FileHelper());
    }
}
