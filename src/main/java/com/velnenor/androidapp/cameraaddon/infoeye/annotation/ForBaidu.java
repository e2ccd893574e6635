/*
 * Runtime-retained javax.inject qualifier, so an injector can tell apart bindings that share one
 * type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForBaidu {
}
