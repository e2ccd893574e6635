package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.view.ScrubbingView;

/**
 * Dagger module for {@link ScrubbingView}
 */
@dagger.Module(injects = ScrubbingView.class, addsTo = CameraActivityModule.class)
public class ScrubbingViewModule {
}
