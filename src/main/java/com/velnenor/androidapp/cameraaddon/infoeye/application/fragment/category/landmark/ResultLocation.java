package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A binding annotation for the result location.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ResultLocation {
}
