package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.CropActivity;
import com.velnenor.ui.support.SystemUiVisibilityHelper;

import dagger.Provides;

/**
 * The module for CropActivity. The snapshot cache and the display helper come from the
 * application graph.
 */
@dagger.Module(
        injects = CropActivity.class,
        addsTo = InfoEyeApplicationModule.class
)
public class CropActivityModule {

    @Provides
    SystemUiVisibilityHelper systemUiVisibilityHelper() {
        return new SystemUiVisibilityHelper();
    }
}
