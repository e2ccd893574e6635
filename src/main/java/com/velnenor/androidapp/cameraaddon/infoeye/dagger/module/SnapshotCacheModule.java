/*
 * Library module that supplies a SnapshotCache to other graphs and injects nothing itself.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module for {@link SnapshotCache}
 */
@dagger.Module(library = true)
public class SnapshotCacheModule {

    /**
     * Singleton, so the graph builds one cache and reuses it.
     */
    @Provides
    @Singleton
    SnapshotCache snapshotCache() {
        return new SnapshotCache();
    }
}
