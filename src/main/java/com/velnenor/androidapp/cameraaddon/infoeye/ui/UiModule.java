/*
 * Dagger module that supplies one shared AppContainer, the default one, to the object graph.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.ui;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
    complete = false,
    library = true
)
public class UiModule {
    @Singleton
    @Provides
    AppContainer provideAppContainer(){
        return AppContainer.DEFAULT;
    }
}
