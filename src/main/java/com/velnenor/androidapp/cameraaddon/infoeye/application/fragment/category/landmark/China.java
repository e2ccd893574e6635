package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for China objects.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface China {
}
