package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the product info view.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ProductInfoView {
}
