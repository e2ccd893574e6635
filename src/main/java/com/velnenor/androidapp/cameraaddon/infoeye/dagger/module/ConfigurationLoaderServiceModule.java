package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ConfigurationLoaderService;

/**
 * Lets ConfigurationLoaderService be injected from the application graph. ApiModule supplies the
 * SslVerifier its download task needs; everything else comes from the root graph.
 */
@dagger.Module(addsTo = InfoEyeApplicationModule.class,
        includes = ApiModule.class,
        injects = ConfigurationLoaderService.class)
public class ConfigurationLoaderServiceModule {
}
