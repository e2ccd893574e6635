/*
 * Supplies one Otto Bus for the graph; ThreadEnforcer.MAIN makes the Bus reject register,
 * unregister and post calls made off the main thread.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true)
public class EventBusModule {

    @Singleton
    @Provides
    Bus eventBus() {
        return new Bus(ThreadEnforcer.MAIN);
    }

}
