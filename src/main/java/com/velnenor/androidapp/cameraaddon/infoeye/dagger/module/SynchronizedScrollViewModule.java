package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.view.SynchronizedScrollView;

/**
 * Dagger module for {@link SynchronizedScrollView}
 */
@dagger.Module(injects = SynchronizedScrollView.class, addsTo = DetectionActivityModule.class)
public class SynchronizedScrollViewModule {
}
