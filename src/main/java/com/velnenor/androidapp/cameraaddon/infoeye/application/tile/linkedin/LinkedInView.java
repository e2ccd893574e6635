/*
 * Declares a runtime-retained javax.inject qualifier that distinguishes otherwise identical
 * bindings of the same type at injection points.
 */
package com.velnenor.androidapp.cameraaddon.infoeye.application.tile.linkedin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LinkedInView { }
