package com.velnenor.androidapp.cameraaddon.infoeye.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Used to differentiate between different CorticaAPI implementation
 * e.g. between the real and the stub cortica api.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CorticaApi {
}
