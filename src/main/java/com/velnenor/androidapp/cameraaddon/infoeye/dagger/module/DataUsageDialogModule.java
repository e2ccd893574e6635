package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.view.DataUsageDialog;

/**
 * Provides no bindings. It only permits DataUsageDialog injection from the camera activity graph.
 */
@dagger.Module(
        addsTo = CameraActivityModule.class,
        injects = DataUsageDialog.class)
public class DataUsageDialogModule {}
