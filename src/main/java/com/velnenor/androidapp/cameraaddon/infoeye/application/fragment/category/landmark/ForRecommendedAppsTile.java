package com.velnenor.androidapp.cameraaddon.infoeye.application.fragment.category.landmark;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for objects related to the recommended apps tile.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ForRecommendedAppsTile {
}
