package com.velnenor.androidapp.cameraaddon.infoeye.application.configuration.category.barcode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier for injecting the configuration for this specific shopping view.
 *
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForBarcodeShoppingView {
}
