/*
 * Injection qualifier kept at runtime, used to tell apart bindings that share a type.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.history;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface History {
}
