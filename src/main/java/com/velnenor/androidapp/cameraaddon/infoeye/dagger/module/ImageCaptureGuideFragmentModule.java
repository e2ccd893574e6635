package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.dialog.ImageCaptureGuideFragment;

/**
 * Provides no bindings. It only permits ImageCaptureGuideFragment injection from the camera
 * activity graph.
 */
@dagger.Module(
        addsTo = CameraActivityModule.class,
        injects = ImageCaptureGuideFragment.class)
public class ImageCaptureGuideFragmentModule {}
