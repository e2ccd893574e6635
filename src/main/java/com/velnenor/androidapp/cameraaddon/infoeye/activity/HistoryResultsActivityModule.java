package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.TileConfigurationProvider;
import com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark.DataStoreFactory;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.ApiModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.GsonModule;
import com.velnenor.androidapp.cameraaddon.infoeye.dagger.module.InfoEyeApplicationModule;

import dagger.Module;
import dagger.Provides;

/**
 * addsTo makes this graph extend the application graph, so bindings not provided here resolve
 * there. ApiModule gives the result pages the trust manager their detail lookups use, as the
 * detection screen's graph does.
 */
@Module(
        injects = HistoryResultsActivity.class,
        addsTo = InfoEyeApplicationModule.class,
        includes = {GsonModule.class, ApiModule.class}
)
public class HistoryResultsActivityModule {

    private final InfoEyeApplication application;

    public HistoryResultsActivityModule(InfoEyeApplication application) {
        this.application = application;
    }

    @Provides
    TileConfigurationProvider provideTileConfigurationProvider() {
        // Unscoped, so each injection builds a new provider from the configuration and maps flag
        // as they read at that moment.
        return new TileConfigurationProvider(application.getConfiguration(), application.shouldTurnMapsOff());
    }

    @Provides
    DataStoreFactory dataStoreFactory() {
        return new DataStoreFactory();
    }
}
