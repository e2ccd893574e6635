package com.velnenor.androidapp.cameraaddon.infoeye.cloud.sync;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the history synchronization.
 */

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HistorySync {
}
