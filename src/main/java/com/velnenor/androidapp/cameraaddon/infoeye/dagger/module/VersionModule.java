package com.velnenor.androidapp.cameraaddon.infoeye.dagger.module;

import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataEndVersion;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForAcceptDataStartVersion;
import com.velnenor.androidapp.cameraaddon.infoeye.annotation.ForDetectionDataVersion;

import dagger.Module;
import dagger.Provides;

/**
 * The version of the history data this build writes, and the range of versions it reads back
 * from the history sync server.
 */
@Module(library = true)
public class VersionModule {

    private static final int DETECTION_DATA_VERSION = 1;

    @Provides
    @ForDetectionDataVersion
    Integer detectionDataVersion() {
        return DETECTION_DATA_VERSION;
    }

    @Provides
    @ForAcceptDataStartVersion
    Integer acceptDataStartVersion() {
        return DETECTION_DATA_VERSION;
    }

    @Provides
    @ForAcceptDataEndVersion
    Integer acceptDataEndVersion() {
        return DETECTION_DATA_VERSION;
    }
}
