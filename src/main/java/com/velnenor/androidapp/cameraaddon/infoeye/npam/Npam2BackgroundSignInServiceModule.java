package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import android.content.Context;

import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

import dagger.Provides;

/**
 * Dagger module that injects the {@link Npam2BackgroundSignInService} and provides the application context as its Context.
 */
@dagger.Module(
        addsTo = InfoEyeApplicationModule.class,
        includes = {NpamModule.class},
        injects = Npam2BackgroundSignInService.class
)
public class Npam2BackgroundSignInServiceModule {

    // Binds the unqualified Context to the @ForApplication one, so the service's context field is
    // the application context rather than the service itself.
    @Provides
    Context provideContext(@ForApplication Context context) {
        return context;
    }
}
