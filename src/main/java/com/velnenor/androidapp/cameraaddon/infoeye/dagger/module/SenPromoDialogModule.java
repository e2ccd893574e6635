package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.dialog.SenPromoDialog;

/**
 * Dagger module for {@link SenPromoDialog}
 */
@dagger.Module(injects = SenPromoDialog.class, addsTo = CameraActivityModule.class)
public class SenPromoDialogModule {
}
