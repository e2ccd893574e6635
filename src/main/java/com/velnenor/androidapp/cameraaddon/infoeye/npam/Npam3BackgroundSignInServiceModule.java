package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

import dagger.Provides;

/**
 * Dagger module that injects the {@link Npam3BackgroundSignInService} and provides its sign in
 * core.
 */
@dagger.Module(
        addsTo = InfoEyeApplicationModule.class,
        includes = {NpamModule.class},
        injects = Npam3BackgroundSignInService.class
)
public class Npam3BackgroundSignInServiceModule {

    // Unscoped, so each injection gets a core around its own new account access.
    @Provides
    Npam3SignInCore provideNpam3SignInCore(Npam3AccountAccess accountAccess, NpPrerequisites npPrerequisites,
            NpToket npToket, @ForApplication Context context) {
        return new Npam3SignInCore(accountAccess, npPrerequisites, npToket, context);
    }
}
