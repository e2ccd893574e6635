package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

import dagger.Module;

/**
 * A module to Dagger set up the instances used by the Npam3CreateAccountActivity
 */
@Module(
        addsTo = InfoEyeApplicationModule.class,
        injects = Npam3CreateAccountActivity.class,
        includes = NpamModule.class
)
public class Npam3CreateAccountActivityModule {
}
