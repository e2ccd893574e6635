package com.velnenor.androidapp.cameraaddon.infoeye.activity;

import com.velnenor.androidapp.cameraaddon.infoeye.application.InfoEyeApplication;
import com.velnenor.androidapp.cameraaddon.infoeye.cache.SnapshotCache;

import javax.inject.Inject;

/**
 * Reaches the application's snapshot cache, where the camera screen leaves its picture.
 */
final class SnapshotCacheAccess {

    @Inject
    SnapshotCache snapshotCache;

    static SnapshotCache of(InfoEyeApplication application) {
        SnapshotCacheAccess access = new SnapshotCacheAccess();
        application.getApplicationGraph().plus(new Module()).inject(access);
        return access.snapshotCache;
    }

    /** Lets the test inject the holder from the application graph. */
    @dagger.Module(injects = SnapshotCacheAccess.class, complete = false, library = true)
    static final class Module {
    }
}
