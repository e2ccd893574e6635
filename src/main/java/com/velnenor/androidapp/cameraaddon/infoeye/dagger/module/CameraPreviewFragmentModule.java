package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import android.app.Activity;

import com.velnenor.androidapp.cameraaddon.infoeye.fragment.CameraPreviewFragment;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ThermalAlertReceiver;

import dagger.Provides;

/**
 * Provides dependencies scoped to the addon's CameraPreviewFragment. The bus, the window manager
 * and the settings come from the graph it adds to.
 */
@dagger.Module(
        addsTo = CameraActivityModule.class,
        injects = {
                CameraPreviewFragment.class
        }
)
public class CameraPreviewFragmentModule {

    // The receiver finishes this activity when the camera overheats.
    private final Activity activity;

    public CameraPreviewFragmentModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    ThermalAlertReceiver thermalAlertReceiver() {
        return new ThermalAlertReceiver(activity);
    }
}
