package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier for injecting the configuration for this specific recipe view.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForRecipes {
}
