package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.ShareActivity;

/**
 * Dagger module for {@link ShareActivity}
 */
@dagger.Module(injects = ShareActivity.class, addsTo = InfoEyeApplicationModule.class)
public class ShareActivityModule {
}
