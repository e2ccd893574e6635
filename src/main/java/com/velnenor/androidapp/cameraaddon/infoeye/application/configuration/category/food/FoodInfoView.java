package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.food;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier for the food info category configuration.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FoodInfoView {
}
