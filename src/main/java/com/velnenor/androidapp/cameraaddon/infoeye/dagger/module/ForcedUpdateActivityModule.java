/*
 * Declares the graph extension for ForceUpdateActivity, which is added to the
 * InfoEyeApplicationModule graph. Its only binding is an ApplicationUpdate provider that combines
 * three things: the graph's ApplicationConfiguration, the named country string, and the package
 * info of the application passed in at construction.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.activity.ForceUpdateActivity;
import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationConfiguration;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.ApplicationUpdate;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * The module for ForceUpdateActivity.
 */
@Module(
        injects = ForceUpdateActivity.class,
        addsTo = InfoEyeApplicationModule.class
)
public class ForcedUpdateActivityModule {

    /**
     * The application is held so each applicationUpdate() call can read its package info; a null
     * application fails at that call, not at construction.
     */
    private final InfoEyeApplication application;

    public ForcedUpdateActivityModule(InfoEyeApplication application) {
        this.application = application;
    }

    @Provides
    ApplicationUpdate applicationUpdate(ApplicationConfiguration configuration,
                                        @Named("AppUpdateCountry") String appUpdateCountry) {
        return new ApplicationUpdate(configuration, application.getPackageInfo(), appUpdateCountry);
    }
}
