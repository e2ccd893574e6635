/*
 * Empty Dagger module that extends the camera activity graph so that PersonalDataDialog can be
 * injected.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.dialog.PersonalDataDialog;

@dagger.Module(
        addsTo = CameraActivityModule.class,
        injects = PersonalDataDialog.class)
public class PersonalDataDialogModule {}
