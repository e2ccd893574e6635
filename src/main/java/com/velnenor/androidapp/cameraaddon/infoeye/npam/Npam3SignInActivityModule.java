package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;

import dagger.Module;

/**
 * A module to Dagger set up the instances used by the Npam3SignInActivity; the sign in core is the
 * one the background sign in uses.
 */
@Module(
        addsTo = InfoEyeApplicationModule.class,
        injects = Npam3SignInActivity.class,
        includes = Npam3BackgroundSignInServiceModule.class
)
public class Npam3SignInActivityModule {
}
