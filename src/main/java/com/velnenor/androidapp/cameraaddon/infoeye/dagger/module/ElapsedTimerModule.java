/*
 * Provides a new ElapsedTimer, built on a fresh Clock and the value 500, each time the graph asks
 * for one; nothing is cached.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.util.Clock;
import com.velnenor.androidapp.cameraaddon.infoeye.util.ElapsedTimer;

import dagger.Module;
import dagger.Provides;

@Module(library = true)
public class ElapsedTimerModule {

    @Provides
    ElapsedTimer elapsedTimer() {
        return new ElapsedTimer(new Clock(), 500L);
    }

}
