package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.dialog.FlashMenuDialog;

import dagger.Module;

/**
 * The module for flash menu dialog.
 */
@Module(
    injects = {
            FlashMenuDialog.class
    },
    addsTo = CameraActivityModule.class
)
public class FlashMenuDialogModule {

}
