package com.velnenor.androidapp.cameraaddon.infoeye.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Used to differentiate between different strategies to perform image search.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForImageSearch {
}
