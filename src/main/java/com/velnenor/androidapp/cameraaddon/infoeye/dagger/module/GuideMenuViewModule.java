package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.dialog.GuideMenuDialog;

import dagger.Module;

/**
 * Module for Feature guide menu,
 * which needs certain components than the activity scoped ones.
 */
@Module(
        addsTo = CameraActivityModule.class,
        injects = { GuideMenuDialog.class }
)
public class GuideMenuViewModule {
}
