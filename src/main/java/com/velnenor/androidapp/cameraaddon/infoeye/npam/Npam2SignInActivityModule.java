package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

import dagger.Module;

/**
 * A module to Dagger set up the instances used by the Npam2SignInActivity
 */
@Module(
        addsTo = InfoEyeApplicationModule.class,
        injects = Npam2SignInActivity.class,
        includes = NpamModule.class
)
public class Npam2SignInActivityModule {
}
