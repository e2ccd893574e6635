package com.velnenor.androidapp.cameraaddon.infoeye.npam;

import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.NpamModule;

/**
 * Dagger module required to inject dependencies into the {@link com.velnenor.androidapp.cameraaddon.infoeye.npam.Npam2CreateAccountActivity}.
 */
@dagger.Module(
    addsTo = InfoEyeApplicationModule.class,
    includes = {NpamModule.class},
    injects = Npam2CreateAccountActivity.class
)
public class Npam2CreateAccountActivityModule {
}
