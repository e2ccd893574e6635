package com.velnenor.androidapp.cameraaddon.infoeye.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Used to specify the accepted data start version.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForAcceptDataStartVersion {
}
